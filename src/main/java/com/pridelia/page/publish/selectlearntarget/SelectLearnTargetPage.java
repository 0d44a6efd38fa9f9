/*
 * Configures the shared option picker for learning goals. The title, setup group, upper limit and
 * result key go to the SelectOptionPage constructor, and newItem turns each option's id and title
 * into a SelectLearnTargetItem, so the ticked items come back as that subclass.
 */
package com.pridelia.page.publish.selectlearntarget;

import com.pridelia.R;
import com.pridelia.page.publish.selectlearntarget.model.SelectLearnTargetItem;
import com.pridelia.page.publish.selectoption.SelectOptionPage;
import com.pridelia.page.publish.util.PublishUtil;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Picks up to MAX_PUBLISH_LEARN_TARGET_NUM learning goals of a channel (setup group
 * "learning_goals"). Confirming hands back the ticked items as
 * EXTRA_KEY_SELECTED_LEARN_TARGET_DATA.
 */
@Route(path = "/publish/selectlearntarget/SelectLearnTargetPage")
public class SelectLearnTargetPage extends SelectOptionPage<SelectLearnTargetItem> {
    /**
     * Public so the calling page can read the chosen items back from the result Intent under the
     * same key.
     */
    public static final String EXTRA_KEY_SELECTED_LEARN_TARGET_DATA = "com.pridelia.extra.EXTRA_KEY_SELECTED_LEARN_TARGET_DATA";

    public SelectLearnTargetPage() {
        super(R.string.traing_select_learn_target, "learning_goals", PublishUtil.MAX_PUBLISH_LEARN_TARGET_NUM, EXTRA_KEY_SELECTED_LEARN_TARGET_DATA);
    }

    /**
     * Called once for each option the picker builds, with the id and title supplied by
     * SelectOptionPage.
     */
    @Override
    protected SelectLearnTargetItem newItem(String id, String title) {
        return SelectLearnTargetItem.newBuilder().id(id).title(title).build();
    }
}
