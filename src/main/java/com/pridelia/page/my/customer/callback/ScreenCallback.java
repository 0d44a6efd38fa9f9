/*
 * Callback for a screening view: left clicks carry a parent entity, while top delete, right click
 * and right delete carry child entities.
 */
package com.pridelia.page.my.customer.callback;

import com.pridelia.page.my.customer.model.CustomerScreenChildEntity;
import com.pridelia.page.my.customer.model.CustomerScreenFatherEntity;

public interface ScreenCallback {
    void onTopDelete(CustomerScreenChildEntity entity);

    void onLeftClick(CustomerScreenFatherEntity entity);

    void onRightClick(CustomerScreenChildEntity entity);

    void onRightDelete(CustomerScreenChildEntity entity);
}
