/*
 * Holds one suggested keyword. It can be created only through its Builder, since the constructor
 * is private, and KeywordAssociate builds one for each keyword in the reply.
 */
package com.pridelia.page.globalsearch.model;

/**
 * One keyword suggestion shown while the search text is typed.
 */
public class KeywordAssociateItem {
    /**
     * Package-private and without a setter, so code outside this package can only read it after
     * build.
     */
    String keyword;

    public static KeywordAssociateItem.Builder newBuilder() {
        return new KeywordAssociateItem.Builder();
    }

    private KeywordAssociateItem(KeywordAssociateItem.Builder builder) {
        keyword = builder.keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public static final class Builder {
        private String keyword;

        private Builder() {
        }

        public KeywordAssociateItem.Builder keyword(String val) {
            keyword = val;
            return this;
        }

        /**
         * A keyword left unset stays null, and the suggestion row then shows no text.
         */
        public KeywordAssociateItem build() {
            return new KeywordAssociateItem(this);
        }
    }
}
