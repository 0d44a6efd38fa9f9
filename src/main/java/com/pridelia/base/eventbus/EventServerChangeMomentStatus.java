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
}
