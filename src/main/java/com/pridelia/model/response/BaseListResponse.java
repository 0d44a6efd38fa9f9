package com.pridelia.model.response;

import java.util.List;

/**
 * One page of a paged list reply: the entries of this page in content and the number of pages in
 * totalPages.
 */
public class BaseListResponse<T> {
    private List<T> content;
    private long totalPages;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
