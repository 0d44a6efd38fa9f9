package com.pridelia.model.message.view;

import com.pridelia.model.moment.backup.CreatorBackup;

/**
 * Content of a "praise" notice: who praised which moment; comment is the praised comment, or null
 * when the moment itself was praised.
 */
public class PraiseContent {
    private CreatorBackup sender;
    private MessageMoment moment;
    private MessageComment comment;

    public CreatorBackup getSender() {
        return sender;
    }

    public void setSender(CreatorBackup sender) {
        this.sender = sender;
    }

    public MessageMoment getMoment() {
        return moment;
    }

    public void setMoment(MessageMoment moment) {
        this.moment = moment;
    }

    public MessageComment getComment() {
        return comment;
    }

    public void setComment(MessageComment comment) {
        this.comment = comment;
    }
}
