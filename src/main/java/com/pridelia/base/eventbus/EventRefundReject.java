package com.pridelia.base.eventbus;

/**
 * Posted after the seller rejected a refund. Has no fields; the seller's order lists reload and
 * the refund handling page closes.
 */
public class EventRefundReject {

    public EventRefundReject() {
    }
}
