package com.pridelia.model.request;

/**
 * Body of ApiService.searchByType (POST "searchByType"): the keyword, the result type (a
 * SearchUtil code) and the page (0-based) of pageSize results.
 */
public class SearchByTypeRequest {
    String keyword;
    int type;
    long pageNum;
    long pageSize;

    public SearchByTypeRequest(String keyword, int type, long pageNum, long pageSize) {
        this.keyword = keyword;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public long getPageNum() {
        return pageNum;
    }

    public long getPageSize() {
        return pageSize;
    }
}
