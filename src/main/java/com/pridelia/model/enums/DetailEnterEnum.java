/*
 * Fixed set of entry points into the detail page, each pairing an int type with a display label;
 * getValueByKey turns a stored type back into its label.
 */
package com.pridelia.model.enums;

/**
 * 进入详情页面入口
 */

public enum DetailEnterEnum {
    Home0(0, "首页"),
    Search1(1, "全局搜索"),
    Order2(2, "订单"),
    Favourite3(3, "收藏"),
    History4(4, "浏览历史"),
    Cache5(5, "缓存"),
    GoodsManager6(6, "商品管理"),
    Buyed7(7, "我的学习"),
    ;


    /**
     * Each enum constant exists once per process, so a change made through these setters is seen
     * by every caller.
     */
    private boolean selected;
    private int type;
    private String value;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    DetailEnterEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }


    /**
     * Scans values() in declaration order and returns the first label whose type equals key: key 3
     * gives Favourite3's label, while an unknown key such as 8 gives an empty string.
     */
    public static String getValueByKey(int key) {
        for (DetailEnterEnum e : DetailEnterEnum.values()) {
            if (e.getType() == key) {
                return e.getValue();
            }
        }
        return "";
    }


}
