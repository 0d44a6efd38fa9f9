/*
 * Fragment for the summary page, listing the current selections from the industry list it shares
 * with the activity. doRefresh rebuilds rows from that list: a clear-all row first, then per
 * industry either one row for the whole industry or one row per chosen interest. Tapping a row
 * clears the matching selection in the shared list, posts EventInterestSelectedAllCleared so the
 * activity redraws its industry list, and rebuilds. It also rebuilds on
 * EventInterestSelectedStateChanged while its view exists, since it registers in onCreateView and
 * unregisters in onDestroyView.
 */
package com.pridelia.page.selectinterest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.eventbus.EventInterestSelectedAllCleared;
import com.pridelia.base.eventbus.EventInterestSelectedStateChanged;
import com.pridelia.page.selectinterest.adapter.StateAdapter;
import com.pridelia.page.selectinterest.model.IndustryItem;
import com.pridelia.page.selectinterest.model.InterestItem;
import com.pridelia.page.selectinterest.model.StateItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatePage extends Fragment {
    List<IndustryItem> data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    StateAdapter stateAdapter;
    Unbinder unbinder;

    public List<IndustryItem> getData() {
        return data;
    }

    public void setData(List<IndustryItem> data) {
        this.data = data;
    }

    /**
     * data is held only in a field and not in the arguments bundle. It is the activity's own list,
     * so a page that the system recreates (after a rotation) takes it from the activity in
     * onCreateView.
     */
    public static StatePage newInstance(List<IndustryItem> data) {
        StatePage fragment = new StatePage();
        fragment.setData(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_state, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (data == null) {
            data = ((SelectInterestPage) getActivity()).industryItemList;
        }
        stateAdapter = new StateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 0: clear everything, 1: clear one interest, 2: clear a whole industry
                switch (stateAdapter.getItem(position).getType()) {
                    case 0:
                        for (IndustryItem item : data) {
                            if (!item.isStats()) {
                                item.clearAllInterestSelectedState();
                            }
                        }
                        break;
                    case 1:
                        for (IndustryItem item : data) {
                            if (!item.isStats() && item.getId().equals(stateAdapter.getItem(position).getParentId())) {
                                // Only the interest with the row's id is cleared, inside the
                                // industry named by the row's parent id.
                                item.clearInterestSelectedStateById(stateAdapter.getItem(position).getId());
                            }
                        }
                        break;
                    case 2:
                        for (IndustryItem item : data) {
                            if (!item.isStats() && item.getId().equals(stateAdapter.getItem(position).getParentId())) {
                                item.clearAllInterestSelectedState();
                            }
                        }
                        break;
                }
                // Posted for every row type so the activity's industry list drops its selection
                // marks too.
                EventBus.getDefault().post(new EventInterestSelectedAllCleared());
                doRefresh();
            }
        });
        doRefresh();
        // Registered after the first doRefresh, so an event can only arrive once the adapter
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInterestSelectedStateChanged(EventInterestSelectedStateChanged event) {
        doRefresh();
    }

    /**
     * Builds rows in the shared list's order; an industry's selected "all" item gives one type 2
     * row with id "-1" and the industry title, then ends that industry's scan, so interests after
     * it get no rows. Other selected interests each give a type 1 row carrying the industry id as
     * parent.
     */
    public void doRefresh() {
        List<StateItem> stateItemList = new LinkedList<>();
        stateItemList.add(StateItem.CLEAN);
        for (IndustryItem item : data) {
            if (!item.isStats()) {
                List<InterestItem> interestItemList = item.getSelectedInterestItemList();
                for (InterestItem interestItem : interestItemList) {
                    if (interestItem.isAllSelected()) {
                        stateItemList.add(new StateItem("-1", item.getId(), item.getTitle(), 2));
                        break;
                    } else {
                        stateItemList.add(new StateItem(interestItem.getId(), item.getId(), interestItem.getTitle(), 1));
                    }
                }
            }
        }
        stateAdapter.setNewData(stateItemList);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down so no refresh runs against an unbound page.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
