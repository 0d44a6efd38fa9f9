package com.pridelia.base.eventbus;

/**
 * Posted after the copy form of a training class was saved as a new item to publish (resultCode
 * RESULT_OK) or left without saving (RESULT_CANCEL). An unset result code stays 0, which matches
 * neither.
 */
public class EventCopyTraingClassFinish {

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;

    public EventCopyTraingClassFinish() {
    }

    private EventCopyTraingClassFinish(Builder builder) {
        setResultCode(builder.resultCode);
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

    public static final class Builder {
        private int resultCode;

        private Builder() {
        }

        public Builder resultCode(int val) {
            resultCode = val;
            return this;
        }

        public EventCopyTraingClassFinish build() {
            return new EventCopyTraingClassFinish(this);
        }
    }
}
