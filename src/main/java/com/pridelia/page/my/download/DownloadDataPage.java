/*
 * Shows one filtered list of the current user's download records and lets the user open,
 * batch-delete or add local videos to it. Rows are DownloadModel records loaded by QueryTask in
 * the background and handed to DownloadModelAdapter; each record's files are DownloadFile rows
 * linked by parentId. Deletion never removes rows: it sets controlOption to 3 or 4 on a model and
 * its files, and every query here excludes those two values. Edit mode and progress updates arrive
 * on a per-page EventBus that is registered in onViewCreated and unregistered in onDestroyView,
 * and picked local videos become new records through MergeSelectedTask.
 */
package com.pridelia.page.my.download;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.page.my.download.adapter.DownloadModelAdapter;
import com.pridelia.page.my.download.event.EventAddLocalVideo;
import com.pridelia.page.my.download.event.EventRefreshDownloadProgress;
import com.pridelia.page.my.download.event.EventToggleEdit;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.VideoUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadDataPage extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.selectAllIv)
    ImageView selectAllIv;
    @BindView(R.id.selectAllBtn)
    TextView selectAllBtn;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.editLayout)
    ConstraintLayout editLayout;
    @BindView(R.id.addLocalVideoBtn)
    ImageView addLocalVideoBtn;


    /**
     * Holds the list that the select, delete and merge code reads and changes in place; it is
     * created anew each time the view is created.
     */
    DownloadModelAdapter downloadModelAdapter;

    /**
     * Starts at FILTER_TYPE_ALL; onCreateView overwrites it from the arguments whenever they are
     * present.
     */
    int filterType = 1;
    /**
     * QueryTask maps these to modelType values: 2 reads modelType 1, 3 reads modelType 2 and 4
     * reads modelType 5, and doBatchDelete marks rows with 4 instead of 3 only under
     * FILTER_TYPE_LOCAL_VIDEO.
     */
    public static final int FILTER_TYPE_ALL = 1;
    public static final int FILTER_TYPE_LEARN_VIDEO = 2;
    public static final int FILTER_TYPE_NORMAL_VIDEO = 3;
    public static final int FILTER_TYPE_LOCAL_VIDEO = 4;

    /**
     * Set only by the EventToggleEdit handler; it is copied onto the listed models and onto every
     * new local record.
     */
    boolean edit = false;

    /**
     * A bus built apart from EventBus.getDefault(), so only events posted to this instance,
     * obtained through getEventBus, reach this page's handlers.
     */
    EventBus eventBus=EventBus.builder().build();

    public DownloadDataPage() {
    }

    /**
     * The filter is kept in a field and in the fragment arguments.
     */
    public static DownloadDataPage newInstance(int filterTYpe) {
        DownloadDataPage page = new DownloadDataPage();
        page.setFilterType(filterTYpe);
        // The arguments survive when the system recreates the fragment through the empty
        // constructor, where the field alone would fall back to 1.
        Bundle args = new Bundle();
        args.putInt("filterType", filterTYpe);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_download_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever
            // setFilterType stored.
            filterType = getArguments().getInt("filterType", filterType);
        }

        // Only the local-video list offers the add button; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if (filterType == FILTER_TYPE_LOCAL_VIDEO) {
            addLocalVideoBtn.setVisibility(View.VISIBLE);
        } else {
            addLocalVideoBtn.setVisibility(View.INVISIBLE);
        }
        downloadModelAdapter = new DownloadModelAdapter(getActivity());

        mainRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // setEmptyView with a layout id inflates into the bound RecyclerView, so binding has to
        // come first.
        downloadModelAdapter.bindToRecyclerView(mainRv);
        downloadModelAdapter.setEmptyView(R.layout.standard_empty_layout);
        downloadModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownloadModel downloadModel = downloadModelAdapter.getItem(position);
                // Outside edit mode a tap opens the record; in edit mode it only toggles
                // selection.
                if (!downloadModel.isEdit()) {
                    switch (downloadModel.getModelType()) {
                        // modelType 1 always opens the detail page, passing the model id as
                        // parentId so the page can look up its files.
                        case 1: {
                            ARouter.getInstance().build("/my/download/DownloadDetailPage")
                                    .withString("title", downloadModel.getTitle())
                                    .withInt("parentType", downloadModel.getModelType())
                                    .withString("parentId", downloadModel.getId())
                                    .navigation();

                            break;
                        }
                        case 2: {
                            // progress status 7: download finished, play directly
                            if (downloadModel.getProgressStatus() != 7) {
                                ARouter.getInstance().build("/my/download/DownloadDetailPage")
                                        .withString("title", downloadModel.getTitle())
                                        .withInt("parentType", downloadModel.getModelType())
                                        .withString("parentId", downloadModel.getId())
                                        .navigation();
                                break;
                            } else {
                                try {
                                    // Finds this model's finished files that are not marked
                                    // deleted; only the first match is played.
                                    List<DownloadFile> downloadFileList = DownloadFileDao.getDao().queryBuilder().where()
                                            .eq("parentId", downloadModel.getId())
                                            .and()
                                            .ne("controlOption", 3)
                                            .and()
                                            .ne("controlOption", 4)
                                            .and()
                                            .eq("progressStatus", 7)
                                            .query();

                                    // Throwing here sends the not_found_video message through the
                                    // catch block as a toast instead of navigating.
                                    if (ListUtil.isEmpty(downloadFileList)) {
                                        throw new Exception(StringUtils.getString(R.string.not_found_video));
                                    }

                                    DownloadFile downloadFile = downloadFileList.get(0);

                                    List<PlayerInfo> playList = new ArrayList<>();
                                    // Uses the local cover when it is set and falls back to the
                                    // remote one when it is empty or null.
                                    playList.add(PlayerInfo.newBuilder()
                                            .cover(TextUtils.isEmpty(downloadFile.getCoverLocalUrl()) ? downloadFile.getCoverRemoteUrl() : downloadFile.getCoverLocalUrl())
                                            .isFree(true)
                                            .path(downloadFile.getFileLocalUrl())
                                            .title(downloadFile.getTitle())
                                            .build());
                                    // The player gets a one-item playlist plus the model id and
                                    // file id.
                                    ARouter.getInstance().build("/player/PlayerPage")
                                            .withSerializable("playList", (Serializable) playList)
                                            .withString("modelId", downloadModel.getId())
                                            .withInt("fileId", downloadFile.getId())
                                            .navigation();
                                } catch (Exception ex) {
                                    ToastX.show(ex);
                                }
                            }

                            break;
                        }
                        // modelType 5 records are created by MergeSelectedTask with progressStatus
                        // 7, so this branch skips the status check and plays straight away.
                        case 5: {
                            try {
                                List<DownloadFile> downloadFileList = DownloadFileDao.getDao().queryBuilder().where()
                                        .eq("parentId", downloadModel.getId())
                                        .and()
                                        .ne("controlOption", 3)
                                        .and()
                                        .ne("controlOption", 4)
                                        .and()
                                        .eq("progressStatus", 7)
                                        .query();

                                if (ListUtil.isEmpty(downloadFileList)) {
                                    throw new Exception(StringUtils.getString(R.string.not_found_video));
                                }

                                DownloadFile downloadFile = downloadFileList.get(0);

                                List<PlayerInfo> playList = new ArrayList<>();
                                playList.add(PlayerInfo.newBuilder()
                                        .cover(TextUtils.isEmpty(downloadFile.getCoverLocalUrl()) ? downloadFile.getCoverRemoteUrl() : downloadFile.getCoverLocalUrl())
                                        .isFree(true)
                                        .path(downloadFile.getFileLocalUrl())
                                        .title(downloadFile.getTitle())
                                        .build());
                                ARouter.getInstance().build("/player/PlayerPage")
                                        .withSerializable("playList", (Serializable) playList)
                                        .withString("modelId", downloadModel.getId())
                                        .withInt("fileId", downloadFile.getId())
                                        .navigation();
                            } catch (Exception ex) {
                                ToastX.show(ex);
                            }

                            break;
                        }
                    }
                } else {
                    // setData replaces the row at this position and redraws it; the icon is then
                    // recomputed, so selecting the last unselected of 3 rows switches it to the
                    // selected image.
                    downloadModel.setSelected(!downloadModel.isSelected());
                    downloadModelAdapter.setData(position, downloadModel);
                    updateSelectAllIv();
                }
            }
        });
        return view;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The isRegistered check makes repeated calls harmless, and any exception from registering is
     * ignored.
     */
    public void registerEventBus(){
        try{
            if(!eventBus.isRegistered(this)){
                eventBus.register(this);
            }
        }catch(Exception ex){}
    }

    public void unregisterEventBus(){
        try{
            if(eventBus.isRegistered(this)){
                eventBus.unregister(this);
            }
        }catch(Exception ex){}
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before the first query means a sticky EventToggleEdit is handled at once,
        // setting edit and the layout before the list loads.
        registerEventBus();
        query();

        DownloadUtil.startDownload();
    }

    /**
     * True only for a non-empty list where every row is selected: 3 rows with 2 selected gives
     * false, and an empty list also gives false, so the icon stays on the normal image.
     */
    public boolean checkAllSelected(){
        if (!ListUtil.isEmpty(downloadModelAdapter.getData())){
            for(DownloadModel downloadModel:downloadModelAdapter.getData()){
                if (!downloadModel.isSelected()){
                    return false;
                }
            }
        }else{
            return false;
        }

        return true;
    }

    public void updateSelectAllIv(){
        if (checkAllSelected()){
            selectAllIv.setImageResource(R.drawable.order_screen_selected);
        }else{
            selectAllIv.setImageResource(R.drawable.order_screen_normal);
        }
    }


    /**
     * Each call starts a new task whose result replaces the adapter data wholesale.
     */
    public void query() {
        (new QueryTask(getActivity())).execute();
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops handlers from touching views that unbind is about to set to
        // null.
        unregisterEventBus();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Loads rows for the current filter off the main thread; doInBackground fills
     * downloadModelList and safeOnPostExecute hands it to the adapter, with the return value being
     * either the caught exception or null.
     */
    public class QueryTask extends SafeAsyncTask<Object, Object, Object> {
        List<DownloadModel> downloadModelList = new LinkedList<>();

        public QueryTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // On failure the toast is shown and the adapter keeps its previous data.
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                downloadModelAdapter.setNewData(downloadModelList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // Runs before the query on the same background thread, so the query reads whatever
            // scanDownload has left in the database.
            DownloadUtil.scanDownload();
            try {
                // control options 3 and 4 mark deleted records
                switch (filterType) {
                    case FILTER_TYPE_ALL: {
                        break;
                    }
                    case FILTER_TYPE_LEARN_VIDEO: {
                        // Rows of the current user, newest downloadDate first (orderBy with false
                        // sorts descending), not marked deleted, with modelType 1.
                        downloadModelList.addAll(
                                (DownloadModelDao.getDao().queryBuilder().orderBy("downloadDate", false)
                                        .where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId())
                                        .and()
                                        .ne("controlOption", 3)
                                        .and()
                                        .ne("controlOption", 4)
                                        .and()
                                        .eq("modelType", 1)
                                        .query())
                        );

                        break;
                    }
                    case FILTER_TYPE_NORMAL_VIDEO: {
                        // Same query as above, restricted to modelType 2.
                        downloadModelList.addAll(
                                (DownloadModelDao.getDao().queryBuilder().orderBy("downloadDate", false)
                                        .where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId())
                                        .and()
                                        .ne("controlOption", 3)
                                        .and()
                                        .ne("controlOption", 4)
                                        .and()
                                        .eq("modelType", 2)
                                        .query())
                        );
                        break;
                    }
                    case FILTER_TYPE_LOCAL_VIDEO: {
                        // Same query, restricted to modelType 5, the type MergeSelectedTask gives
                        // to added local videos.
                        downloadModelList.addAll(
                                (DownloadModelDao.getDao().queryBuilder().orderBy("downloadDate", false)
                                        .where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId())
                                        .and()
                                        .ne("controlOption", 3)
                                        .and()
                                        .ne("controlOption", 4)
                                        .and()
                                        .eq("modelType", 5)
                                        .query())
                        );
                        break;
                    }
                }
            } catch (Exception ex) {
                // Returning the exception rather than throwing lets safeOnPostExecute show it on
                // the main thread.
                return ex;
            }

            return null;
        }
    }

    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.deleteBtn, R.id.selectAllBtn, R.id.addLocalVideoBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteBtn: {
                doBatchDelete();
                // Refreshes the icon because deleting rows can leave a list that is all selected
                // or empty.
                updateSelectAllIv();
                break;
            }
            case R.id.selectAllBtn: {
                // The button toggles: a fully selected list is cleared, and any other state, empty
                // included, selects everything.
                if (checkAllSelected()){
                    unSelectAll();
                }else{
                    doSelectAll();
                }
                updateSelectAllIv();
                break;
            }
            case R.id.addLocalVideoBtn: {
                // Opens the gallery on videos only, without camera or previews, in selection mode
                // 2 with no upper limit and at least one pick, preselecting the videos already
                // listed; the result goes to the host activity with request code 1.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofVideo())
                        .isCamera(false)
                        .previewImage(false)
                        .previewVideo(false)
                        .maxSelectNum(Integer.MAX_VALUE)
                        .selectionMedia(getExistVideo())
                        .minSelectNum(1)
                        .selectionMode(2)
                        .forResult(1);
                break;
            }
        }
    }

    /**
     * Builds a LocalMedia entry for every non-deleted file of every listed model, setting only the
     * path and a video type; a model whose query throws contributes nothing.
     */
    public List<LocalMedia> getExistVideo() {
        List<LocalMedia> localMediaList = new LinkedList<>();
        List<DownloadModel> downloadModelList = downloadModelAdapter.getData();
        List<DownloadFile> downloadFileList = new LinkedList<>();
        for (DownloadModel downloadModel : downloadModelList) {
            // The list is reused for each model, so clearing it keeps one model's files from being
            // added again for the next.
            downloadFileList.clear();
            try {
                QueryBuilder<DownloadFile, Integer> queryBuilder = DownloadFileDao.getDao().queryBuilder();
                downloadFileList.addAll(queryBuilder.where().eq("parentId", downloadModel.getId()).and().ne("controlOption", 3).and().ne("controlOption", 4).query());
            } catch (Exception ex) {
            }
            for (DownloadFile downloadFile : downloadFileList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("video/mp4");
                localMedia.setMimeType(2);
                localMedia.setPath(downloadFile.getFileLocalUrl());
                localMediaList.add(localMedia);
            }
        }

        return localMediaList;
    }

    /**
     * Marks every selected model and its files with the deleted controlOption and drops those
     * models from the adapter list.
     */
    public void doBatchDelete() {
        Iterator<DownloadModel> iterator = downloadModelAdapter.getData().iterator();
        while (iterator.hasNext()) {
            final DownloadModel downloadModel = iterator.next();
            if (downloadModel.isSelected()) {
                try {
                    // The model update and the file update run in one transaction, so both change
                    // together or neither does.
                    TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            UpdateBuilder<DownloadModel, String> downloadModelUpdateBuilder = DownloadModelDao.getDao().updateBuilder();
                            // The local-video list marks rows with 4 and every other list with 3;
                            // the same value is written to the files below.
                            downloadModelUpdateBuilder.updateColumnValue("controlOption", filterType == FILTER_TYPE_LOCAL_VIDEO ? 4 : 3);
                            downloadModelUpdateBuilder.where().eq("id", downloadModel.getId());
                            downloadModelUpdateBuilder.update();

                            UpdateBuilder<DownloadFile, Integer> downloadFileUpdateBuilder = DownloadFileDao.getDao().updateBuilder();
                            downloadFileUpdateBuilder.updateColumnValue("controlOption", filterType == FILTER_TYPE_LOCAL_VIDEO ? 4 : 3);
                            downloadFileUpdateBuilder.where().eq("parentId", downloadModel.getId());
                            downloadFileUpdateBuilder.update();

                            return null;
                        }
                    });
                } catch (Exception ex) {
                    ToastX.show(ex);
                    // Skipping iterator.remove keeps a row whose update failed in the list.
                    continue;
                }

                // Removing through the iterator changes the adapter's backing list during the loop
                // without a ConcurrentModificationException.
                iterator.remove();
            }
        }

        // A single full refresh after the loop covers all removed rows at once.
        downloadModelAdapter.notifyDataSetChanged();
    }

    public void updateEditLayout() {
        if (edit) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE lets the list take the space the edit bar used.
            editLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Entering or leaving edit mode clears every selection, so the select-all state always starts
     * from none.
     */
    public void updateEditState() {
        for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
            downloadModel.setEdit(edit);
            downloadModel.setSelected(false);
        }

        downloadModelAdapter.notifyDataSetChanged();
    }

    public void doSelectAll() {
        for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
            downloadModel.setSelected(true);
        }

        downloadModelAdapter.notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
            downloadModel.setSelected(false);
        }

        downloadModelAdapter.notifyDataSetChanged();
    }

    /**
     * Sticky delivery hands a page that registers later the last posted edit state, which then
     * updates the rows, the edit bar and the icon in that order.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(EventToggleEdit event) {
        edit = event.isEnableEdit();
        updateEditState();
        updateEditLayout();
        updateSelectAllIv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshDownloadProgress event) {
        // Forwarded to the adapter's own bus, so progress reaches the rows only through the
        // adapter.
        downloadModelAdapter.getEventBus().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddLocalVideo event) {
        List<LocalMedia> localMediaList = event.getLocalMediaList();
        // Picked videos are merged into the list instead of replacing it.
        mergeSelect(localMediaList);
    }

    public void mergeSelect(List<LocalMedia> localMediaList) {
        (new MergeSelectedTask(getActivity(), localMediaList)).execute();
    }

    /**
     * Turns picked local videos into new records: doInBackground stores one model and one file per
     * new path, and safeOnPostExecute appends the stored models to the adapter.
     */
    public class MergeSelectedTask extends SafeAsyncTask<Object, Object, Object> {
        List<LocalMedia> localMediaList;
        List<DownloadModel> newDownloadModelList;


        public MergeSelectedTask(Activity activity, List<LocalMedia> localMediaList) {
            super(activity, R.string.text_process);

            this.localMediaList = localMediaList;
            newDownloadModelList = new LinkedList<>();
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                // addData appends at the end, so new records show after the rest regardless of
                // downloadDate order.
                downloadModelAdapter.addData(newDownloadModelList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                List<DownloadFile> existFileList = new LinkedList<>();
                // Collects the non-deleted files of all listed models, used to spot paths already
                // added.
                for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
                    try {
                        List<DownloadFile> tempList = DownloadFileDao.getDao().queryBuilder().where().eq("parentId", downloadModel.getId()).and().ne("controlOption", 4).and().ne("controlOption", 3).query();
                        existFileList.addAll(tempList);
                    } catch (Exception ex) {
                    }
                }

                // skip videos that are already in the list
                Iterator<LocalMedia> localMediaIterator = localMediaList.iterator();
                while (localMediaIterator.hasNext()) {
                    LocalMedia localMedia = localMediaIterator.next();
                    for (DownloadFile downloadFile : existFileList) {
                        // Matching is by exact path, and matches are removed from the list passed
                        // in; picking A and B when A is already listed leaves only B.
                        if (downloadFile.getFileLocalUrl().equals(localMedia.getPath())) {
                            localMediaIterator.remove();
                            break;
                        }
                    }
                }

                // Each remaining video becomes one model with one file whose parentId is that
                // model's id.
                for (LocalMedia localMedia : localMediaList) {
                    try {
                        // The cover is taken at time 0 of the video and shared by the model and
                        // its file.
                        String coverLocalUrl = VideoUtil.getVideoCover(localMedia.getPath(), 0L);
                        // modelType 5 with progressStatus 7 places the record under the local
                        // filter and on the direct-play branch, and edit copies the current mode
                        // so new rows match the list.
                        DownloadModel downloadModel = DownloadModel.newBuilder()
                                .downloadDate(System.currentTimeMillis())
                                .modelType(5)
                                .controlOption(1)
                                .coverLocalUrl(coverLocalUrl)
                                .edit(edit)
                                .id(UUIDUtil.generate())
                                .mediaNum(1)
                                .userId(AccountUtil.getCurrentUser().getId())
                                .progressStatus(7)
                                .title(FileUtil.getFileName(localMedia.getPath()))
                                .releaseDate(System.currentTimeMillis())
                                .build();

                        DownloadFile downloadFile = DownloadFile.newBuilder()
                                .fileLocalUrl(localMedia.getPath())
                                .fileType(1)
                                .controlOption(1)
                                .duration(localMedia.getDuration())
                                .parentId(downloadModel.getId())
                                .progressStatus(7)
                                .userId(AccountUtil.getCurrentUser().getId())
                                .totalSize(FileUtil.getFileSize(localMedia.getPath()))
                                .downloadedSize(FileUtil.getFileSize(localMedia.getPath()))
                                .coverLocalUrl(coverLocalUrl)
                                .title(FileUtil.getFileName(localMedia.getPath()))
                                .build();

                        // The model is stored before its file; if storing throws, that video is
                        // skipped and the loop moves on.
                        DownloadModelDao.getDao().create(downloadModel);
                        DownloadFileDao.getDao().create(downloadFile);

                        // Only records stored without error reach the adapter.
                        newDownloadModelList.add(downloadModel);
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception ex) {
                return ex;
            }


            return null;
        }
    }
}
