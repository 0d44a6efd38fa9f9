/*
 * Lists the current user's major-course merchandise by merging rows from a local ORMLite table
 * with pages fetched from the server, both shown in one LocalServerCommonDataView. The view calls
 * back into this fragment through both stub interfaces: call builds each server request,
 * handleResponse turns the JSON page into MajorCourseDBModel rows, query supplies the local rows,
 * and compare and equal give the ordering and identity checks. The filter field is shared state:
 * setFilter stores it and posts EventMMMajorCourseFilter, and the handler for that event refreshes
 * the view so call and query read the new value. Other EventBus handlers pass upload progress on
 * to the adapter's own bus and patch one item when the server reports a status change.
 */
package com.pridelia.page.my.merchandisemanagement.mmmajorcourse;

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
import com.pridelia.base.db.dao.MajorCourseDBModelDao;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.eventbus.EventCopyMajorCourseFinish;
import com.pridelia.base.eventbus.EventMMMajorCourseFilter;
import com.pridelia.base.eventbus.EventMMPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventMMUploadUpdate;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventServerChangeMomentStatus;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.MMFilterable;
import com.pridelia.page.my.merchandisemanagement.mmmajorcourse.adapter.MMMajorCourseAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.LocalServerCommonDataView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MMMajorCoursePage extends BaseFragment implements MMFilterable, CommonDataView.RetrofitStub,
        LocalServerCommonDataView.OperationStub {

    /**
     * MOMENT_FILTER_ALL (0) is the status call sends when no filter is set or the filter matches
     * none of its cases.
     */
    public static final int MOMENT_FILTER_ALL = 0;
    public static final int MOMENT_FILTER_PUBLISHED = 1;
    public static final int MOMENT_FILTER_NOT_PUBLISHED = 2;
    public static final int MOMENT_FILTER_IN_REVIEW = 3;
    public static final int MOMENT_FILTER_REJECTED = 4;
    /**
     * Assigned in onCreateView, so query must not run before the view is created.
     */
    Dao<MajorCourseDBModel, String> dao;
    /**
     * Null means no filter; call maps 11 to 14 onto server statuses, and query returns local rows
     * only for null or 11.
     */
    Integer filter = null;
    @BindView(R.id.cdv)
    LocalServerCommonDataView cdv;
    MMMajorCourseAdapter mmMajorCourseAdapter;
    Unbinder unbinder;

    public static MMMajorCoursePage newInstance() {
        MMMajorCoursePage mmMajorCoursePage = new MMMajorCoursePage();
        mmMajorCoursePage.setAutoRegisterEventBus(true);
        return mmMajorCoursePage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMMajorCourseFilter event) {
        // Posted by setFilter; the refresh is how a changed filter reaches call and query.
        cdv.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMUploadUpdate event) {
        // Relays the upload change onto the adapter's own bus so its items can redraw their
        // progress.
        mmMajorCourseAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMPublishProgressStatusUpdate event) {
        mmMajorCourseAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_mmmajor_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Set before the data view is configured, because query reads this DAO.
        dao = MajorCourseDBModelDao.getDao();

        mmMajorCourseAdapter = new MMMajorCourseAdapter(getActivity());

        // This fragment is passed as both the request stub and the local-operation stub.
        cdv.config(mmMajorCourseAdapter, this, this);

        mmMajorCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MajorCourseDBModel majorCourseDBModel = mmMajorCourseAdapter.getItem(position);

                // these progress states do nothing on click
                switch (majorCourseDBModel.getProgressStatus()) {

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        break;
                    // 16 is the status the server-event handler assigns for target status 6; the
                    // item is still transcoding, so only a toast is shown.
                    case 16:
                        ToastX.show(R.string.server_transcoding);
                        break;
                    // Any other status, for example 11 to 14, opens the item's route.
                    default:
                        Router.start(majorCourseDBModel.getRouter());
                        break;
                }

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached while cdv is still bound; after unbind below, cdv is null.
        cdv.getRecyclerView().setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Starts the first load through the data view.
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // map the page filter to the server's moment status filter
        Integer status = MOMENT_FILTER_ALL;
        // Trace: filter 11 sends status 2, 12 sends 3, 13 sends 1, 14 sends 4; null or any other
        // value keeps 0.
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
        // Requests pages of 20 for the "major_course" subject, passing the current page through
        // unchanged.
        return ApiManager.getService().merchandiseManagementMoment(20L, currentPage,
                Arrays.asList("major_course"), status, 1);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            // Content holds a JSON array as a string; when it is empty no rows are added, but the
            // result still carries the page count.
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            Moment moment;
            for (Iterator<Moment> it = momentList.iterator(); it.hasNext(); ) {
                moment = it.next();
                // Each parsed Moment is copied through its copy constructor before it is turned
                // into a table row.
                moment = new Moment(moment);

                resultList.add(MajorCourseDBModel.parse(moment));
            }

            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            // Any failure, including a null page, becomes an error result; rows added before the
            // failure stay in resultList.
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

    @Override
    public List query() {
        // For any filter other than null or 11 no local rows are shown, so the list holds only
        // server items.
        if (filter != null && filter != 11) return new LinkedList<MajorCourseDBModel>();
        try {
            // Removes every local row whose status is 11, 12, 13, 14 or 16, whatever its userId,
            // since rows in those states come from the server.
            DeleteBuilder<MajorCourseDBModel, String> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("progressStatus", 11).or()
                    .eq("progressStatus", 13).or()
                    .eq("progressStatus", 12).or()
                    .eq("progressStatus", 16).or()
                    .eq("progressStatus", 14);

            deleteBuilder.delete();

            // Returns the current user's remaining rows, leaving out controlOption 3 and the same
            // five statuses.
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
            // A database error, or a failure reading the current user, yields an empty local list.
            return new LinkedList<>();
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        MajorCourseDBModel t1 = (MajorCourseDBModel) o1;
        MajorCourseDBModel t2 = (MajorCourseDBModel) o2;
        // Newer release dates sort first: t1 = 100 and t2 = 200 give 100, so 1 is returned and t1
        // goes after t2; the sign is taken from the long difference rather than casting it to int.
        long result = t2.getReleaseDate() - t1.getReleaseDate();
        return result > 0 ? 1 : result == 0 ? 0 : -1;
    }

    @Override
    public boolean equal(Object o1, Object o2) {
        MajorCourseDBModel t1 = (MajorCourseDBModel) o1;
        MajorCourseDBModel t2 = (MajorCourseDBModel) o2;
        // Two items count as the same if either their ids or their goodsIds are equal.
        return t1.getId().equals(t2.getId()) || t1.getGoodsId().equals(t2.getGoodsId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCopyMajorCourseFinish event) {
        // Only result code 1 triggers a reload.
        if (event.getResultCode() == 1) {
            cdv.refresh();
        }
    }

    @Override
    public void setFilter(Integer filter) {
        // The filter is stored before the event is posted, so the refresh triggered by that event
        // sees the new value.
        this.filter = filter;
        EventBus.getDefault().post(EventMMMajorCourseFilter.newBuilder().build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventServerChangeMomentStatus event) {
        // Events for other subjects are ignored.
        if (event.getSubject().equals("major_course")) {
            int progressStatus;
            // Maps the server target status to a progress status: 0 gives 12, 1 and 3 give 13, 2
            // gives 14, 6 gives 16, and 4, 5 or any other value give 11.
            switch (event.getTargetStatus()) {
                case 0:
                    progressStatus = 12;
                    break;
                case 1:
                    progressStatus = 13;
                    break;
                case 2:
                    progressStatus = 14;
                    break;
                case 3:
                    progressStatus = 13;
                    break;
                case 4:
                    progressStatus = 11;
                    break;
                case 5:
                    progressStatus = 11;
                    break;
                case 6:
                    progressStatus = 16;
                    break;
                default:
                    progressStatus = 11;
            }

            // Patches only the first adapter item whose goodsId equals the event's moment id, then
            // stops.
            for (int i = 0, upLimit = mmMajorCourseAdapter.getData().size(); i < upLimit; i++) {
                final MajorCourseDBModel majorCourseDBModel = mmMajorCourseAdapter.getItem(i);
                if (event.getMomentId().equals(majorCourseDBModel.getGoodsId())) {
                    majorCourseDBModel.setProgressStatus(progressStatus);
                    majorCourseDBModel.setRejectReason(event.getMessage());
                    try {
                        // A failed database write is ignored and the adapter row is still updated;
                        // all the statuses set here are ones the next query deletes locally.
                        MajorCourseDBModelDao.getDao().update(majorCourseDBModel);
                    } catch (SQLException e) {
                    }

                    mmMajorCourseAdapter.setData(i, majorCourseDBModel);
                    break;
                }
            }

        }
    }
}
