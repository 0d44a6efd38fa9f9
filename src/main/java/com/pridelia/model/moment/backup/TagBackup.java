/*
 * Holds a copy of one tag as a mutable bean, and offers a Builder as a second way to make one. The
 * Builder gathers the same six values and hands itself to a private constructor, which applies
 * them through the public setters. Any value never given to the Builder stays null, or false for
 * userSelect. Nothing is checked: an empty id, a missing name or an unknown groupType is stored as
 * it is.
 */
package com.pridelia.model.moment.backup;

/**
 * Copy of a tag kept inside a moment or a favorite record. Same properties as Tag: groupType is
 * e.g. "channel" or "avocation", userSelect is true when the user picked the tag.
 * subGroupType and subGroupName: for a training class's "category" tag, the id and name of the
 * industry the interest belongs to.
 */
public class TagBackup {
    private String id;
    private String name;
    private String groupType;
    private boolean userSelect;
    private String subGroupType;
    private String subGroupName;

    /**
     * Leaves every string null and userSelect false; these values stay until the setters fill them
     * in.
     */
    public TagBackup() {
    }

    /**
     * Goes through the setters rather than the fields, so built tags and tags filled in by hand
     * are set up by the same code.
     */
    private TagBackup(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setGroupType(builder.groupType);
        setUserSelect(builder.userSelect);
        setSubGroupType(builder.subGroupType);
        setSubGroupName(builder.subGroupName);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isUserSelect() {
        return userSelect;
    }

    public void setUserSelect(boolean userSelect) {
        this.userSelect = userSelect;
    }

    public String getSubGroupType() {
        return subGroupType;
    }

    public void setSubGroupType(String subGroupType) {
        this.subGroupType = subGroupType;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    /**
     * Its constructor is private, so a Builder can only come from newBuilder(). Each method
     * returns the same builder, so the calls can be chained in any order, and a later call for the
     * same property replaces the earlier value.
     */
    public static final class Builder {
        private String id;
        private String name;
        private String groupType;
        private boolean userSelect;
        private String subGroupType;
        private String subGroupName;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder groupType(String val) {
            groupType = val;
            return this;
        }

        /**
         * If this is never called, the built tag has userSelect false.
         */
        public Builder userSelect(boolean val) {
            userSelect = val;
            return this;
        }

        public Builder subGroupType(String val) {
            subGroupType = val;
            return this;
        }

        public Builder subGroupName(String val) {
            subGroupName = val;
            return this;
        }

        /**
         * Each call makes a new tag from the builder's current values and does not reset the
         * builder. One builder can build several tags, and changing it afterwards does not change
         * tags already built.
         */
        public TagBackup build() {
            return new TagBackup(this);
        }
    }
}
