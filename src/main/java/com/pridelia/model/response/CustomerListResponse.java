package com.pridelia.model.response;

import com.pridelia.model.CustomerListEntity;

import java.util.List;

/**
 * One page of the seller's customers: the customers and the number of pages (pages are numbered from 0).
 */
public class CustomerListResponse {
    private List<CustomerListEntity> content;
    private long totalPages;

    public List<CustomerListEntity> getContent() {
        return content;
    }

    public void setContent(List<CustomerListEntity> content) {
        this.content = content;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
