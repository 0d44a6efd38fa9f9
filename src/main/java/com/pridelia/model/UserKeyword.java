package com.pridelia.model;

/**
 * A keyword that the user searched for, as the search engine keeps it in the user's history.
 */
public class UserKeyword {
    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
