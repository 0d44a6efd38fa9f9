/*
 * Carries the text given for rejecting a refund, created only through newBuilder() because the
 * constructor is private.
 */
package com.pridelia.model;

public class RefundRejectModel {
    String rejectDescription;

    private RefundRejectModel(Builder builder) {
        // Routing the value through the setter turns a null description into an empty string at
        // build time.
        setRejectDescription(builder.rejectDescription);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getRejectDescription() {
        return rejectDescription == null ? "" : rejectDescription;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = (rejectDescription == null ? "" : rejectDescription);
    }

    public static final class Builder {
        private String rejectDescription;

        private Builder() {
        }

        public Builder rejectDescription(String val) {
            rejectDescription = val;
            return this;
        }

        public RefundRejectModel build() {
            return new RefundRejectModel(this);
        }
    }
}
