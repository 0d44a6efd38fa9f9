package com.pridelia.page.my.wallet.model;

/**
 * Reply of userCenter/users/action/withdraw: the wallet balance left after the withdrawal, in
 * yuan.
 */
public class WithdrawResp {
    private Double purseBalance;

    public WithdrawResp() {
    }

    public Double getPurseBalance() {
        return purseBalance;
    }

    public void setPurseBalance(Double purseBalance) {
        this.purseBalance = purseBalance;
    }
}
