package com.pridelia.model.tag;

/**
 * A tag of the API. groupType tells what the tag is, e.g. "channel" (industry) or "avocation"
 * (interest). userSelect is true when the user picked the tag, false when it was recommended.
 * channel is the id of the industry a user's own tag belongs to, and creator the id of the user
 * who made it.
 */
public class Tag {
    private String id;
    private String name;
    private String groupType;
    private boolean userSelect;
    private String channel;
    private String creator;

    public Tag() {
    }

    private Tag(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setGroupType(builder.groupType);
        setUserSelect(builder.userSelect);
        setChannel(builder.channel);
        setCreator(builder.creator);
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public static final class Builder {
        private String id;
        private String name;
        private String groupType;
        private boolean userSelect;
        private String channel;
        private String creator;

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

        public Builder userSelect(boolean val) {
            userSelect = val;
            return this;
        }

        public Builder channel(String val) {
            channel = val;
            return this;
        }

        public Builder creator(String val) {
            creator = val;
            return this;
        }

        public Tag build() {
            return new Tag(this);
        }
    }
}
