package com.pridelia.model.response;

import com.pridelia.model.eshop.Order;

/**
 * One page of orders (the buyer's or the seller's order list).
 */
public class OrderListResponse extends BaseListResponse<Order> {

}
