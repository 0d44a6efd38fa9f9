/*
 * Event reporting how a learn-video edit ended, holding a result code and a LearnVideoModel. Its
 * only constructor is private, so every instance comes from the builder.
 */
package com.pridelia.base.eventbus;

import com.pridelia.base.db.table.LearnVideoModel;

public class EventEditLearnVideoFinish {

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    LearnVideoModel learnVideoModel;

    private EventEditLearnVideoFinish(Builder builder) {
        setResultCode(builder.resultCode);
        setLearnVideoModel(builder.learnVideoModel);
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

    public LearnVideoModel getLearnVideoModel() {
        return learnVideoModel;
    }

    public void setLearnVideoModel(LearnVideoModel learnVideoModel) {
        this.learnVideoModel = learnVideoModel;
    }

    public static final class Builder {
        /**
         * These defaults make a builder with nothing set report a cancel: newBuilder().build()
         * gives resultCode 2 (RESULT_CANCEL) and a null model, so RESULT_OK (1) must be set on
         * purpose.
         */
        private int resultCode = RESULT_CANCEL;
        private LearnVideoModel learnVideoModel = null;

        private Builder() {
        }

        public Builder resultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder learnVideoModel(LearnVideoModel learnVideoModel) {
            this.learnVideoModel = learnVideoModel;
            return this;
        }

        public EventEditLearnVideoFinish build() {
            return new EventEditLearnVideoFinish(this);
        }
    }
}
