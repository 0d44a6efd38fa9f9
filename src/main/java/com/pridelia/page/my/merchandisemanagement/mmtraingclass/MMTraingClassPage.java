/*
 * Shows the current user's training-class merchandise in a LocalServerCommonDataView that combines
 * a paged server list with rows from the local TraingClassDBModel table. cdv fetches server pages
 * through call() and handleResponse(), loads local rows through query(), and uses compare() and
 * equal() to order and match items from both sources. The filter field is the shared state:
 * setFilter() stores it and posts an event whose handler refreshes cdv, so the next call() and
 * query() read the new value. onCreateView() must run before any data or event method, since it
 * sets cdv, dao and the adapter they use.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingclass;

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
import com.pridelia.base.db.dao.TraingClassDBModelDao;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.base.eventbus.EventCopyTraingClassFinish;
import com.pridelia.base.eventbus.EventMMPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventMMTraingClassFilter;
import com.pridelia.base.eventbus.EventMMUploadUpdate;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.MMFilterable;
import com.pridelia.page.my.merchandisemanagement.mmtraingclass.adapter.MMTraingClassAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.LocalServerCommonDataView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MMTraingClassPage extends BaseFragment implements MMFilterable, CommonDataView.RetrofitStub,
        LocalServerCommonDataView.OperationStub {
    /**
     * Server-side filter codes sent as the fourth argument of merchandiseManagementMoment; call()
     * picks one of them from the page filter.
     */
    public static final int MOMENT_FILTER_ALL = 0;
    public static final int MOMENT_FILTER_PUBLISHED = 1;
    public static final int MOMENT_FILTER_NOT_PUBLISHED = 2;
    public static final int MOMENT_FILTER_IN_REVIEW = 3;
    public static final int MOMENT_FILTER_REJECTED = 4;

    /**
     * Set by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so it is
     * only usable while the view exists.
     */
    @BindView(R.id.cdv)
    LocalServerCommonDataView cdv;

    /**
     * Obtained in onCreateView; query() reads it, so local loading depends on the view having been
     * created first.
     */
    Dao<TraingClassDBModel, String> dao;
    Unbinder unbinder;
    MMTraingClassAdapter mmTraingClassAdapter;
    /**
     * Null means no filter; values 11 to 14 are the ones call() translates, and query() returns
     * local rows only when this is null or 11.
     */
    Integer filter = null;

    public static MMTraingClassPage newInstance() {
        MMTraingClassPage mmTraingClassPage = new MMTraingClassPage();
        mmTraingClassPage.setAutoRegisterEventBus(true);
        return mmTraingClassPage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMTraingClassFilter event) {
        // Reached through setFilter(); calling refresh here is how a newly stored filter is
        // applied to the list.
        cdv.refresh();
    }

    /**
     * This handler and the next both re-post their event as EventPublishProgressStatusUpdate on
     * the adapter's own bus; mmTraingClassAdapter is null until onCreateView, so an earlier event
     * would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMUploadUpdate event) {
        mmTraingClassAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMPublishProgressStatusUpdate event) {
        mmTraingClassAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_mmtraing_class, container, false);

        unbinder = ButterKnife.bind(this, view);

        dao = TraingClassDBModelDao.getDao();

        mmTraingClassAdapter = new MMTraingClassAdapter(getActivity());

        // The fragment is passed twice, as the server stub and as the local-operation stub, so cdv
        // calls back into call, handleResponse, query, compare and equal of this fragment.
        cdv.config(mmTraingClassAdapter, this, this);

        mmTraingClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TraingClassDBModel traingClassDBModel = mmTraingClassAdapter.getItem(position);
                // Items still being processed locally are not clickable
                switch (traingClassDBModel.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10: {
                        break;
                    }
                    // Status 16 only shows a transcoding toast; every status not listed above,
                    // including 11 to 14, falls to default and opens the item's router target.
                    case 16: {
                        ToastX.show(R.string.server_transcoding);
                        break;
                    }
                    default: {
                        Router.start(traingClassDBModel.getRouter());
                        break;
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached while cdv is still bound; unbind runs after super and nulls cdv,
        // so it has to come last.
        cdv.getRecyclerView().setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // A null filter or any value outside 11 to 14 leaves ALL; for example, filter 12 selects
        // MOMENT_FILTER_IN_REVIEW, so 3 is sent.
        Integer momentFilter = MOMENT_FILTER_ALL;
        if (filter == null) {
            momentFilter = MOMENT_FILTER_ALL;
        } else {
            // Map the page filter to the server-side moment filter
            switch (filter) {
                case 11: {
                    momentFilter = MOMENT_FILTER_NOT_PUBLISHED;
                    break;
                }
                case 12: {
                    momentFilter = MOMENT_FILTER_IN_REVIEW;
                    break;
                }
                case 13: {
                    momentFilter = MOMENT_FILTER_PUBLISHED;
                    break;
                }
                case 14: {
                    momentFilter = MOMENT_FILTER_REJECTED;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return ApiManager.getService().merchandiseManagementMoment(100L, currentPage, Arrays.asList(new String[]{"training_course"}), momentFilter, 1);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            // Any failure here, including a null page or malformed JSON, becomes an error result
            // carrying the exception message; rows converted before a failure stay in resultList.
            Page page = JSON.parseObject(respJson, Page.class);

            List<Moment> momentList = new LinkedList<>();
            // Null or empty content is not an error: no rows are added and the result still
            // reports the total page count.
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                // Each server moment is rebuilt through new Moment(moment), then converted to the
                // same TraingClassDBModel type that query() returns, so compare() and equal() can
                // handle server and local items alike.
                Moment record = new Moment(moment);
                resultList.add(TraingClassDBModel.parse(record));
            }
            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

    @Override
    public List query() {
        // Local rows appear only with no filter or filter 11; every other filter yields an empty
        // local list, which leaves just the server results.
        if (filter == null || filter == 11) {
            try {
                // Drop local records that are already finished on the server, then load the rest
                DeleteBuilder<TraingClassDBModel, String> deleteBuilder = dao.deleteBuilder();
                // Deletes rows with status 11, 12, 13, 14 or 16 for every user, since this where
                // clause has no userId condition.
                deleteBuilder.where().eq("progressStatus", 11)
                        .or().eq("progressStatus", 13)
                        .or().eq("progressStatus", 12)
                        .or().eq("progressStatus", 16)
                        .or().eq("progressStatus", 14);
                deleteBuilder.delete();
                // Returns the current user's remaining rows, skipping controlOption 3 and the same
                // five statuses; any exception, in the delete or the query, gives an empty list
                // instead.
                return dao.queryBuilder().where()
                        .eq("userId", AccountUtil.getCurrentUser().getId())
                        .and()
                        .ne("controlOption", 3)
                        .and()
                        .ne("progressStatus", 11)
                        .and()
                        .ne("progressStatus", 13)
                        .and()
                        .ne("progressStatus", 12)
                        .and()
                        .ne("progressStatus", 14)
                        .and()
                        .ne("progressStatus", 16)
                        .query();
            } catch (Exception e) {
                return new LinkedList();
            }
        } else {
            return new LinkedList();
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Sorts by release date, newest first: with o1 at 100 and o2 at 200, delta is 100, so 1 is
        // returned and o1 goes after o2. Returning only the sign of the long delta avoids
        // truncating it to int.
        long delta = ((TraingClassDBModel) o2).getReleaseDate() - ((TraingClassDBModel) o1).getReleaseDate();
        return delta > 0l ? 1 : (delta == 0l ? 0 : -1);
    }

    @Override
    public boolean equal(Object o1, Object o2) {
        TraingClassDBModel traingClassDBModel1 = (TraingClassDBModel) o1;
        TraingClassDBModel traingClassDBModel2 = (TraingClassDBModel) o2;
        // Two items match when either their ids or their goods ids are equal, so a server item and
        // a local row that share a goodsId count as the same.
        return traingClassDBModel1.getId().equals(traingClassDBModel2.getId())
                || (traingClassDBModel1.getGoodsId().equals(traingClassDBModel2.getGoodsId()));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCopyTraingClassFinish event) {
        // Only result code 1 reloads the list; any other code is ignored.
        if (event.getResultCode() == 1) {
            cdv.refresh();
        }
    }


    @Override
    public void setFilter(Integer filter) {
        // The filter is stored before the event is posted on the default bus, because the
        // EventMMTraingClassFilter handler above refreshes on the main thread and reads it then.
        this.filter = filter;
        EventBus.getDefault().post(EventMMTraingClassFilter.newBuilder().build());
    }
}
