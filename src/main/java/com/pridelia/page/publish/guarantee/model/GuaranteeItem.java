package com.pridelia.page.publish.guarantee.model;

/**
 * A guarantee that can be offered with a course: its id, short title and the text promised.
 */
public class GuaranteeItem {
    private String id;
    private String title;
    private String content;

    public GuaranteeItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
