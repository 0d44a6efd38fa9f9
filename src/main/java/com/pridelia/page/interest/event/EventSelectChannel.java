/*
 * Result of the channel-selection screen: whether the receiver should reload its channels, and
 * whether and where it should jump. SelectChannelPage builds one with the nested Builder and posts
 * it on EventBus just before it finishes. The public no-arg constructor and the setters let a
 * caller fill it field by field instead.
 */
package com.pridelia.page.interest.event;

public class EventSelectChannel {
    boolean shouldRefreshChannel;
    boolean shouldJump;
    int jumpPosition;

    public EventSelectChannel() {
    }

    /**
     * Reachable only through Builder.build(). It copies the builder's three values through the
     * setters, so builder fields that were never set arrive as false, false and 0.
     */
    private  EventSelectChannel(EventSelectChannel.Builder builder) {
        setShouldRefreshChannel(builder.shouldRefreshChannel);
        setShouldJump(builder.shouldJump);
        setJumpPosition(builder.jumpPosition);
    }


    public static EventSelectChannel.Builder newBuilder() {
        return new EventSelectChannel.Builder();
    }


    public boolean isShouldRefreshChannel() {
        return shouldRefreshChannel;
    }

    public void setShouldRefreshChannel(boolean shouldRefreshChannel) {
        this.shouldRefreshChannel = shouldRefreshChannel;
    }

    public boolean isShouldJump() {
        return shouldJump;
    }

    public void setShouldJump(boolean shouldJump) {
        this.shouldJump = shouldJump;
    }

    public int getJumpPosition() {
        return jumpPosition;
    }

    public void setJumpPosition(int jumpPosition) {
        this.jumpPosition = jumpPosition;
    }

    public static final class Builder {
        private boolean shouldRefreshChannel;
        private boolean shouldJump;
        private int jumpPosition;

        private Builder() {
        }

        public EventSelectChannel.Builder shouldRefreshChannel(boolean val) {
            shouldRefreshChannel = val;
            return this;
        }

        public EventSelectChannel.Builder shouldJump(boolean val) {
            shouldJump = val;
            return this;
        }

        public EventSelectChannel.Builder jumpPosition(int val) {
            jumpPosition = val;
            return this;
        }

        /**
         * Each call returns a new event, so one builder can produce several events with the same
         * values.
         */
        public EventSelectChannel build() {
            return new EventSelectChannel(this);
        }
    }
}
