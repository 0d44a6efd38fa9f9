package com.pridelia.model.message.push;

/**
 * Data of a "momentStatus" push: the moment, its subject, its new server status and the server's
 * description of the change.
 */
public class MomentStatusDataObject {
    private String momentId;
    private String subject;
    private int targetStatus;
    private String desc;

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

    public int getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
