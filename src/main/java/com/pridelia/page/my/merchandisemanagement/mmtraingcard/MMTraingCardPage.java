/*
 * Lists the current user's training-card merchandise by merging local ORMLite rows with server
 * pages inside one LocalServerCommonDataView. The fragment is both of the view's stubs: call
 * builds each request, handleResponse converts the JSON page into TraingCardDBModel rows, query
 * gives local rows, and compare and equal order and match them. The filter field is shared by call
 * and query; setFilter stores it and posts EventMMTraingCardFilter, whose handler refreshes the
 * view. Upload and publish-progress events are passed on to the adapter's own bus.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.dao.TraingCardDBModelDao;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.eventbus.EventCopyTraingCardFinish;
import com.pridelia.base.eventbus.EventMMPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventMMTraingCardFilter;
import com.pridelia.base.eventbus.EventMMUploadUpdate;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.MMFilterable;
import com.pridelia.page.my.merchandisemanagement.mmtraingcard.adapter.MMTraingCardAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.LocalServerCommonDataView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MMTraingCardPage extends BaseFragment implements MMFilterable, CommonDataView.RetrofitStub,
        LocalServerCommonDataView.OperationStub {

    /**
     * MOMENT_FILTER_ALL (0) is sent as the status when the filter is null or matches no case in
     * call.
     */
    public static final int MOMENT_FILTER_ALL = 0;
    public static final int MOMENT_FILTER_PUBLISHED = 1;
    public static final int MOMENT_FILTER_NOT_PUBLISHED = 2;
    public static final int MOMENT_FILTER_IN_REVIEW = 3;
    public static final int MOMENT_FILTER_REJECTED = 4;
    /**
     * Assigned in onCreateView; query depends on it being set.
     */
    Dao<TraingCardDBModel, String> dao;
    /**
     * Null means no filter; values 11 to 14 select a server status, and only null or 11 show local
     * rows.
     */
    Integer filter = null;
    @BindView(R.id.cdv)
    LocalServerCommonDataView cdv;
    MMTraingCardAdapter mmTraingCardAdapter;
    Unbinder unbinder;

    public static MMTraingCardPage newInstance() {
        MMTraingCardPage page = new MMTraingCardPage();
        page.setAutoRegisterEventBus(true);
        return page;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMTraingCardFilter event) {
        // Reached through setFilter; refreshing makes call and query run again with the new
        // filter.
        cdv.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMUploadUpdate event) {
        // Passes the change on to the adapter's bus so item views can update their progress.
        mmTraingCardAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMPublishProgressStatusUpdate event) {
        mmTraingCardAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_mmtraing_card, container, false);
        unbinder = ButterKnife.bind(this, view);

        dao = TraingCardDBModelDao.getDao();

        mmTraingCardAdapter = new MMTraingCardAdapter(getActivity());

        // The fragment serves both as request stub and as local-operation stub.
        cdv.config(mmTraingCardAdapter, this, this);

        mmTraingCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TraingCardDBModel traingCardDBModel = mmTraingCardAdapter.getItem(position);

                // these progress states do nothing on click
                switch (traingCardDBModel.getProgressStatus()) {

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        break;
                    // Status 16 means the server is still transcoding, so a toast is shown instead
                    // of navigating.
                    case 16:
                        ToastX.show(R.string.server_transcoding);
                        break;
                    // Remaining statuses, for example 11 to 14, open the card's route.
                    default:
                        Router.start(traingCardDBModel.getRouter());
                        break;
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before unbinding, since cdv becomes null afterwards.
        cdv.getRecyclerView().setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Triggers the initial load.
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // map the page filter to the server's moment status filter
        Integer status = MOMENT_FILTER_ALL;
        // Trace: 11 gives status 2, 12 gives 3, 13 gives 1, 14 gives 4; any other filter leaves 0.
        if (this.filter != null) {
            switch (this.filter) {
                case 11:
                    status = 2;
                    break;
                case 12:
                    status = 3;
                    break;
                case 13:
                    status = 1;
                    break;
                case 14:
                    status = 4;
                    break;
                default:
                    break;
            }
        }
        // Pages of 100 for the "training_card" subject.
        return ApiManager.getService().merchandiseManagementMoment(100L, currentPage,
                Arrays.asList("training_card"), status, 1);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            // An empty content string adds no rows but still yields a result with the total page
            // count.
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            Moment moment;
            for (Iterator<Moment> it = momentList.iterator(); it.hasNext(); ) {
                moment = it.next();
                // Each Moment is copied before it is parsed into a table row.
                moment = new Moment(moment);

                resultList.add(TraingCardDBModel.parse(moment));
            }

            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            // Any exception becomes an error result; rows already added to resultList are not
            // removed.
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

    @Override
    public List query() {
        // Filters other than null or 11 show server items only.
        if (filter != null && filter != 11) return new LinkedList<TraingCardDBModel>();
        try {
            DeleteBuilder<TraingCardDBModel, String> deleteBuilder = dao.deleteBuilder();
            // Deletes local rows in statuses 11, 12, 13, 14 or 16 for every user, as those states
            // are held on the server.
            deleteBuilder.where().eq("progressStatus", 11).or()
                    .eq("progressStatus", 13).or()
                    .eq("progressStatus", 12).or()
                    .eq("progressStatus", 16).or()
                    .eq("progressStatus", 14);

            deleteBuilder.delete();

            // Then reads the current user's rows, excluding controlOption 3 and those five
            // statuses.
            return dao.queryBuilder()
                    .where().eq("userId", AccountUtil.getCurrentUser().getId())
                    .and().ne("controlOption", 3)
                    .and().ne("progressStatus", 11)
                    .and().ne("progressStatus", 13)
                    .and().ne("progressStatus", 12)
                    .and().ne("progressStatus", 14)
                    .and().ne("progressStatus", 16)
                    .query();
        } catch (Exception e) {
            // Any failure, such as a database error or a missing current user, gives an empty
            // local list.
            return new LinkedList<>();
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        TraingCardDBModel t1 = (TraingCardDBModel) o1;
        TraingCardDBModel t2 = (TraingCardDBModel) o2;
        // Descending by release date: t1 = 100, t2 = 200 gives 100, so 1 is returned and t1 sorts
        // after t2.
        long result = t2.getReleaseDate() - t1.getReleaseDate();
        return result > 0 ? 1 : result == 0 ? 0 : -1;
    }

    @Override
    public boolean equal(Object o1, Object o2) {
        TraingCardDBModel t1 = (TraingCardDBModel) o1;
        TraingCardDBModel t2 = (TraingCardDBModel) o2;
        // A match on either id or goodsId makes two cards the same item.
        return t1.getId().equals(t2.getId()) || t1.getGoodsId().equals(t2.getGoodsId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCopyTraingCardFinish event) {
        // Only result code 1 reloads the list.
        if (event.getResultCode() == 1) {
            cdv.refresh();
        }
    }

    @Override
    public void setFilter(Integer filter) {
        // Storing the filter before posting lets the refresh read it.
        this.filter = filter;
        EventBus.getDefault().post(EventMMTraingCardFilter.newBuilder().build());
    }
}
