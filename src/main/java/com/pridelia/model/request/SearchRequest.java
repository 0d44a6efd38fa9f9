package com.pridelia.model.request;

/**
 * Body of ApiService.search (POST "search"): the keyword of the global search.
 */
public class SearchRequest {
    String keyword;

    public SearchRequest(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
