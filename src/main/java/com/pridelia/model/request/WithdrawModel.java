/*
 * Holds the details of a withdrawal: amount, timestamp, account, account holder name and account
 * password. Values are set through the Builder, and build() returns the filled model. The public
 * no-argument constructor leaves the numbers at 0 and the strings at null. WithdrawRequest passes
 * this model to the withdraw service.
 */
package com.pridelia.model.request;

public class WithdrawModel {
    /**
     * The amount is a double, so amounts are subject to binary floating-point rounding.
     */
    double amount;//提现金额Number
    long actionTime;//时间戳
    String account;//账户String
    String name;//真实姓名String
    String password;//账户密码String

    private WithdrawModel(Builder builder) {
        amount = builder.amount;
        actionTime = builder.actionTime;
        account = builder.account;
        name = builder.name;
        password = builder.password;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private double amount;
        private long actionTime;
        private String account;
        private String name;
        private String password;

        private Builder() {
        }

        public Builder amount(double val) {
            amount = val;
            return this;
        }

        public Builder actionTime(long val) {
            actionTime = val;
            return this;
        }

        public Builder account(String val) {
            account = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        /**
         * Returns the model only; nothing is sent until a WithdrawRequest is built from it.
         */
        public WithdrawModel build() {
            return new WithdrawModel(this);
        }
    }

    /**
     * Public constructor, separate from the Builder, that leaves every field at its Java default.
     */
    public WithdrawModel() {
    }
}
