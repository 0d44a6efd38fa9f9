/*
 * Holds one trace record: a target, an id, an integer code and a transient flag. It is built
 * either with the no-arg constructor and setters or with Builder, and TraceUtil keeps these
 * records on its shared stack.
 */
package com.pridelia.trace.model;

public class Trace {

    String target;

    String traceId;

    int code;

    boolean transientTrace;

    public Trace() {}

    /**
     * Every builder field is copied through the setters, so a built Trace holds the builder's
     * values as they were when build() was called.
     */
    private Trace(Builder builder) {
        setTarget(builder.target);
        setTraceId(builder.traceId);
        setCode(builder.code);
        setTransientTrace(builder.transientTrace);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isTransientTrace() {
        return transientTrace;
    }

    public void setTransientTrace(boolean transientTrace) {
        this.transientTrace = transientTrace;
    }

    public static final class Builder {
        /**
         * Builder defaults to empty strings, 0 and false, while the public no-arg constructor
         * leaves target and traceId null, so code reading a Trace must handle both.
         */
        private String target = "";
        private String traceId = "";
        private int code = 0;
        private boolean transientTrace = false;

        private Builder() {
        }

        public Builder target(String val) {
            target = val;
            return this;
        }

        public Builder traceId(String val) {
            traceId = val;
            return this;
        }

        public Builder code(int val) {
            code = val;
            return this;
        }

        public Builder transientTrace(boolean val) {
            transientTrace = val;
            return this;
        }

        public Trace build() {
            return new Trace(this);
        }
    }
}
