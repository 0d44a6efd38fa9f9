/*
 * Holds a keyword for searching the user's favourites. The Builder stores it, and the private
 * constructor copies it into the request.
 */
package com.pridelia.model.request;

/**
 * DES:搜索我的收藏
 */

public class SearchMyFavoritesAllTypeRequest {
    String keyWord;

    /**
     * Only the Builder can create an instance, through this constructor.
     */
    private SearchMyFavoritesAllTypeRequest(Builder builder) {
        keyWord = builder.keyWord;
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String keyWord;

        private Builder() {
        }

        public Builder keyWord(String val) {
            keyWord = val;
            return this;
        }
    }
}
