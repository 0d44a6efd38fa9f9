package com.pridelia.page.publish.selectoption;

import android.content.Intent;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.publish.PickerPage;
import com.pridelia.page.publish.selectoption.adapter.SelectOptionAdapter;
import com.pridelia.page.publish.selectoption.model.OptionItem;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Picks up to maxNum options of a channel's setup group. The items of preSelectedArray start
 * ticked. Confirming hands back the ticked items under resultKey; back hands back nothing.
 */
public abstract class SelectOptionPage<T extends OptionItem> extends PickerPage<T, SelectOptionAdapter<T>> {

    /**
     * The industry id the options belong to.
     */
    @Autowired
    public String channel = "";
    /**
     * The options already on the form.
     */
    @Autowired
    public T[] preSelectedArray = null;

    private final String groupType;
    private final int maxNum;
    private final String resultKey;

    protected SelectOptionPage(int titleRes, String groupType, int maxNum, String resultKey) {
        super(titleRes, R.string.traing_no_option);
        this.groupType = groupType;
        this.maxNum = maxNum;
        this.resultKey = resultKey;
    }

    protected abstract T newItem(String id, String title);

    @Override
    protected SelectOptionAdapter<T> newAdapter() {
        SelectOptionAdapter<T> selectOptionAdapter = new SelectOptionAdapter<>();
        if (preSelectedArray != null) {
            for (T item : preSelectedArray) {
                selectOptionAdapter.getSelectedIdList().add(item.getId());
            }
        }
        return selectOptionAdapter;
    }

    @Override
    protected void onItemTapped(T item, int position) {
        String id = item.getId();
        List<String> selectedIdList = adapter.getSelectedIdList();
        if (selectedIdList.contains(id)) {
            selectedIdList.remove(id);
        } else if (selectedIdList.size() < maxNum) {
            selectedIdList.add(id);
        } else {
            ToastX.show(getString(R.string.traing_reach_max_select_num, maxNum));
            return;
        }
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    protected void confirm() {
        // The ticked items in list order.
        ArrayList<T> selectedList = new ArrayList<>();
        for (T item : adapter.getData()) {
            if (adapter.getSelectedIdList().contains(item.getId())) {
                selectedList.add(item);
            }
        }
        if (selectedList.isEmpty()) {
            ToastX.show(R.string.traing_select_at_least_one);
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(resultKey, selectedList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Loads the channel's options: setup entries whose data "name" is the title. Preselected items
     * the server no longer lists are kept at the top, so they can still be unticked.
     */
    @Override
    protected List<T> loadItems() throws Exception {
        List<T> itemList = new LinkedList<>();
        List<String> idList = new LinkedList<>();
        for (Setup setup : JSON.parseArray(bodyOf(ApiManager.getService().getSetup(groupType, "1.0", channel)), Setup.class)) {
            itemList.add(newItem(setup.getId(), (String) setup.getData().get("name")));
            idList.add(setup.getId());
        }
        if (preSelectedArray != null) {
            for (int i = preSelectedArray.length - 1; i >= 0; i--) {
                if (!idList.contains(preSelectedArray[i].getId())) {
                    itemList.add(0, preSelectedArray[i]);
                }
            }
        }
        return itemList;
    }
}
