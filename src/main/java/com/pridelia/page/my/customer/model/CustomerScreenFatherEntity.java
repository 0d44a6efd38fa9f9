package com.pridelia.page.my.customer.model;

import java.util.List;

/**
 * A category of the customer filter screen (left list). subject is the kind of option the
 * category holds; list keeps its options once loaded.
 */
public class CustomerScreenFatherEntity {
    private String id;
    private String name;
    private String subject;
    private boolean selected;
    private List<CustomerScreenChildEntity> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CustomerScreenChildEntity> getList() {
        return list;
    }

    public void setList(List<CustomerScreenChildEntity> list) {
        this.list = list;
    }
}
