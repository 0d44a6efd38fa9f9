package com.pridelia.model.response;

import com.pridelia.model.eshop.Order;

/**
 * The shop's answer to creating an order or changing its quantity: the order as stored.
 */
public class OrderCreateResponse {
    private Order order;

    public OrderCreateResponse() {
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
