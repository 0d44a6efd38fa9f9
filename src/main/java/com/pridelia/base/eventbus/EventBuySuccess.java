package com.pridelia.base.eventbus;

/**
 * Posted after an order has been paid. Has no fields; receivers reload the bought moment.
 */
public class EventBuySuccess {

    public EventBuySuccess() {
    }
}
