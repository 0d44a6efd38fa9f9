package com.pridelia.model;

/**
 * One channel (industry) of the list that setup/channels returns: its id and its name.
 */
public class Channel {
    private String id;
    private String name;

    public Channel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
