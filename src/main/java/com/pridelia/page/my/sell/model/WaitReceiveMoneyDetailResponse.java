/*
 * Holds a list response of WaitReceiveMoneyDetailModel items, extending BaseListResponse, plus one
 * Statistics block with a momentId, a title and addupWaitPay. Statistics is a non-static inner
 * class, so each instance is tied to an enclosing response; its string getters and setters turn
 * null into an empty string.
 */
package com.pridelia.page.my.sell.model;

import com.pridelia.model.response.BaseListResponse;

public class WaitReceiveMoneyDetailResponse extends BaseListResponse<WaitReceiveMoneyDetailModel> {
    Statistics statistics;

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public class Statistics{
        String momentId;
        double addupWaitPay;
        String title;

        public String getMomentId() {
            return momentId == null ? "" : momentId;
        }

        public void setMomentId(String momentId) {
            this.momentId = momentId == null ? "" : momentId;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        /**
         * As a primitive, addupWaitPay reads 0.0 when never set; only the strings get null
         * handling.
         */
        public double getAddupWaitPay() {
            return addupWaitPay;
        }

        public void setAddupWaitPay(double addupWaitPay) {
            this.addupWaitPay = addupWaitPay;
        }
    }
}
