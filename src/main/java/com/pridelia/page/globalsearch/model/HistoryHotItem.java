/*
 * Holds a single search string, built through the nested Builder: searchStr() stores the value and
 * build() passes the builder to the private constructor, which copies it in through the setter.
 * The setter stays public, so the value can still change after building.
 */
package com.pridelia.page.globalsearch.model;

public class HistoryHotItem {
    String searchStr;

    public static HistoryHotItem.Builder newBuilder() {
        return new HistoryHotItem.Builder();
    }

    private HistoryHotItem(HistoryHotItem.Builder builder) {
        setSearchStr(builder.searchStr);
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public static final class Builder {
        private String searchStr;

        private Builder() {
        }

        public HistoryHotItem.Builder searchStr(String val) {
            searchStr = val;
            return this;
        }

        public HistoryHotItem build() {
            return new HistoryHotItem(this);
        }
    }
}
