package com.pridelia.model.message.view;

/**
 * Content of a "system" notice: its title and text.
 */
public class SystemContent {
    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
