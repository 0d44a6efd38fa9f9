/*
 * List response of WaitReceiveMoneyModel items extending BaseListResponse, with a Statistics block
 * holding only addupWaitPay, a primitive double that reads 0.0 when never set; statistics itself
 * stays null until assigned.
 */
package com.pridelia.page.my.sell.model;

import com.pridelia.model.response.BaseListResponse;

public class WaitReceiveMoneyResponse extends BaseListResponse<WaitReceiveMoneyModel> {
    Statistics statistics;

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public class Statistics{
        double addupWaitPay;

        public double getAddupWaitPay() {
            return addupWaitPay;
        }

        public void setAddupWaitPay(double addupWaitPay) {
            this.addupWaitPay = addupWaitPay;
        }
    }
}
