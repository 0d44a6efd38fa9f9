package com.pridelia.share.model;

/**
 * An entry of the share menu's contact row. type 1 (TYPE_CONTACT) is a contact: id is the user id,
 * accid the IM account, name and avatar what is shown. type 2 (TYPE_MORE) is the entry that
 * opens the contact picker. The builder makes a contact unless another type is given.
 */
public class ShareContactItem {
    public static final int TYPE_CONTACT = 1;
    public static final int TYPE_MORE = 2;

    private int type;
    private String id;
    private String accid;
    private String name;
    private String avatar;

    public ShareContactItem() {
    }

    private ShareContactItem(Builder builder) {
        setType(builder.type);
        setId(builder.id);
        setAccid(builder.accid);
        setName(builder.name);
        setAvatar(builder.avatar);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public static final class Builder {
        private int type = TYPE_CONTACT;
        private String id;
        private String accid;
        private String name;
        private String avatar;

        private Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder accid(String val) {
            accid = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public ShareContactItem build() {
            return new ShareContactItem(this);
        }
    }
}
