/*
 * Event that carries one banner entry's data, stored as given and replaceable through the setter.
 */
package com.pridelia.base.eventbus;

import com.pridelia.utils.banner.BannerAdapter;

public class EventClickBannerItem {
    BannerAdapter.Data data;

    public EventClickBannerItem(BannerAdapter.Data data) {
        this.data = data;
    }

    public BannerAdapter.Data getData() {
        return data;
    }

    public void setData(BannerAdapter.Data data) {
        this.data = data;
    }
}
