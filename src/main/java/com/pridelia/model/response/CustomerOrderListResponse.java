package com.pridelia.model.response;

import com.pridelia.page.my.customer.model.CustomerOrderEntity;

import java.util.List;

/**
 * One page of a customer's orders: the orders and the number of pages.
 */
public class CustomerOrderListResponse {
    private List<CustomerOrderEntity> content;
    private long totalPages;

    public List<CustomerOrderEntity> getContent() {
        return content;
    }

    public void setContent(List<CustomerOrderEntity> content) {
        this.content = content;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
