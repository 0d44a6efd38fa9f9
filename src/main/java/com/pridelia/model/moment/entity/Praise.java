package com.pridelia.model.moment.entity;

/**
 * A praise (like). Sent as the body of addPraises with objectId, objectType ("moment" or
 * "comment") and subject (the moment's subject); the answer is the created praise, whose id is
 * needed to delete it again.
 */
public class Praise {
    private String id;
    private String objectId;
    private String objectType;
    private String subject;

    public Praise() {
    }

    private Praise(Builder builder) {
        setObjectId(builder.objectId);
        setObjectType(builder.objectType);
        setSubject(builder.subject);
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

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public static final class Builder {
        private String objectId;
        private String objectType;
        private String subject;

        private Builder() {
        }

        public Builder objectId(String val) {
            objectId = val;
            return this;
        }

        public Builder objectType(String val) {
            objectType = val;
            return this;
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Praise build() {
            return new Praise(this);
        }
    }
}
