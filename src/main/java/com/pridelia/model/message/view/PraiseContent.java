package com.pridelia.model.message.view;

/**
 * Content of a "praise" notice: who praised which moment; comment is the praised comment, or null
 * when the moment itself was praised.
 */
public class PraiseContent {
    private MessageUser sender;
    private MessageMoment moment;
    private MessageComment comment;

    public MessageUser getSender() {
        return sender;
    }

    public void setSender(MessageUser sender) {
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
