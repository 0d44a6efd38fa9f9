package com.pridelia.page.mediaslider.model;

/**
 * Posted (sticky) on a slider item page's own bus when the page became the selected page of
 * the slider (selected true) or stopped being it (selected false).
 */
public class EventPageSelectChange {
    private boolean selected;

    public EventPageSelectChange() {
    }

    private EventPageSelectChange(Builder builder) {
        setSelected(builder.selected);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final class Builder {
        private boolean selected;

        private Builder() {
        }

        public Builder selected(boolean val) {
            selected = val;
            return this;
        }

        public EventPageSelectChange build() {
            return new EventPageSelectChange(this);
        }
    }
}
