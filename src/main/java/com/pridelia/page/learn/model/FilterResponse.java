package com.pridelia.page.learn.model;

/**
 * One filter group from the server: its name (one of the FilterInfo.FILTER_CODE_* codes) and its
 * choices as a JSON array string, which Filter.parse reads with JSON.parseArray into Choice.
 */
public class FilterResponse {
    private String name;
    private String choises;

    public FilterResponse() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChoises() {
        return choises;
    }

    public void setChoises(String choises) {
        this.choises = choises;
    }

    /**
     * One choice of a filter group. Needs the public no-arg constructor and setters for fastjson.
     */
    public static class Choice {
        private String id;
        private String name;

        public Choice() {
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
}
