package com.pridelia.page.my.order.model;

/**
 * A numbered choice with its text, e.g. 0 and "立即付款".
 */
public class KeyValue {
    private int key;
    private String value;

    public KeyValue(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
