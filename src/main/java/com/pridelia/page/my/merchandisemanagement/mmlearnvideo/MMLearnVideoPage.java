/*
 * Shows learn-video merchandise as one list in a LocalServerCommonDataView, supplying it with a
 * paged server request (call), a parser that turns server moments into LearnVideoModel rows
 * (handleResponse), a local database query (query), and ordering and identity rules (compare,
 * equal). Each moment's server status becomes a progressStatus value, using the same table in
 * handleResponse and in the status-change event handler. query deletes exactly those
 * server-derived values from the local table. setFilter stores the filter and triggers a refresh
 * through an event, and item clicks choose the next screen from progressStatus.
 */
package com.pridelia.page.my.merchandisemanagement.mmlearnvideo;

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
import com.pridelia.base.db.dao.LearnVideoModelDao;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.eventbus.EventMMLearnVideoFilter;
import com.pridelia.base.eventbus.EventMMPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventServerChangeMomentStatus;
import com.pridelia.model.Page;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.MMFilterable;
import com.pridelia.page.my.merchandisemanagement.mmlearnvideo.adapter.MMLearnVideoAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.LocalServerCommonDataView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MMLearnVideoPage extends BaseFragment implements MMFilterable, CommonDataView.RetrofitStub, LocalServerCommonDataView.OperationStub {
    /**
     * 0.全部1.上架 2.未上架3.待审核 4.审核拒绝
     */
    public static final int MOMENT_FILTER_ALL = 0;
    public static final int MOMENT_FILTER_PUBLISHED = 1;
    public static final int MOMENT_FILTER_NOT_PUBLISHED = 2;
    public static final int MOMENT_FILTER_IN_REVIEW = 3;
    public static final int MOMENT_FILTER_REJECTED = 4;
    @BindView(R.id.cdv)
    LocalServerCommonDataView cdv;
    Unbinder unbinder;
    MMLearnVideoAdapter mmLearnVideoAdapter;
    Dao<LearnVideoModel, String> learnVideoModelDao;
    /**
     * Filter code from the pager; null behaves like no filter, so call asks for all statuses and
     * query returns local rows.
     */
    Integer filter = null;


    public static MMLearnVideoPage newInstance() {
        MMLearnVideoPage mmLearnVideoPage = new MMLearnVideoPage();
        // The @Subscribe handlers below only receive events while the page is registered on the
        // event bus.
        mmLearnVideoPage.setAutoRegisterEventBus(true);
        return mmLearnVideoPage;
    }


    /**
     * setFilter posts this event after storing filter, so the refresh runs on the main thread with
     * call and query already seeing the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMLearnVideoFilter event) {
        cdv.refresh();

    }

    /**
     * Sticky, so the last posted update is delivered even if it was posted before registration;
     * forwarding needs mmLearnVideoAdapter, which exists only after onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMMPublishProgressStatusUpdate event) {
        //单个修改发布进度状态通知
        mmLearnVideoAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_mmlearn_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        learnVideoModelDao = LearnVideoModelDao.getDao();
        mmLearnVideoAdapter = new MMLearnVideoAdapter(getActivity());
        // This page serves as both the server stub and the local operation stub, so cdv calls back
        // into call, handleResponse, query, compare and equal.
        cdv.config(mmLearnVideoAdapter, this, this);
        mmLearnVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LearnVideoModel learnVideoModel = mmLearnVideoAdapter.getItem(position);
                // Statuses 1 to 5, 7, 8 and 10 reopen the upload page for that item with
                // parentType 1; 16 only shows a toast; any other value, including the
                // server-derived 11 to 14, opens the item's own router link.
                switch (learnVideoModel.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10: {
                        //本地发布流程未完成，进入上传页面
                        ARouter.getInstance().build("/publish/uploadFile/UploadFilePage").withString("parentId", learnVideoModel.getId()).withInt("parentType", 1).navigation();
                        break;
                    }
                    case 16:
                        //转码中
                        ToastX.show(R.string.server_transcoding);
                        break;
                    default: {
                        Router.start(learnVideoModel.getRouter());
                        break;
                    }

                }

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter first lets the RecyclerView release its item views; unbind runs
        // last so cdv is still bound here.
        cdv.getRecyclerView().setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Starts the first load through cdv, which uses the stubs configured in onCreateView.
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Maps pager filter codes to server moment filters, e.g. filter 12 sends
        // MOMENT_FILTER_IN_REVIEW (3); null or any code outside 11 to 14 asks for all.
        Integer momentFilter = MOMENT_FILTER_ALL;
        if (filter != null) {
            switch (filter) {
                case 11:
                    //未发布
                    momentFilter = MOMENT_FILTER_NOT_PUBLISHED;
                    break;
                case 12:
                    //审核中
                    momentFilter = MOMENT_FILTER_IN_REVIEW;
                    break;
                case 13:
                    //已发布
                    momentFilter = MOMENT_FILTER_PUBLISHED;
                    break;
                case 14:
                    //审核拒绝
                    momentFilter = MOMENT_FILTER_REJECTED;
                    break;
                default:
                    break;
            }

        }
        // Requests pages of 20 moments, restricted to the video_course subject.
        return ApiManager.getService().merchandiseManagementMoment(20l, currentPage, Arrays.asList("video_course"), momentFilter);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        // Any parse or missing-field failure below, such as a moment without a commodity backup or
        // media summary, lands in the catch and is reported as an error result carrying the
        // exception message.
        try {
            Page pm = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(pm.getContent())) {
                // Page content holds the moments as a JSON array string; empty or null content
                // adds no rows but still returns the page count.
                momentList.addAll(JSON.parseArray(pm.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                Moment serverMoment = new Moment(moment);
                int progressStatus;
                // Server status to progressStatus: 0 to 12, 1 and 3 to 13, 2 to 14, 6 to 16, and
                // 4, 5 or anything else to 11; the status-change handler repeats this table, so
                // both must change together.
                switch (serverMoment.getStatus()) {
                    case 0: {
                        //待发布
                        progressStatus = 12;
                        break;
                    }
                    case 1: {
                        //已上架
                        progressStatus = 13;

                        break;
                    }

                    case 2: {
                        //待上架
                        progressStatus = 14;
                        break;
                    }
                    case 3: {
                        //下架
                        progressStatus = 13;
                        break;
                    }
                    case 4: {
                        //审核失败
                        progressStatus = 11;
                        break;
                    }
                    case 5: {
                        //审核失败
                        progressStatus = 11;
                        break;
                    }
                    case 6: {
                        //转码中
                        progressStatus = 16;
                        break;
                    }
                    default: {
                        progressStatus = 11;
                    }
                }
                for (TagBackup tagBackup : serverMoment.getTags()) {
                    if (tagBackup != null) {
                        if (tagBackup.getId().equals(serverMoment.getCategoryId())) {

                            String groupName = tagBackup.getName() == null ? null : tagBackup.getName();
                            String subGroupType = tagBackup.getSubGroupType() == null ? null : tagBackup.getSubGroupType();
                            String subGroupName = tagBackup.getSubGroupName() == null ? null : tagBackup.getSubGroupName();
                            break;
                        }
                    }
                }
                // Cover falls back to an empty string when there are no images; id and goodsId
                // both take the moment id, which equal and the status-change handler match on.
                resultList.add(LearnVideoModel.newBuilder().title(serverMoment.getTitle()).rejectReason(serverMoment.getRemark()).coverUrl(ListUtil.isEmpty(serverMoment.getCover()) ? "" : serverMoment.getCover().get(0)).introduction(serverMoment.getSummary()).price(serverMoment.getCommodityBackup().getPrice().doubleValue()).goodsId(serverMoment.getId()).id(serverMoment.getId()).progressStatus(progressStatus).releaseDate(serverMoment.getOnsellTime()).videoNum(serverMoment.getMediaSummary().getCount()).build());
            }

            return new CommonDataView.HandleResult(pm.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }

    @Override
    public List query() {
        // Local rows only appear with no filter or filter 11; every other filter shows server rows
        // only.
        if (filter != null && filter != 11) {
            return new LinkedList<>();
        } else {
            try {
                //删除不合格的数据
                DeleteBuilder<LearnVideoModel, String> deleteBuilder = learnVideoModelDao.deleteBuilder();
                // Statuses 11, 12, 13, 14 and 16 are exactly the values handleResponse assigns to
                // server rows, so deleting them leaves only items still in the local publish flow.
                deleteBuilder.where().eq("progressStatus", 11).or().eq("progressStatus", 13).or().eq("progressStatus", 12).or().eq("progressStatus", 16).or().eq("progressStatus", 14);
                deleteBuilder.delete();
                // Keeps the current user's rows whose controlOption is not 3, again excluding the
                // server-derived statuses; any database error yields an empty list instead of a
                // failure.
                return learnVideoModelDao.queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("controlOption", 3).and().ne("progressStatus", 11).and().ne("progressStatus", 13).and().ne("progressStatus", 12).and().ne("progressStatus", 14).and().ne("progressStatus", 16).query();
            } catch (Exception e) {
                return new LinkedList();
            }
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Newest release date first: o1 at 100 and o2 at 200 gives 100, so returning 1 places o1
        // after o2; returning the sign rather than casting the long difference avoids int
        // overflow.
        long def = ((LearnVideoModel) o2).getReleaseDate() - ((LearnVideoModel) o1).getReleaseDate();
        if (def > 0) {
            return 1;
        } else if (def == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equal(Object o1, Object o2) {
        LearnVideoModel e1 = (LearnVideoModel) o1;
        LearnVideoModel e2 = (LearnVideoModel) o2;
        // A match on either id or goodsId counts, so a local row whose goodsId equals a moment id
        // matches the server row built from that moment, whose id and goodsId both hold it.
        if (e1.getId().equals(e2.getId()) || e1.getGoodsId().equals(e2.getGoodsId())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setFilter(Integer filter) {
        this.filter = filter;
        // The default bus delivers this to every subscribed page instance, and each one refreshes;
        // call and query read the stored filter during that refresh.
        EventBus.getDefault().post(EventMMLearnVideoFilter.newBuilder().build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventServerChangeMomentStatus event) {
        // Only video_course moments concern this page; e.g. target status 6 becomes 16, so a later
        // click shows the transcoding toast.
        if (event.getSubject().equals("video_course")) {
            int progressStatus;
            switch (event.getTargetStatus()) {
                case 0: {
                    //待发布
                    progressStatus = 12;
                    break;
                }
                case 1: {
                    //已上架
                    progressStatus = 13;

                    break;
                }

                case 2: {
                    //待上架
                    progressStatus = 14;
                    break;
                }
                case 3: {
                    //下架
                    progressStatus = 13;
                    break;
                }
                case 4: {
                    //审核失败
                    progressStatus = 11;
                    break;
                }
                case 5: {
                    //审核失败
                    progressStatus = 11;
                    break;
                }
                case 6: {
                    //转码中
                    progressStatus = 16;
                    break;
                }
                default:
                    progressStatus = 11;
            }

            // Updates only the first loaded row whose goodsId equals the moment id; moments not in
            // the loaded list are ignored.
            int MSize = mmLearnVideoAdapter.getData().size();
            for (int i = 0; i < MSize; i++) {
                LearnVideoModel e = mmLearnVideoAdapter.getItem(i);
                if (event.getMomentId().equals(e.getGoodsId())) {
                    e.setProgressStatus(progressStatus);
                    e.setRejectReason(event.getMessage());

                    try {
                        // Persists the new status locally too; a database error is swallowed, and
                        // setData still replaces row i so the adapter redraws it.
                        LearnVideoModelDao.getDao().update(e);
                    } catch (SQLException ex) {
                    }
                    mmLearnVideoAdapter.setData(i, e);
                    break;
                }
            }
        }
    }
}
