/*
 * Holds a title and detail text pair whose getters return an empty string in place of a null or
 * empty stored value, using TextUtils.isEmpty.
 */
package com.pridelia.model;

import android.text.TextUtils;

public class GuaranteeEntity {

    private String title;
    private String detail;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return TextUtils.isEmpty(detail) ? "" : detail;
    }
}
