package com.pridelia.model;

/**
 * One filter option of the customer screen page as the server sends it: a course with its id,
 * title and subject (e.g. "major_course").
 */
public class CustomerListFilter {
    private String id;
    private String title;
    private String subject;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
