package com.pridelia.model.message.push;

/**
 * A push message's text: its format version, its type ("message", "attention" or
 * "momentStatus") and data, the type's own object as JSON text.
 */
public class JMessage {
    private String version;
    private String type;
    private String data;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
