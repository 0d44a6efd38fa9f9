package com.pridelia.page.player;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A playback speed offered by the player: the name shown (e.g. "150%") and the value handed to
 * the player's setPlaySpeed, the speed as a fraction in the player's format
 * (numerator << 16) | denominator: 65537 (1/1) is normal speed, 196610 (3/2) is 150 %. The speed
 * lists have a single adapter item type, 0.
 */
public class PlaySpeed implements MultiItemEntity {
    private String name;
    private int value;

    public PlaySpeed() {
    }

    private PlaySpeed(Builder builder) {
        setName(builder.name);
        setValue(builder.value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public static final class Builder {
        private String name;
        private int value;

        private Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder value(int val) {
            value = val;
            return this;
        }

        public PlaySpeed build() {
            return new PlaySpeed(this);
        }
    }
}
