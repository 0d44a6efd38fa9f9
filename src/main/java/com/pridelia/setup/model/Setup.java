package com.pridelia.setup.model;

import java.util.Map;

/**
 * One entry of a setup group (setup/setups/collect/{groupType}), e.g. a slide of "study_slide".
 * groupType names that group; SetupUtil sorts the entries of setup.json by it. data holds the
 * entry's own values by name ("title", "url", "router", "name", ...), which callers cast to the
 * type they expect.
 */
public class Setup {
    private String id;
    private String groupType;
    private Map<String, Object> data;

    public Setup() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
