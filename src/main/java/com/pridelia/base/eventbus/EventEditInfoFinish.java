/*
 * Event reporting how an info edit ended: a result code plus the edited InfoModel. It is filled
 * either through setters on an empty instance or by the builder, whose values are copied in
 * through the same setters.
 */
package com.pridelia.base.eventbus;

import com.pridelia.base.db.table.InfoModel;

public class EventEditInfoFinish {

    /**
     * The codes are separate bits, 1 and 1 << 1 = 2. A builder that never sets resultCode produces
     * 0, which matches neither.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    InfoModel infoModel;

    public EventEditInfoFinish() {
    }

    private EventEditInfoFinish(Builder builder) {
        setResultCode(builder.resultCode);
        setInfoModel(builder.infoModel);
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

    public InfoModel getInfoModel() {
        return infoModel;
    }

    public void setInfoModel(InfoModel infoModel) {
        this.infoModel = infoModel;
    }

    public static final class Builder {
        private int resultCode;
        private InfoModel infoModel;

        private Builder() {
        }

        public Builder resultCode(int val) {
            resultCode = val;
            return this;
        }

        public Builder infoModel(InfoModel val) {
            infoModel = val;
            return this;
        }

        public EventEditInfoFinish build() {
            return new EventEditInfoFinish(this);
        }
    }
}
