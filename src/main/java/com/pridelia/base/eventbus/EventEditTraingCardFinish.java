/*
 * Event reporting the outcome of an edit, carrying a result code and a TraingCardDBModel. The
 * values are set through setters on an empty instance or collected by the builder and copied in by
 * its private constructor.
 */
package com.pridelia.base.eventbus;

import com.pridelia.base.db.table.TraingCardDBModel;

public class EventEditTraingCardFinish {

    /**
     * RESULT_OK is 1 and RESULT_CANCEL is 1 << 1 = 2. The builder has no default, so leaving
     * resultCode unset yields 0, which is neither.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    TraingCardDBModel traingCardDBModel;

    public EventEditTraingCardFinish() {
    }

    private EventEditTraingCardFinish(Builder builder) {
        setResultCode(builder.resultCode);
        setTraingCardDBModel(builder.traingCardDBModel);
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

    public TraingCardDBModel getTraingCardDBModel() {
        return traingCardDBModel;
    }

    public void setTraingCardDBModel(TraingCardDBModel traingCardDBModel) {
        this.traingCardDBModel = traingCardDBModel;
    }

    public static final class Builder {
        private int resultCode;
        private TraingCardDBModel traingCardDBModel;

        private Builder() {
        }

        public Builder resultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder traingCardDBModel(TraingCardDBModel traingCardDBModel) {
            this.traingCardDBModel = traingCardDBModel;
            return this;
        }

        public EventEditTraingCardFinish build() {
            return new EventEditTraingCardFinish(this);
        }
    }
}
