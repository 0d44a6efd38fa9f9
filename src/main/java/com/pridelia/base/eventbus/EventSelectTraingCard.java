package com.pridelia.base.eventbus;

import com.pridelia.page.publish.selecttraingcard.model.TraingCard;

import java.util.List;

/**
 * The training cards chosen on the card selection page when it was opened with postEvent.
 * resultCode is RESULT_OK when a choice was confirmed and RESULT_CANCEL when the page was left
 * without one.
 */
public class EventSelectTraingCard {

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    List<TraingCard> traingCardList;

    public EventSelectTraingCard() {
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<TraingCard> getTraingCardList() {
        return traingCardList;
    }

    public void setTraingCardList(List<TraingCard> traingCardList) {
        this.traingCardList = traingCardList;
    }
}
