package com.pridelia.page.publish.tag.model;

/**
 * A tag chosen on a publish form, shown by TagAdapter as "#" and its name.
 */
public class TagItem {
    private String name;

    public TagItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
