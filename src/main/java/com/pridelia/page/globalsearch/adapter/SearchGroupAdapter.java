/*
 * Renders each SearchGroup as a titled block with its own nested list of result rows. convert
 * names the group with typeName, shows "more" only when the total exceeds the rows given, and
 * builds a fresh row adapter for the group's type. newSampleAdapter is public and is also used by
 * GlobalDetailSearchPage, so both pages pick row layouts and open results the same way.
 */
package com.pridelia.page.globalsearch.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.page.globalsearch.model.SearchGroup;
import com.pridelia.page.globalsearch.util.SearchUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The global search's groups: the type's name, its first results, and "more" (a child click on
 * moreLayout) when more match than are shown.
 */
public class SearchGroupAdapter extends BaseQuickAdapter<SearchGroup, BaseViewHolder> {

    public SearchGroupAdapter() {
        super(R.layout.global_search_group_item, new LinkedList<SearchGroup>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGroup item) {
        ((TextView) helper.getView(R.id.groupTitleTv)).setText(typeName(item.getType()));
        // Null samples count as 0 shown. With total 12 and 3 samples, "more" is visible; with
        // total 3 and 3 samples, it is gone.
        int shown = item.getSamples() == null ? 0 : item.getSamples().size();
        helper.getView(R.id.moreLayout).setVisibility(item.getTotal() > shown ? View.VISIBLE : View.GONE);
        // Registered even when moreLayout is gone; a view that is gone takes no taps.
        helper.addOnClickListener(R.id.moreLayout);
        RecyclerView sampleRv = helper.getView(R.id.sampleRv);
        // A new layout manager and row adapter are made on each bind, because a recycled holder
        // may now show a group of another type.
        sampleRv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        BaseQuickAdapter<SearchGroup.Sample, ?> sampleAdapter = newSampleAdapter(item.getType());
        sampleAdapter.bindToRecyclerView(sampleRv);
        sampleAdapter.setNewData(item.getSamples());
    }

    /** The row adapter for results of a type, which opens a result by its router on a tap. */
    public static BaseQuickAdapter<SearchGroup.Sample, ?> newSampleAdapter(int type) {
        final BaseQuickAdapter<SearchGroup.Sample, ?> adapter;
        // Training cards and training classes get their own adapters; every other code uses
        // SearchSampleAdapter.
        if (type == SearchUtil.TYPE_TRAING_CARD) {
            adapter = new TraingCardAdapter();
        } else if (type == SearchUtil.TYPE_TRAING_CLASS) {
            adapter = new TraingClassAdapter();
        } else {
            adapter = new SearchSampleAdapter();
        }
        // The listener reads the tapped row from the adapter it belongs to and passes that row's
        // router string to Router.start.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> Router.start(adapter.getItem(position).getRouter()));
        return adapter;
    }

    /** The name of a result type, as the group's title. */
    public static int typeName(int type) {
        // Returns a string resource id, not text. Codes not listed fall back to
        // global_search_other.
        switch (type) {
            case SearchUtil.TYPE_PHOTO:
                return R.string.photo;
            case SearchUtil.TYPE_VIDEO:
                return R.string.video;
            case SearchUtil.TYPE_INFO:
                return R.string.info;
            case SearchUtil.TYPE_LEARN_VIDEO:
                return R.string.learn_video;
            case SearchUtil.TYPE_MAJOR_COURSE:
                return R.string.major_course;
            case SearchUtil.TYPE_TRAING_CARD:
                return R.string.traing_card;
            case SearchUtil.TYPE_TRAING_CLASS:
                return R.string.traing_class;
            default:
                return R.string.global_search_other;
        }
    }
}
