package com.pridelia.model.message.push;

/**
 * Data of a "message" push: the server's type of the new notice ("comment", "praise", ...).
 */
public class DataObject {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
