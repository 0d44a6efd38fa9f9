package com.pridelia.model.moment.backup;

/**
 * Copy of a training card bound to a course (MajorCourse and TrainingCourse bindCardBackup): its
 * id, title and cardType ("time_card", "measured_card" or "rechargeable_card").
 */
public class CardBackup {
    private String id;
    private String title;
    private String cardType;

    public CardBackup() {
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

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
