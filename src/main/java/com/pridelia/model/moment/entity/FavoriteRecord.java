/*
 * Describes one favorited moment: the moment's id, a Moment object kept alongside it, copies of
 * its subject, title and tags, the creator, a creation time and a selection flag. A record can be
 * made empty through the public constructor and filled with setters, or assembled with
 * newBuilder(), chained Builder calls and build(). The builder path passes each collected value
 * through the matching setter, so both routes end in the same state.
 */
package com.pridelia.model.moment.entity;

import com.pridelia.model.moment.backup.TagBackup;

import java.util.List;

public class FavoriteRecord {
    private String id;
    private String momentId;
    private Moment momentBackup;
    private String momentSubject;
    private String momentTitle;
    private List<TagBackup> momentTags;
    private String creator;
    /**
     * This is a boxed Long, so an unset time reads as null, and a caller that unboxes it then gets
     * a NullPointerException.
     */
    private Long createTime;
    /**
     * This flag is kept outside the builder, so every built record starts unselected (false) and
     * only setSelected changes it.
     */
    private boolean isSelected;

    public FavoriteRecord() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Copies the eight builder fields by reference through the setters. The tag list is not
     * copied, so the record and the builder share one list object.
     */
    private FavoriteRecord(Builder builder) {
        setId(builder.id);
        setMomentId(builder.momentId);
        setMomentBackup(builder.momentBackup);
        setMomentSubject(builder.momentSubject);
        setMomentTitle(builder.momentTitle);
        setMomentTags(builder.momentTags);
        setCreator(builder.creator);
        setCreateTime(builder.createTime);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public Moment getMomentBackup() {
        return momentBackup;
    }

    public void setMomentBackup(Moment momentBackup) {
        this.momentBackup = momentBackup;
    }

    public String getMomentSubject() {
        return momentSubject;
    }

    public void setMomentSubject(String momentSubject) {
        this.momentSubject = momentSubject;
    }

    public String getMomentTitle() {
        return momentTitle;
    }

    public void setMomentTitle(String momentTitle) {
        this.momentTitle = momentTitle;
    }

    public List<TagBackup> getMomentTags() {
        return momentTags;
    }

    public void setMomentTags(List<TagBackup> momentTags) {
        this.momentTags = momentTags;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Collects the values that build() hands to the private constructor. Fields never set stay
     * null, and no field is checked or required.
     */
    public static final class Builder {
        private String id;
        private String momentId;
        private Moment momentBackup;
        private String momentSubject;
        private String momentTitle;
        private List<TagBackup> momentTags;
        private String creator;
        private Long createTime;

        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder momentId(String momentId) {
            this.momentId = momentId;
            return this;
        }

        public Builder momentBackup(Moment momentBackup) {
            this.momentBackup = momentBackup;
            return this;
        }

        public Builder momentSubject(String momentSubject) {
            this.momentSubject = momentSubject;
            return this;
        }

        public Builder momentTitle(String momentTitle) {
            this.momentTitle = momentTitle;
            return this;
        }

        public Builder momentTags(List<TagBackup> momentTags) {
            this.momentTags = momentTags;
            return this;
        }

        public Builder creator(String creator) {
            this.creator = creator;
            return this;
        }

        public Builder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * Each call makes a new record from the builder's current values, so one builder can
         * produce several records. Later calls on the builder do not change records already built,
         * although they still share any list passed in.
         */
        public FavoriteRecord build() {
            return new FavoriteRecord(this);
        }
    }
}
