package com.pridelia.page.publish.selectsuitablepeople;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.publish.PickerPage;
import com.pridelia.page.publish.selectoption.adapter.SelectOptionAdapter;
import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
import com.pridelia.setup.model.Setup;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

/**
 * Picks the one group of suitable people of a channel (setup group "applicable_people"). The
 * preSelected item starts ticked. A tap hands back that item's id and title
 * (EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID / _TITLE); back hands back nothing.
 */
@Route(path = "/publish/selectsuitablepeople/SelectSuitablePeoplePage")
public class SelectSuitablePeoplePage extends PickerPage<SelectSuitablePeopleItem, SelectOptionAdapter<SelectSuitablePeopleItem>> {
    public static final String EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID = "com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID";
    public static final String EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE = "com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE";
    static final String GROUP_TYPE = "applicable_people";

    /**
     * The industry id the groups belong to.
     */
    @Autowired
    String channel = "";
    /**
     * The group already on the form; it may be an empty item (no id).
     */
    @Autowired
    SelectSuitablePeopleItem preSelected = null;

    public SelectSuitablePeoplePage() {
        super(R.string.traing_select_suitable_people, R.string.traing_no_option);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap picks at once, so there is nothing to confirm.
        titleActionBtn.setVisibility(View.GONE);
    }

    @Override
    protected SelectOptionAdapter<SelectSuitablePeopleItem> newAdapter() {
        SelectOptionAdapter<SelectSuitablePeopleItem> selectSuitablePeopleAdapter = new SelectOptionAdapter<>();
        if (preSelected != null && !TextUtils.isEmpty(preSelected.getId())) {
            selectSuitablePeopleAdapter.getSelectedIdList().add(preSelected.getId());
        }
        return selectSuitablePeopleAdapter;
    }

    @Override
    protected void onItemTapped(SelectSuitablePeopleItem item, int position) {
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID, item.getId());
        data.putExtra(EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE, item.getTitle());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Loads the channel's groups: setup entries whose data "name" is the title.
     */
    @Override
    protected List<SelectSuitablePeopleItem> loadItems() throws Exception {
        List<SelectSuitablePeopleItem> itemList = new LinkedList<>();
        for (Setup setup : JSON.parseArray(bodyOf(ApiManager.getService().getSetup(GROUP_TYPE, "1.0", channel)), Setup.class)) {
            itemList.add(SelectSuitablePeopleItem.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).build());
        }
        return itemList;
    }
}
