/*
 * Plain data holder that pairs an id with a DetailBackup and a rich-text string. It has no logic,
 * and each field stays null until its setter is called.
 */
package com.pridelia.model.moment.entity;

import com.pridelia.model.moment.backup.DetailBackup;

public class Article {
    private String id;
    private DetailBackup detail;
    private String richText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DetailBackup getDetail() {
        return detail;
    }

    public void setDetail(DetailBackup detail) {
        this.detail = detail;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }
}
