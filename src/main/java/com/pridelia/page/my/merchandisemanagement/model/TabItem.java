/*
 * Pairs a numeric tab id with a display name; the constants 5 to 10 are the ids for the tab kinds
 * they name. Items are made either through Builder or through the public no-arg constructor and
 * the setters.
 */
package com.pridelia.page.my.merchandisemanagement.model;

public class TabItem {
    int tabId;
    String tabName;

    public static final int TAB_ID_LEARN_VIDEO=5;
    public static final int TAB_ID_MAJOR_COURSE=6;
    public static final int TAB_ID_TRAING_CARD=7;
    public static final int TAB_ID_PERSONAL_TRAINER=8;
    public static final int TAB_ID_UNIVERSAL_PRODUCT=9;
    public static final int TAB_ID_TRAING_CLASS=10;

    /**
     * Leaves tabId at 0, which matches none of the TAB_ID constants, and tabName null until the
     * setters run.
     */
    public TabItem() {
    }

    private TabItem(Builder builder) {
        setTabId(builder.tabId);
        setTabName(builder.tabName);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    public static final class Builder {
        private int tabId;
        private String tabName;

        private Builder() {
        }

        public Builder tabId(int tabId) {
            this.tabId = tabId;
            return this;
        }

        public Builder tabName(String tabName) {
            this.tabName = tabName;
            return this;
        }

        /**
         * Copies the current tabId and tabName into a new TabItem on every call.
         */
        public TabItem build() {
            return new TabItem(this);
        }
    }
}
