package com.pridelia.model.message.view;

import com.pridelia.model.moment.backup.CreatorBackup;

/**
 * Content of a "favorite" notice: who added which moment to their favorites.
 */
public class FavoriteContent {
    private CreatorBackup sender;
    private MessageMoment moment;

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
}
