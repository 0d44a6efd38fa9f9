/*
 * Carries one int payment-method value, set through a Builder and changeable afterwards through
 * the public field or its setter.
 */
package com.pridelia.page.pay;

public class PayMethonObject {
    public int payMethod;

    private PayMethonObject(Builder builder) {
        setPayMethod(builder.payMethod);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * payMethod starts at 0, so build() without a payMethod call yields 0.
     */
    public static final class Builder {
        private int payMethod;

        private Builder() {
        }

        public Builder payMethod(int val) {
            payMethod = val;
            return this;
        }

        public PayMethonObject build() {
            return new PayMethonObject(this);
        }
    }
}
