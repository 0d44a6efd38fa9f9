package com.pridelia.model.moment.entity;

/**
 * One moment the user viewed: the record's id, the moment, its title (which the history page may
 * highlight) and when it was viewed. isSelected is the row's selection while editing.
 */
public class ViewRecord {
    private long id;
    private String momentId;
    private String momentTitle;
    private Moment momentBackup;
    private Long createTime;
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getMomentTitle() {
        return momentTitle;
    }

    public void setMomentTitle(String momentTitle) {
        this.momentTitle = momentTitle;
    }

    public Moment getMomentBackup() {
        return momentBackup;
    }

    public void setMomentBackup(Moment momentBackup) {
        this.momentBackup = momentBackup;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
