/*
 * Carries a list of LocalMedia entries as an event object. It can be made with the no-argument
 * constructor plus setLocalMediaList, or through newBuilder, whose build passes the builder's list
 * reference into a new event.
 */
package com.pridelia.page.my.download.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EventAddLocalVideo {
    List<LocalMedia> localMediaList;

    public EventAddLocalVideo() {
    }

    private EventAddLocalVideo(Builder builder) {
        setLocalMediaList(builder.localMediaList);
    }


    public static Builder newBuilder() {
        return new Builder();
    }


    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }


    public static final class Builder {
        private List<LocalMedia> localMediaList;

        private Builder() {
        }

        /**
         * Stores the list reference as given, null included, and returns the same builder so calls
         * can be chained.
         */
        public Builder localMediaList(List<LocalMedia> val) {
            localMediaList = val;
            return this;
        }

        public EventAddLocalVideo build() {
            return new EventAddLocalVideo(this);
        }
    }
}
