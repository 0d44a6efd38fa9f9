package com.pridelia.base.eventbus;

/**
 * Posted after the seller agreed to a refund. Has no fields; the seller's order lists reload.
 */
public class EventRefundAgree {

    public EventRefundAgree() {
    }
}
