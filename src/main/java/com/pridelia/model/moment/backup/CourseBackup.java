package com.pridelia.model.moment.backup;

/**
 * Copy of a course bound to a training card (TrainingCard bindCourseBackup): its id, title and
 * subject ("major_course" or "training_course"), the price of one class when bought with the card
 * (bindUnitPrice), the number of classes and the course price. Prices are in yuan; the numbers are
 * boxed, so unset ones read as null.
 */
public class CourseBackup {
    private String id;
    private String title;
    private String subject;
    private Double bindUnitPrice;
    private Integer classCount;
    private Double price;

    public CourseBackup() {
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Double getBindUnitPrice() {
        return bindUnitPrice;
    }

    public void setBindUnitPrice(Double bindUnitPrice) {
        this.bindUnitPrice = bindUnitPrice;
    }

    public Integer getClassCount() {
        return classCount;
    }

    public void setClassCount(Integer classCount) {
        this.classCount = classCount;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
