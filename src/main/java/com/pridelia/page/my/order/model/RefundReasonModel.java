package com.pridelia.page.my.order.model;

/**
 * One refund reason of a setup group (apply_refund_reason or reject_refund_reason): the setup
 * entry's id and its data "name". selected marks the reason picked in SelectRefundReasonDialog.
 */
public class RefundReasonModel {
    private String id;
    private String name;
    private boolean selected = false;

    public RefundReasonModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
