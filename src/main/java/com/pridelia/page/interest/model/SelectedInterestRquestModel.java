/*
 * Request body for the interest-recommendation call. It carries the user's currently selected tags
 * under avocations so the server can recommend around them. Both the Builder and the setter store
 * the given list itself, not a copy.
 */
package com.pridelia.page.interest.model;

import com.pridelia.model.tag.Tag;

import java.util.List;

public class SelectedInterestRquestModel {
    List<Tag> avocations;

    public SelectedInterestRquestModel() {
    }

    private SelectedInterestRquestModel(SelectedInterestRquestModel.Builder builder) {
        setAvocations(builder.avocations);
    }


    public static SelectedInterestRquestModel.Builder newBuilder() {
        return new SelectedInterestRquestModel.Builder();
    }


    public List<Tag> getAvocations() {
        return avocations;
    }

    public void setAvocations(List<Tag> avocations) {
        this.avocations = avocations;
    }


    public static final class Builder {
        private List<Tag> avocations;

        private Builder() {
        }

        /**
         * A null list is accepted and passed through unchanged.
         */
        public SelectedInterestRquestModel.Builder avocations(List<Tag> val) {
            avocations = val;
            return this;
        }

        public SelectedInterestRquestModel build() {
            return new SelectedInterestRquestModel(this);
        }
    }
}
