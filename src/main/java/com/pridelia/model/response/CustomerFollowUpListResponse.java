package com.pridelia.model.response;

import com.pridelia.page.my.customer.model.CustomerFollowupEntity;

import java.util.List;

/**
 * One page of a customer's follow-ups: the follow-ups and the number of pages.
 */
public class CustomerFollowUpListResponse {
    private List<CustomerFollowupEntity> content;
    private long totalPages;

    public List<CustomerFollowupEntity> getContent() {
        return content;
    }

    public void setContent(List<CustomerFollowupEntity> content) {
        this.content = content;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
