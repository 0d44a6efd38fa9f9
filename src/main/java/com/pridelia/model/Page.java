package com.pridelia.model;

/**
 * One page of a paged list reply. content is the page's items as JSON array text, which callers
 * parse with JSON.parseArray into the item class (fastjson stores a JSON array sent for a String
 * property as its JSON text). totalPages is the number of pages; pages are numbered from 0.
 */
public class Page {
    private String content;
    private long totalPages;

    public Page() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
