/*
 * Value object pairing an event type, normally one of the EVENT_TYPE_ constants, with a string
 * payload. It is made either with newBuilder().eventType(...).data(...).build() or empty through
 * the no-arg constructor and then filled with the setters.
 */
package com.pridelia.base;

public class JSNativeEvent {

    public final static String EVENT_TYPE_INSERT_IMAGE = "insertImage";
    public final static String EVENT_TYPE_INSERT_VIDEO = "insertVideo";
    public final static String EVENT_TYPE_DELETE_MEDIA = "deleteMedia";
    public final static String EVENT_TYPE_NOTIFY_CONTENT_EMPTY = "notifyContentEmpty";
    public final static String EVENT_TYPE_GET_CONTENT = "getContent";

    /**
     * The no-arg constructor leaves both fields null, while a Builder whose setter was skipped
     * gives an empty string: newBuilder().build() has eventType "" and data "".
     */
    String eventType;//事件类型
    String data;//事件内容

    /**
     * Copies the builder's values through the public setters, so any logic added to a setter also
     * applies to built objects.
     */
    private JSNativeEvent(Builder builder) {
        setEventType(builder.eventType);
        setData(builder.data);
    }

    public JSNativeEvent(){

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static final class Builder {
        private String eventType = "";
        private String data = "";

        private Builder() {
        }

        public Builder eventType(String val) {
            eventType = val;
            return this;
        }

        public Builder data(String val) {
            data = val;
            return this;
        }

        public JSNativeEvent build() {
            return new JSNativeEvent(this);
        }
    }
}
