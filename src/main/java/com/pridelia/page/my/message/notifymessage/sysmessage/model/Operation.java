package com.pridelia.page.my.message.notifymessage.sysmessage.model;

/**
 * One thing the user can do, or has done, about a system message: operationType is
 * "beAgreedGuarantee" (may agree), "beIgnoredGuarantee" (may ignore), "agreedGuarantee" or
 * "ignoredGuarantee" (done).
 */
public class Operation {
    private String operationType;

    private Operation(Builder builder) {
        operationType = builder.operationType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getOperationType() {
        return operationType;
    }

    public static final class Builder {
        private String operationType;

        private Builder() {
        }

        public Builder operationType(String val) {
            operationType = val;
            return this;
        }

        public Operation build() {
            return new Operation(this);
        }
    }
}
