package com.pridelia.base.eventbus;

import com.pridelia.page.my.order.model.ScreenEntity;

/**
 * Posted when the order filter (subjects and time period) was chosen in the screen dialog. The
 * order list tabs take screenEntity as their filter and reload.
 */
public class EventOrderScreen {
    public ScreenEntity screenEntity;

    public EventOrderScreen(ScreenEntity screenEntity) {
        this.screenEntity = screenEntity;
    }
}
