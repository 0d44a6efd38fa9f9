package com.pridelia.model.message.view;

/**
 * Content of a "favorite" notice: who added which moment to their favorites.
 */
public class FavoriteContent {
    private MessageUser sender;
    private MessageMoment moment;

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
}
