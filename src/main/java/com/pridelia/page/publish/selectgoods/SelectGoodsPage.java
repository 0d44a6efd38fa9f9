package com.pridelia.page.publish.selectgoods;

import android.content.Intent;
import android.text.TextUtils;

import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.publish.PickerPage;
import com.pridelia.page.publish.selectgoods.model.GoodsItem;
import com.pridelia.utils.ListUtil;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Picks any number of the user's own goods of one kind. Every page of the goods is read and each
 * moment becomes an item; the items that preselected() names by id start ticked. Confirming hands
 * back every ticked item under resultKey; back hands back nothing. When postEvent is set, the
 * answer also goes out on EventBus.
 */
public abstract class SelectGoodsPage<T extends GoodsItem> extends PickerPage<T, BaseQuickAdapter<T, ?>> {
    static final int PAGE_SIZE = 50;

    /**
     * Set by callers that wait for the answer on EventBus instead of onActivityResult.
     */
    @Autowired
    public boolean postEvent = false;

    private final String resultKey;

    protected SelectGoodsPage(int titleRes, int emptyRes, String resultKey) {
        super(titleRes, emptyRes);
        this.resultKey = resultKey;
    }

    /**
     * The goods already bound, matched to the list by id.
     */
    protected abstract List<T> preselected();

    /**
     * The request for one page of the goods that may be bound.
     */
    protected abstract Call<ResponseBody> requestPage(long pageNum, int pageSize);

    /**
     * The item for a moment of the list, or null to leave the moment out. Runs in the background.
     */
    protected abstract T toItem(Moment moment);

    /**
     * The EventBus answer: ok with the ticked items, or not ok with null when the page was left
     * without a choice.
     */
    protected abstract Object newEvent(boolean ok, ArrayList<T> selectedList);

    @Override
    protected void onItemTapped(T item, int position) {
        item.setSelected(!item.isSelected());
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * Hands back the ticked items, in list order; none ticked gives an empty list.
     */
    @Override
    protected void confirm() {
        ArrayList<T> selectedList = new ArrayList<>();
        for (T item : adapter.getData()) {
            if (item.isSelected()) {
                selectedList.add(item);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(resultKey, selectedList);
        setResult(RESULT_OK, data);
        if (postEvent) {
            EventBus.getDefault().post(newEvent(true, selectedList));
        }
        finish();
    }

    /**
     * Leaving without a choice is posted too, so an event caller stops waiting.
     */
    @Override
    protected void cancel() {
        if (postEvent) {
            EventBus.getDefault().post(newEvent(false, null));
        }
        super.cancel();
    }

    /**
     * The item of preselected() with this id, or null.
     */
    protected T findPreselected(String id) {
        if (ListUtil.isEmpty(preselected()) || id == null) {
            return null;
        }
        for (T item : preselected()) {
            if (item != null && id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads every page of the goods and turns their moments into items.
     */
    @Override
    protected List<T> loadItems() throws Exception {
        List<T> itemList = new LinkedList<>();
        long pageNum = 0;
        long totalPages;
        do {
            Page page = JSON.parseObject(bodyOf(requestPage(pageNum, PAGE_SIZE)), Page.class);
            totalPages = page.getTotalPages();
            if (!TextUtils.isEmpty(page.getContent())) {
                for (Moment moment : JSON.parseArray(page.getContent(), Moment.class)) {
                    T item = toItem(moment);
                    if (item != null) {
                        itemList.add(item);
                    }
                }
            }
            pageNum++;
        } while (pageNum < totalPages);
        return itemList;
    }
}
