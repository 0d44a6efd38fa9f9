package com.pridelia.base.eventbus;

/**
 * Posted when the server pushes a new status for one of the user's moments ("momentStatus" push
 * message). momentId is the server id of the moment, subject its subject ("video", "article",
 * "photo", "major_course", "video_course", ...), targetStatus the new server status (0 in review,
 * 1 and 3 published, 2 rejected, 4 and 5 not published, 6 transcoding) and message the server's
 * description, e.g. the reason of a rejection.
 */
public class EventServerChangeMomentStatus {

    String momentId;
    String subject;
    String message;
    int targetStatus;

    public EventServerChangeMomentStatus() {
    }

    private EventServerChangeMomentStatus(Builder builder) {
        momentId = builder.momentId;
        subject = builder.subject;
        message = builder.message;
        targetStatus = builder.targetStatus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public static final class Builder {
        private String momentId;
        private String subject;
        private String message;
        private int targetStatus;

        private Builder() {
        }

        public Builder momentId(String val) {
            momentId = val;
            return this;
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder targetStatus(int val) {
            targetStatus = val;
            return this;
        }

        public EventServerChangeMomentStatus build() {
            return new EventServerChangeMomentStatus(this);
        }
    }
}
