/*
 * Shows one industry's interest items as a selectable list and enforces a cap of five selections,
 * counted over the selected lists of all industries. The page keeps data, its own industry, and
 * allData, all industries. onCreateView builds the adapter and tap handler, then doRefresh shows
 * data's cached items or starts RequestInterestTask to load them. Each allowed tap flips selection
 * flags and posts EventInterestSelectedStateChanged with the industry id.
 * EventInterestSelectedAllCleared triggers doRefresh, and EventBus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.pridelia.page.selectinterest;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventInterestSelectedAllCleared;
import com.pridelia.base.eventbus.EventInterestSelectedStateChanged;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.selectinterest.adapter.InterestAdapter;
import com.pridelia.page.selectinterest.model.IndustryItem;
import com.pridelia.page.selectinterest.model.InterestItem;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class InterestPage extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in onCreateView. setUserVisibleHint treats null here as meaning the view is not made
     * yet.
     */
    InterestAdapter interestAdapter;
    /**
     * The industry this page shows. It is null on a recreated page until doRefresh finds it in
     * allData.
     */
    IndustryItem data;
    List<IndustryItem> allData;

    public List<IndustryItem> getAllData() {
        return allData;
    }

    public void setAllData(List<IndustryItem> allData) {
        this.allData = allData;
    }

    public IndustryItem getData() {
        return data;
    }

    public void setData(IndustryItem data) {
        this.data = data;
    }

    Unbinder unbinder;

    public InterestPage() {
    }

    /**
     * Both arguments must be non-null: doRefresh reads data and every tap iterates allData. They
     * are kept only in fields; the arguments keep data's id. A page that the system recreates
     * (after a rotation) has only its arguments, so it takes allData, the activity's own list, from
     * the activity, and data from that list by id once the activity has loaded it again.
     */
    public static InterestPage newInstance(IndustryItem data, List<IndustryItem> allData) {
        InterestPage fragment = new InterestPage();
        fragment.setData(data);
        fragment.setAllData(allData);
        Bundle args = new Bundle();
        args.putString("industryId", data.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_interest, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (allData == null) {
            // The cast requires the host activity to be SelectInterestPage.
            allData = ((SelectInterestPage) getActivity()).industryItemList;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, rows changed by setData or notifyDataSetChanged redraw in place
        // without a change animation.
        recyclerView.setItemAnimator(null);

        interestAdapter = new InterestAdapter();
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counts selections over every industry, this one included, as they stand before
                // this tap changes anything.
                int totalSelectCount = 0;
                for (IndustryItem interestItem : allData) {
                    totalSelectCount += interestItem.getSelectedInterestItemList().size();
                }

                List<InterestItem> selectedIndustryItemList = data.getSelectedInterestItemList();
                int currentIndustrySelectCount = selectedIndustryItemList.size();

                InterestItem interestItem = interestAdapter.getItem(position);
                // True only if this industry's selected list holds an all item whose flag is set.
                // The first all item found decides.
                boolean currentIndustryAllSelect = false;
                for (InterestItem i : selectedIndustryItemList) {
                    if (i.isAllSelected()) {
                        currentIndustryAllSelect = i.isSelected();
                        break;
                    }
                }

                // The all item toggles alone: whether it turns on or off, every other item on the
                // page is unselected. It is blocked only when turning on with five or more
                // selections overall and none in this industry. For example, 5 elsewhere and 0
                // here shows the toast, while 5 in total with 2 here lets the all item replace
                // those 2.
                if (interestItem.isAllSelected()) {
                    if ((!interestItem.isSelected() && totalSelectCount >= 5 && currentIndustrySelectCount == 0)) {
                        ToastX.show(String.format(view.getContext().getString(R.string.reach_max_interest_select_num), 5));
                        return;
                    } else {
                        for (int i = 0; i < interestAdapter.getItemCount(); ++i) {
                            if (i != position) {
                                interestAdapter.getItem(i).setSelected(false);
                            }
                        }
                        interestItem.setSelected(!interestItem.isSelected());
                        interestAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A regular item is blocked only when it would turn on, the total is five or
                    // more, and this industry's all item is not selected. Picking an item while
                    // the all item is set is allowed, since the all item is cleared below.
                    if (!interestItem.isSelected() && !currentIndustryAllSelect && totalSelectCount >= 5) {
                        ToastX.show(String.format(view.getContext().getString(R.string.reach_max_interest_select_num), 5));
                        return;
                    } else {
                        // The page's all item is cleared and rebound before the tapped item flips,
                        // so it never stays selected alongside a regular item.
                        for (int i = 0; i < interestAdapter.getItemCount(); ++i) {
                            if (interestAdapter.getItem(i).isAllSelected()) {
                                InterestItem tmp = interestAdapter.getItem(i);
                                tmp.setSelected(false);
                                interestAdapter.setData(i, tmp);
                            }
                        }

                        interestItem.setSelected(!interestItem.isSelected());
                        interestAdapter.setData(position, interestItem);
                    }
                }

                // Only taps that pass the limit reach this post; blocked taps return above.
                EventBus.getDefault().post(new EventInterestSelectedStateChanged(data.getId()));
            }
        });
        recyclerView.setAdapter(interestAdapter);

        doRefresh();

        // Registered after the first doRefresh and unregistered in onDestroyView, so the event
        // handler runs only while the page has a view.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Loaded items are cached in data. The network is used only while the list is empty. A
     * recreated page finds data by its id in allData; until the activity has loaded that list
     * again there is nothing to show, and the pager's setUserVisibleHint, once the list is handed
     * to it, refreshes again.
     */
    public void doRefresh() {
        if (data == null) {
            for (IndustryItem industryItem : allData) {
                // Matches against the industryId argument, so the page must have come from
                // newInstance. If ids repeat, the last match wins.
                if (getArguments().getString("industryId").equals(industryItem.getId())) {
                    data = industryItem;
                }
            }
            if (data == null) {
                return;
            }
        }
        if (ListUtil.isEmpty(data.getInterestItemList())) {
            // The task fills data's own list in place, so a later doRefresh finds the cached
            // items.
            new RequestInterestTask().execute();
        } else {
            interestAdapter.setNewData(data.getInterestItemList());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this on its pages when the activity hands it the loaded list, so a
        // recreated page whose view is already made takes its data then.
        if (data == null && interestAdapter != null) {
            doRefresh();
        }
    }

    /**
     * Delivered on the main thread, so doRefresh may touch the adapter. It re-shows data's cached
     * items, or loads them if the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInterestSelectedAllCleared(EventInterestSelectedAllCleared event) {
        doRefresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from calling doRefresh once the view is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Loads this industry's items into data's list in a fixed order: an all item, then the
     * getSetup entries, then the user's tags when logged in. The list reaches the adapter only on
     * success. On failure it is cleared, so the next doRefresh requests again.
     */
    public class RequestInterestTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            // The dialog stays up until onPostExecute, which dismisses it on both success and
            // failure.
            loadingDialog = LoadingDialog.newBuilder().with(getActivity()).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Adding the all item before any request puts it at the head of the list.
                data.getInterestItemList().add(InterestItem.newBuilder().allSelected(true).build());

                Response<ResponseBody> response = ApiManager.getService().getSetup("category", "1.0", data.getId()).execute();
                // A non-200 reply becomes an Exception carrying the server's message. The catch
                // below returns it rather than throwing, so onPostExecute handles it on the main
                // thread.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String body = RetrofitUtil.getResponseBodyAsString(response);
                    List<Setup> setupList = JSON.parseArray(body, Setup.class);
                    for (Setup setup : setupList) {

                        // Each setup's title comes from the "name" key of its data map, cast to
                        // String.
                        data.getInterestItemList().add(InterestItem.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).build());
                    }
                }

                if (AccountUtil.isLogin()) {
                    // Tags are fetched with the current user's id and this industry's id and
                    // appended after the setup entries.
                    response = ApiManager.getService().getUserTag(AccountUtil.getCurrentUser().getId(), data.getId(), "category").execute();
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    } else {
                        String body = RetrofitUtil.getResponseBodyAsString(response);
                        List<Tag> tagList = JSON.parseArray(body, Tag.class);
                        for (Tag tag : tagList) {
                            data.getInterestItemList().add(InterestItem.newBuilder().id(tag.getId()).title(tag.getName()).build());
                        }
                    }
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                // Clears whatever was added before the failure, including the all item, so the
                // next load starts from an empty list.
                data.getInterestItemList().clear();
                ToastX.show(((Exception) o).getMessage());
            } else {
                interestAdapter.setNewData(data.getInterestItemList());
            }
        }
    }

}
