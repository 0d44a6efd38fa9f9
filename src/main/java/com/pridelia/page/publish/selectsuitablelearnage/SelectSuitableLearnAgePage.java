/*
 * Adapts the shared option picker to learning ages: the constructor fixes the title, setup group,
 * tick limit and result key, and newItem turns each loaded setup entry into a
 * SuitableLearnAgeItem.
 */
package com.pridelia.page.publish.selectsuitablelearnage;

import com.pridelia.R;
import com.pridelia.page.publish.selectoption.SelectOptionPage;
import com.pridelia.page.publish.selectsuitablelearnage.model.SuitableLearnAgeItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Picks up to MAX_PUBLISH_LEARN_AGE_NUM suitable learning ages of a channel (setup group
 * "learning_ages"). Confirming hands back the ticked items as
 * EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA.
 */
@Route(path = "/publish/selectsuitablelearnage/SelectSuitableLearnAgePage")
public class SelectSuitableLearnAgePage extends SelectOptionPage<SuitableLearnAgeItem> {
    /**
     * The caller reads back an ArrayList of SuitableLearnAgeItem under this key.
     */
    public static final String EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA = "com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA";

    public SelectSuitableLearnAgePage() {
        super(R.string.traing_select_suitable_learn_age, "learning_ages", PublishUtil.MAX_PUBLISH_LEARN_AGE_NUM, EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA);
    }

    @Override
    protected SuitableLearnAgeItem newItem(String id, String title) {
        // Called once per setup entry while loading; the title is null when the entry's data has
        // no "name".
        return SuitableLearnAgeItem.newBuilder().id(id).title(title).build();
    }
}
