package com.pridelia.im.model;

/**
 * The card a custom IM message shows (SubjectAttachment, UserAttachment): image is the cover or
 * avatar, title and subtitle the two lines of text, subject the moment's subject (e.g. "video",
 * "video_course"; moments only), price the formatted price (courses only) and router the link the
 * card opens.
 */
public class CustomMsgData {
    private String subject;
    private String image;
    private String title;
    private String subtitle;
    private String price;
    private String router;

    public CustomMsgData() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
