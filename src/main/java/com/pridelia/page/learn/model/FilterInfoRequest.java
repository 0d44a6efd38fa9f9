/*
 * Carries a list of FilterInfo entries, set either through the no-argument constructor and setter
 * or through the fluent Builder, whose build() hands its list to the private constructor.
 */
package com.pridelia.page.learn.model;

import java.util.List;

public class FilterInfoRequest {

    List<FilterInfo> filterInfo;

    public FilterInfoRequest() {
    }

    /**
     * Goes through the setter, so the new instance holds the same list reference the builder held,
     * and later edits to that list show through.
     */
    private FilterInfoRequest(Builder builder) {
        setFilterInfo(builder.filterInfo);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<FilterInfo> getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(List<FilterInfo> filterInfo) {
        this.filterInfo = filterInfo;
    }


    public static final class Builder {
        private List<FilterInfo> filterInfo;

        private Builder() {
        }

        public Builder filterInfo(List<FilterInfo> val) {
            filterInfo = val;
            return this;
        }

        public FilterInfoRequest build() {
            return new FilterInfoRequest(this);
        }
    }
}
