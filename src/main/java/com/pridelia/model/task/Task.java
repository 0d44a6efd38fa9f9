/*
 * Describes a task with a name and ParamsIds parameters, plus string constants whose text matches
 * their own names. Only name and params have accessors, and because the constructor is private,
 * the Builder is the only way to create one.
 */
package com.pridelia.model.task;

public class Task {
    String id;
    public static final String batchDeleteAllUserKeywords = "batchDeleteAllUserKeywords";
    public static final String batchDeleteAllUserTagRecords = "batchDeleteAllUserTagRecords";
    public static final String batchDeleteSomeUserCartProducts = "batchDeleteSomeUserCartProducts";
    public static final String batchDeleteSomeViewRecords = "batchDeleteSomeViewRecords";
    public static final String batchDeleteSomeFavoriteRecords = "batchDeleteSomeFavoriteRecords";
    String name;
    ParamsIds params;
    Integer status;
    Integer type;
    String creator;
    Long createTime;
    Long updateTime;


    /**
     * Copies only name and params. The id, status, type, creator and both timestamps stay null in
     * every Task built here.
     */
    private Task(Builder builder) {
        setName(builder.name);
        setParams(builder.params);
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

    public ParamsIds getParams() {
        return params;
    }

    public void setParams(ParamsIds params) {
        this.params = params;
    }

    public static final class Builder {
        private String name;
        private ParamsIds params;

        private Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder params(ParamsIds val) {
            params = val;
            return this;
        }

        public Task build() {
            return new Task(this);
        }
    }
}
