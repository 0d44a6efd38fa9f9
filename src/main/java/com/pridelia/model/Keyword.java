package com.pridelia.model;

/**
 * A search keyword of the search engine: the hot words and the suggestions for what is typed.
 */
public class Keyword {
    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
