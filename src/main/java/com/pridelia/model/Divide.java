/*
 * Holds the bounds, default value and timestamp used to divide a time axis. Instances come either
 * from the public no-arg constructor, which leaves every field at zero, or from newBuilder, whose
 * Builder starts with max 1 and the rest 0, so the two routes differ in max. Neither route checks
 * that min is below max.
 */
package com.pridelia.model;

/**
 * 划分时间轴的依据
 */
public class Divide {
    double max;
    double min;
    double defaultValue;
    long timestamp;

    /**
     * Leaves max at 0.0, unlike the Builder, which starts it at 1.0.
     */
    public Divide() {
    }

    /**
     * Copies through the setters, so any logic later added to a setter also applies to built
     * instances.
     */
    private Divide(Builder builder) {
        setMax(builder.max);
        setMin(builder.min);
        setDefaultValue(builder.defaultValue);
        setTimestamp(builder.timestamp);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public static final class Builder {
        private double max;
        private double min;
        private double defaultValue;
        private long timestamp;

        /**
         * Private, so a Builder is only obtained through Divide.newBuilder.
         */
        private Builder() {
            max = 1D;
            min = 0D;
            defaultValue = 0D;
            timestamp = 0L;
        }

        public Builder max(double val) {
            max = val;
            return this;
        }

        public Builder min(double val) {
            min = val;
            return this;
        }

        public Builder defaultValue(double val) {
            defaultValue = val;
            return this;
        }

        public Builder timestamp(long val) {
            timestamp = val;
            return this;
        }

        /**
         * Each call creates a new Divide from the current Builder values; calling build twice
         * gives two separate objects with equal fields.
         */
        public Divide build() {
            return new Divide(this);
        }
    }
}
