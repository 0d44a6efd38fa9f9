/*
 * Holds the order object after it has been changed.
 */
package com.pridelia.page.my.order.refund.model;

import com.pridelia.model.eshop.Order;

public class RefundRespModel {
    Order orderBackup;//被修改后的订单对象

    public Order getOrderBackup() {
        return orderBackup;
    }

    public void setOrderBackup(Order orderBackup) {
        this.orderBackup = orderBackup;
    }
}
