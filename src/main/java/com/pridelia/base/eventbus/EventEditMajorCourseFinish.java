/*
 * Event reporting how a major-course edit ended, holding a result code and a MajorCourseDBModel.
 * Instances come either from the public empty constructor plus setters or from the builder.
 */
package com.pridelia.base.eventbus;

import com.pridelia.base.db.table.MajorCourseDBModel;

public class EventEditMajorCourseFinish {

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    MajorCourseDBModel majorCourseDBModel;

    public EventEditMajorCourseFinish() {
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public MajorCourseDBModel getMajorCourseDBModel() {
        return majorCourseDBModel;
    }

    public void setMajorCourseDBModel(MajorCourseDBModel majorCourseDBModel) {
        this.majorCourseDBModel = majorCourseDBModel;
    }

    /**
     * Assigns the builder's values directly instead of through the setters; the effect is the same
     * because the setters only store. An unset resultCode arrives as 0, which differs from both
     * RESULT_OK (1) and RESULT_CANCEL (2).
     */
    private EventEditMajorCourseFinish(Builder builder) {
        resultCode = builder.resultCode;
        majorCourseDBModel = builder.majorCourseDBModel;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private int resultCode;
        private MajorCourseDBModel majorCourseDBModel;

        private Builder() {
        }

        public Builder resultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder majorCourseDBModel(MajorCourseDBModel majorCourseDBModel) {
            this.majorCourseDBModel = majorCourseDBModel;
            return this;
        }

        public EventEditMajorCourseFinish build() {
            return new EventEditMajorCourseFinish(this);
        }
    }
}
