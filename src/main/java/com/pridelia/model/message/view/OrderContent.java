package com.pridelia.model.message.view;

import com.pridelia.model.moment.backup.CreatorBackup;

/**
 * Content of an "order" notice: the order (id, code, amount, status 0 unpaid, 1 paid, 2 confirmed,
 * 3 refunding, 4 refunded, 5 refund rejected, with the rejection's reason), who placed it, the
 * moment bought, and the router links of the order and of its refund.
 */
public class OrderContent {
    private String id;
    private String code;
    private Double amount;
    private int status;
    private String refundRejectReason;
    private CreatorBackup sender;
    private MessageMoment moment;
    private String router;
    private String refundRouter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }

    public CreatorBackup getSender() {
        return sender;
    }

    public void setSender(CreatorBackup sender) {
        this.sender = sender;
    }

    public MessageMoment getMoment() {
        return moment;
    }

    public void setMoment(MessageMoment moment) {
        this.moment = moment;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getRefundRouter() {
        return refundRouter;
    }

    public void setRefundRouter(String refundRouter) {
        this.refundRouter = refundRouter;
    }
}
