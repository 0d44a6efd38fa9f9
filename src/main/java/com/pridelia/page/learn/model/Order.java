/*
 * Describes one sort option as a display title, a key and a selected flag, made either by the
 * no-argument constructor plus setters or by the Builder. The constants hold the key strings
 * defined for the sort options.
 */
package com.pridelia.page.learn.model;

public class Order {
    public static final String GENERAL = "integrated";//综合排序
    public static final String PUBLISH_TIME_DESC = "onsellTimeDesc";//发布时间由新到旧
    public static final String SALES_VOLUME_DESC = "sellCountDesc";//销量由高到低
    public static final String PRICE_ASC = "priceAsc";//价格从低到高
    public static final String PRICE_DESC = "priceDesc";//价格从高到低
    public static final String VIEW_COUNT_DESC = "viewCountDesc";//浏览量由高到低

    String title;
    String key;
    boolean selected;

    public Order() {
    }

    private Order(Builder builder) {
        setTitle(builder.title);
        setKey(builder.key);
        setSelected(builder.selected);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public static final class Builder {
        /**
         * The builder starts title and key as empty strings and selected as false. A build() with
         * no setters therefore gives non-null strings, while the no-argument constructor leaves
         * title and key null.
         */
        private String title = "";
        private String key = "";
        private boolean selected = false;

        private Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder key(String val) {
            key = val;
            return this;
        }

        public Builder selected(boolean val) {
            selected = val;
            return this;
        }

        /**
         * Each call makes a new Order from the builder's current values, so one builder can
         * produce several orders that differ only in fields changed between calls.
         */
        public Order build() {
            return new Order(this);
        }
    }
}
