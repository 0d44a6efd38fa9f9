package com.pridelia.model;

/**
 * One entry of the wallet details (userCenter/walletIncomeOutlayLogs): title says what the money
 * was for, type is "income" or "outlay", amount is in yuan and always positive, createTime in
 * milliseconds. A new instance has every value null.
 */
public class WalletDetailEntity {
    private String id;
    private String title;
    private String type;
    private Double amount;
    private Long createTime;

    public WalletDetailEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
