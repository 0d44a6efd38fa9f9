/*
 * Holds the six fields a notice shows about a moment, each with a plain getter and setter and no
 * logic between them. createTime is a boxed Long, so a missing time reads as null and must be
 * checked before unboxing. cover is a single string, unlike the cover list kept in ProductsBackup.
 */
package com.pridelia.model.message.view;

/**
 * The moment a notice is about: its id, subject, first cover, title, creation time and the
 * router link that opens it.
 */
public class MessageMoment {
    private String id;
    private String subject;
    private String cover;
    private String title;
    private Long createTime;
    private String router;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
