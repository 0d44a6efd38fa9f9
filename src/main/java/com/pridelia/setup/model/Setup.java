package com.pridelia.setup.model;

import java.util.Map;

/**
 * One entry of a setup group (setup/setups/collect/{groupType}), e.g. a slide of "study_slide".
 * data holds the entry's own values by name ("title", "url", "router", "name", ...), which callers
 * cast to the type they expect.
 */
public class Setup {
    private String id;
    private Map<String, Object> data;

    public Setup() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
