/*
 * Event reporting the outcome of an edit, carrying a result code and a TraingClassDBModel. Callers
 * either fill an empty instance through setters or use the builder, whose private constructor
 * passes both values through those same setters.
 */
package com.pridelia.base.eventbus;

import com.pridelia.base.db.table.TraingClassDBModel;

public class EventEditTraingClassFinish {

    /**
     * The two codes are the distinct bit values 1 and 2. A receiver comparing against them will
     * see neither when the builder was never given a resultCode, since it then holds 0.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    TraingClassDBModel traingClassDBModel;

    public EventEditTraingClassFinish() {
    }

    private EventEditTraingClassFinish(Builder builder) {
        setResultCode(builder.resultCode);
        setTraingClassDBModel(builder.traingClassDBModel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public TraingClassDBModel getTraingClassDBModel() {
        return traingClassDBModel;
    }

    public void setTraingClassDBModel(TraingClassDBModel traingClassDBModel) {
        this.traingClassDBModel = traingClassDBModel;
    }

    /**
     * Each method stores one value and returns the builder for chaining. Unset values reach the
     * event as 0 and null.
     */
    public static final class Builder {
        private int resultCode;
        private TraingClassDBModel traingClassDBModel;

        private Builder() {
        }

        public Builder resultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder traingClassDBModel(TraingClassDBModel traingClassDBModel) {
            this.traingClassDBModel = traingClassDBModel;
            return this;
        }

        public EventEditTraingClassFinish build() {
            return new EventEditTraingClassFinish(this);
        }
    }
}
