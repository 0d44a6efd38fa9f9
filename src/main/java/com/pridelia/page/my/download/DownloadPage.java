/*
 * Shows the current user's cached downloads as a list that can be filtered, searched, and put into
 * an edit mode for selecting and deleting entries. query() does the loading on an AsyncTask. It
 * scans downloads, reads DownloadModel rows for filterType, carries over edit flags and
 * selections, sums each model's file durations, and sends two tracking events before handing the
 * list to the adapter. Keyword search runs on its own HandlerThread and posts highlighted results
 * back through mainHandler. The UI handlers hold mutex while they change edit, filterType or
 * selections, and query's background work holds it while it reads them. onResume, the filter
 * dialog, deletion and the progress broadcast all call query().
 */
package com.pridelia.page.my.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.page.my.download.adapter.DownloadModelAdapter;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

/**
 * 我的缓存页
 */
@Track("我的缓存")
@Route(path = "/my/download/DownloadPage", extras = 1)
public class DownloadPage extends BaseActivity {
    /**
     * Also used as the prefix of the search HandlerThread's name.
     */
    public static final String TAG = DownloadPage.class.getSimpleName();
    /**
     * query() adds no modelType condition for FILTER_TYPE_ALL, adds modelType = 1 for
     * FILTER_TYPE_LEARN_VIDEO and modelType = 2 for FILTER_TYPE_NORMAL_VIDEO.
     */
    public static final int FILTER_TYPE_ALL = 1;
    public static final int FILTER_TYPE_LEARN_VIDEO = 2;
    public static final int FILTER_TYPE_NORMAL_VIDEO = 3;
    /**
     * Created in onCreate. It is locked on the UI thread around changes to edit, filterType and
     * selections, and inside query's doInBackground around the read and the selection merge.
     */
    Lock mutex;
    /**
     * True while the page is in multi-select mode. It decides whether a row click opens the detail
     * page or toggles selection, and query() stamps it onto every freshly loaded model.
     */
    boolean edit;
    int filterType = FILTER_TYPE_ALL;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.editLayout)
    ViewGroup editLayout;
    /**
     * Backs the main list. Delete, select-all and the selection merge in query() all iterate its
     * current data.
     */
    DownloadModelAdapter downloadModelAdapter;
    CommonBottomDialogFragment filterDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selectAllIv)
    ImageView selectAllIv;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.filterBtn)
    ImageView filterBtn;
    @BindView(R.id.searchResultRv)
    RecyclerView searchResultRv;
    @BindView(R.id.searchResultLayout)
    FrameLayout searchResultLayout;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    /**
     * A separate adapter, so search results never replace the main list's data.
     */
    DownloadModelAdapter searchAdapter;

    /**
     * Bound to the main looper so search results can be applied to views from the search thread.
     */
    Handler mainHandler;
    /**
     * A single background looper, so search messages are handled one at a time in order.
     */
    HandlerThread searchThread;
    Handler searchHandler;
    /**
     * The only message code searchHandler handles; doSearch removes any queued one before sending
     * a new one.
     */
    public static final int HANDLE_SEARCH = 1;
    BroadcastReceiver broadcastReceiver;
    TrackEvent trackEvent = new TrackEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edit = false;
        mutex = new ReentrantLock();
        filterType = FILTER_TYPE_ALL;
        // ButterKnife.bind must follow setContentView so the bound views exist, and every listener
        // set up below dereferences them.
        setContentView(R.layout.page_download);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        inputEt.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the field empty, or the clear button's setText(""), clears and hides the
                // search results; a search itself starts only from the keyboard search action.
                if (s.length() == 0) {
                    hideSearch();
                }
            }
        });
        inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button is shown only while the search field has focus.
                inputEtClearBtn.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action except search is reported as handled; the search action
                // starts doSearch and returns false so the default handling still runs.
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = false;
                    doSearch(inputEt.getText().toString());
                }
                return handled;
            }
        });
        titleTv.setText(R.string.my_download);
        // Both calls read edit, which was set to false above, so the page starts with the "edit"
        // label and a hidden edit bar.
        updateTitleActionBtn();
        updateEditLayout();
        downloadModelAdapter = new DownloadModelAdapter(DownloadPage.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(DownloadPage.this));
        // With no item animator, the full refreshes that query() triggers on every progress
        // broadcast redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        downloadModelAdapter.bindToRecyclerView(recyclerView);
        downloadModelAdapter.setEmptyView(R.layout.standard_empty_layout);
        downloadModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a click opens the detail page, passing the title, modelType as
                // parentType and id as parentId. In edit mode the model's isSelected flag is
                // flipped, that single row is rebound, and the select-all icon is recomputed.
                if (!edit) {
                    DownloadModel downloadModel = downloadModelAdapter.getItem(position);
                    ARouter.getInstance().build("/my/download/DownloadDetailPage")
                            .withString("title", downloadModel.getTitle())
                            .withInt("parentType", downloadModel.getModelType())
                            .withString("parentId", downloadModel.getId())
                            .navigation();
                } else {
                    DownloadModel downloadModel = downloadModelAdapter.getItem(position);
                    downloadModel.setSelected(!downloadModel.isSelected());
                    downloadModelAdapter.setData(position, downloadModel);
                    updateSelectAllIv();
                }
            }
        });

        searchResultRv.setLayoutManager(new LinearLayoutManager(DownloadPage.this));
        searchResultRv.setItemAnimator(null);
        searchAdapter = new DownloadModelAdapter(DownloadPage.this);
        searchAdapter.bindToRecyclerView(searchResultRv);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search results always navigate, even in edit mode; the title passed is the one
                // rewritten by HighLightWordUtil during the search.
                DownloadModel downloadModel = searchAdapter.getItem(position);
                ARouter.getInstance().build("/my/download/DownloadDetailPage")
                        .withString("title", downloadModel.getTitle())
                        .withInt("parentType", downloadModel.getModelType())
                        .withString("parentId", downloadModel.getId())
                        .navigation();
            }
        });
        searchAdapter.setEmptyView(R.layout.standard_search_empty_layout);
        // The listener receives clicks on the four listed views. Every branch, including cancel,
        // which keeps filterType unchanged, ends in query().
        filterDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.download_page_filter_dialog)
                .viewIdList(R.id.cancelBtn, R.id.allBtn, R.id.normalVideoBtn, R.id.learnVideoBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        // filterType is written under the lock so query's background read never
                        // runs in the middle of the change; the lock is released before query(),
                        // whose own locking happens on the AsyncTask thread.
                        mutex.lock();
                        switch (view.getId()) {
                            case R.id.cancelBtn:
                                break;
                            case R.id.allBtn:
                                filterType = FILTER_TYPE_ALL;
                                break;
                            case R.id.normalVideoBtn:
                                filterType = FILTER_TYPE_NORMAL_VIDEO;
                                break;
                            case R.id.learnVideoBtn:
                                filterType = FILTER_TYPE_LEARN_VIDEO;
                                break;

                        }
                        mutex.unlock();
                        query();
                    }

                })
                .build();
        // Each download-progress broadcast reloads the whole list. Any exception in handling is
        // swallowed, including the NullPointerException a switch on a null action string would
        // raise.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.pridelia.action.ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE":
                            query();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE");
        // Registered here and unregistered in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter);
        mainHandler = new Handler(Looper.getMainLooper());
        // The thread must be started before getLooper() is called for searchHandler.
        searchThread = new HandlerThread(TAG + "SearchThread");
        searchThread.start();
        searchHandler = new Handler(searchThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLE_SEARCH:
                        // msg.obj carries the string set by doSearch.
                        final String searchStr = (String) msg.obj;
                        final List<DownloadModel> resultList = new LinkedList<DownloadModel>();
                        if (!TextUtils.isEmpty(searchStr)) {
                            try {
                                QueryBuilder<DownloadModel, String> queryBuilder = DownloadModelDao.getDao().queryBuilder();
                                // The condition reads (userId is the current user AND
                                // controlOption is neither 3 nor 4) AND (authorName LIKE %s% OR
                                // title LIKE %s%). For example, searching "ab" matches any such
                                // row whose title or author contains "ab".
                                Where<DownloadModel, String> where = queryBuilder.where();
                                where.and(
                                        where.eq("userId", AccountUtil.getCurrentUser().getId())
                                                .and()
                                                .ne("controlOption", 3)
                                                .and()
                                                .ne("controlOption", 4)
                                        ,
                                        where.like("authorName", "%" + searchStr + "%")
                                                .or()
                                                .like("title", "%" + searchStr + "%")
                                );
                                resultList.addAll(queryBuilder.query());
                                // Title and author are overwritten in place on the freshly queried
                                // objects, so only search results carry the highlighted text.
                                for (DownloadModel downloadModel : resultList) {
                                    //高亮搜索词
                                    downloadModel.setTitle(HighLightWordUtil.highLight(downloadModel.getTitle(), searchStr));
                                    downloadModel.setAuthorName(HighLightWordUtil.highLight(downloadModel.getAuthorName(), searchStr));

                                    try {
                                        // The total duration is computed the same way as in
                                        // query(): it sums the durations of the model's files,
                                        // skipping files with controlOption 3 or 4.
                                        List<DownloadFile> downloadFileList = DownloadFileDao.getDao()
                                                .queryBuilder()
                                                .where()
                                                .eq("parentId", downloadModel.getId())
                                                .and()
                                                .ne("controlOption", 3)
                                                .and()
                                                .ne("controlOption", 4)
                                                .query();
                                        // For example, two remaining files with durations 120 and
                                        // 300 give a totalDuration of 420; a model with no files
                                        // gets 0.
                                        long totalDuration = 0;
                                        for (DownloadFile downloadFile : downloadFileList) {
                                            totalDuration += downloadFile.getDuration();
                                        }
                                        downloadModel.setTotalDuration(totalDuration);
                                    } catch (SQLException e) {
                                        // A failure for one model leaves its totalDuration unset,
                                        // and the loop moves on to the next model.
                                        Timber.e("doInBackground:" + Log.getStackTraceString(e));
                                    }
                                }
                            } catch (Exception e) {
                                // Any other exception ends the search early. Whatever was already
                                // added to resultList is still posted and shown.
                                Timber.e("handleMessage:" + Log.getStackTraceString(e));
                            }
                        }
                        // Views and adapters are touched only on the main thread, so the result is
                        // handed over through mainHandler; showSearch runs before the data is set.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showSearch();
                                searchAdapter.setNewData(resultList);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        // Called every time the page is created, before any query has run.
        DownloadUtil.startDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the page reloads the list, which also picks up deletions and changes
        // made on the detail page.
        query();
    }

    @Override
    protected void onDestroy() {
        // quit() stops the looper and drops queued search messages, so the search thread ends with
        // the page.
        searchThread.quit();
        try {
            // A failure to unregister is ignored so that super.onDestroy() still runs.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * An empty string sends nothing. removeMessages drops an earlier search that has not started
     * yet, so at most one search waits behind the one running.
     */
    public void doSearch(String searchStr) {
        if (!TextUtils.isEmpty(searchStr)) {
            Message msg = Message.obtain();
            msg.what = HANDLE_SEARCH;
            msg.obj = searchStr;
            searchHandler.removeMessages(HANDLE_SEARCH);
            searchHandler.sendMessage(msg);
        }
    }

    /**
     * A new AsyncTask is created per call; execute() uses the default serial executor, so
     * overlapping calls run one after another.
     */
    public void query() {
        new AsyncTask<Object, Object, List<DownloadModel>>() {
            @Override
            protected List<DownloadModel> doInBackground(Object... objects) {
                // The lock is held across the scan, the read of filterType and the edit/selection
                // merge, so a UI toggle of edit or filter cannot happen in between.
                mutex.lock();
                DownloadUtil.scanDownload();
                List<DownloadModel> downloadModelList = new LinkedList<DownloadModel>();
                try {
                    // There is no default branch. An unknown filterType, or any exception, which
                    // is logged, leaves the list empty or partly filled.
                    switch (filterType) {
                        // Every branch filters on the current user and excludes controlOption 3
                        // and 4; orderBy with false sorts by downloadDate descending, newest
                        // first.
                        case FILTER_TYPE_ALL:
                            downloadModelList.addAll(DownloadModelDao.getDao().queryBuilder()
                                    .orderBy("downloadDate", false)
                                    .where()
                                    .eq("userId", AccountUtil.getCurrentUser().getId())
                                    .and()
                                    .ne("controlOption", 3)
                                    .and()
                                    .ne("controlOption", 4)
                                    .query());
                            break;
                        case FILTER_TYPE_LEARN_VIDEO:
                            // Adds modelType = 1 to the shared conditions.
                            downloadModelList.addAll(DownloadModelDao.getDao().queryBuilder()
                                    .orderBy("downloadDate", false)
                                    .where()
                                    .eq("userId", AccountUtil.getCurrentUser().getId())
                                    .and()
                                    .ne("controlOption", 3)
                                    .and()
                                    .ne("controlOption", 4)
                                    .and()
                                    .eq("modelType", 1)
                                    .query());
                            break;
                        case FILTER_TYPE_NORMAL_VIDEO:
                            // Adds modelType = 2 to the shared conditions.
                            downloadModelList.addAll(DownloadModelDao.getDao().queryBuilder()
                                    .orderBy("downloadDate", false)
                                    .where()
                                    .eq("userId", AccountUtil.getCurrentUser().getId())
                                    .and()
                                    .ne("controlOption", 3)
                                    .and()
                                    .ne("controlOption", 4)
                                    .and()
                                    .eq("modelType", 2)
                                    .query());
                            break;
                    }
                } catch (Exception e) {
                    Timber.e("doInBackground:" + Log.getStackTraceString(e));
                }
                //切换edit属性
                for (DownloadModel downloadModel : downloadModelList) {
                    // The fresh objects replace the adapter's data wholesale, so they must carry
                    // the current edit flag or rows would switch mode after a refresh.
                    downloadModel.setEdit(edit);
                }
                //编辑模式保留已经选择的item
                if (edit) {
                    // For each model in the old data, the model with the same id in the new list
                    // copies its isSelected. For example, if A was selected and B was not, and the
                    // new list has A, B and C, then A ends selected, B ends unselected, and C
                    // keeps the value it was loaded with.
                    List<DownloadModel> oldList = downloadModelAdapter.getData();
                    for (DownloadModel oldModel : oldList) {
                        for (DownloadModel newModel : downloadModelList) {
                            if (oldModel.getId().equals(newModel.getId())) {
                                newModel.setSelected(oldModel.isSelected());
                                break;
                            }
                        }
                    }
                }
                // The lock is released here because the rest of the work touches only the new list
                // and the database.
                mutex.unlock();
                //查询缓存总时长
                for (DownloadModel downloadModel : downloadModelList) {
                    try {
                        // Sums durations of the model's files that do not have controlOption 3 or
                        // 4; a SQLException leaves that model's total unset.
                        List<DownloadFile> downloadFileList = DownloadFileDao.getDao()
                                .queryBuilder()
                                .where()
                                .eq("parentId", downloadModel.getId())
                                .and()
                                .ne("controlOption", 3)
                                .and()
                                .ne("controlOption", 4)
                                .query();
                        long totalDuration = 0;
                        for (DownloadFile downloadFile : downloadFileList) {
                            totalDuration += downloadFile.getDuration();
                        }
                        downloadModel.setTotalDuration(totalDuration);
                    } catch (SQLException e) {
                        Timber.e("doInBackground:" + Log.getStackTraceString(e));
                    }
                }
                //统计缓存完成的课程数量
                int normalVideoNum = 0;
                // Counts models with progressStatus 7 by modelType, with 1 counted as learn and 2
                // as normal; other types are counted in neither. For example, three such models of
                // types 1, 2 and 5 give learn 1, normal 1 and total_num 2.
                int learnVideoNum = 0;
                for (DownloadModel item : downloadModelList) {
                    if (item.getProgressStatus() == 7) {
                        switch (item.getModelType()) {
                            case 1:
                                learnVideoNum++;
                                break;
                            case 2:
                                normalVideoNum++;
                                break;
                        }
                    }
                }
                Map<String, String> attrs = new HashMap<>();
                attrs.put("video_num", String.valueOf(normalVideoNum));
                attrs.put("learn_video_num", String.valueOf(learnVideoNum));
                attrs.put("total_num", String.valueOf(normalVideoNum + learnVideoNum));
                // Sent from the background thread on every query, so each progress broadcast sends
                // this event again.
                trackEvent.sendEvent(DownloadPage.this, "my_cache_finish_num", "我的缓存完成数量", attrs, true);
                //统计缓存暂停的课程数量
                normalVideoNum = 0;
                // The counters are reset and reused to count models whose controlOption is 2,
                // split by modelType in the same way.
                learnVideoNum = 0;
                for (DownloadModel item : downloadModelList) {
                    if (item.getControlOption() == 2) {
                        switch (item.getModelType()) {
                            case 1:
                                learnVideoNum++;
                                break;
                            case 2:
                                normalVideoNum++;
                                break;
                        }
                    }
                }
                Map<String, String> attrs1 = new HashMap<>();
                attrs1.put("video_num", String.valueOf(normalVideoNum));
                attrs1.put("learn_video_num", String.valueOf(learnVideoNum));
                attrs1.put("total_num", String.valueOf(normalVideoNum + learnVideoNum));
                trackEvent.sendEvent(DownloadPage.this, "my_cache_pause_num", "我的缓存暂停数量", attrs1, true);
                // The list goes to onPostExecute on the main thread; it may be empty if the read
                // failed.
                return downloadModelList;
            }

            @Override
            protected void onPostExecute(List<DownloadModel> list) {
                // setNewData replaces the adapter's list, and the select-all icon is then
                // recomputed against it.
                downloadModelAdapter.setNewData(list);
                updateSelectAllIv();
            }

        }.execute();
    }

    public void updateTitleActionBtn() {
        // Shows "cancel" while editing and "edit" otherwise.
        titleActionBtn.setText(edit ? R.string.cancel : R.string.edit);
    }

    @OnClick({R.id.titleBackBtn, R.id.deleteBtn, R.id.filterBtn, R.id.selectAllBtn, R.id.titleActionBtn, R.id.inputEtClearBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.deleteBtn:
                // The lock is held for the whole loop. Selected models are not removed from the
                // table; their controlOption is set to 4 when modelType is 5 and to 3 otherwise,
                // which query's ne(3) and ne(4) conditions then hide.
                mutex.lock();
                for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
                    if (downloadModel.isSelected()) {
                        try {
                            UpdateBuilder<DownloadModel, String> updateBuilder = DownloadModelDao.getDao().updateBuilder();
                            updateBuilder.updateColumnValue("controlOption",
                                    downloadModel.getModelType() != 5 ? 3 : 4
                            );
                            updateBuilder.where().eq("id", downloadModel.getId());
                            updateBuilder.update();
                            //记录删除未完成缓存的操作
                            if (downloadModel.getProgressStatus() != 7) {
                                // Deleting a model whose progressStatus is not 7 sends an event
                                // with type "0" for modelType 1 and "1" for modelType 2. Other
                                // model types send the event with no type attribute.
                                Map<String, String> attrs = new HashMap<>();
                                switch (downloadModel.getModelType()) {
                                    case 1:
                                        attrs.put("type", "0");
                                        break;
                                    case 2:
                                        attrs.put("type", "1");
                                        break;
                                }
                                trackEvent.sendEvent(DownloadPage.this, "delete_my_unfinish_cache", "删除未完成的缓存", attrs);
                            }
                        } catch (Exception e) {
                            // A failed model update is logged, and the file update below is still
                            // attempted.
                            Timber.e("onViewClicked:" + Log.getStackTraceString(e));
                        }
                        try {
                            // All of the model's files are fetched with no controlOption filter
                            // and each is given the same value as its parent, one update per file.
                            List<DownloadFile> downloadFileList = DownloadFileDao.getDao().queryBuilder()
                                    .where()
                                    .eq("parentId", downloadModel.getId())
                                    .query();
                            for (DownloadFile downloadFile : downloadFileList) {
                                UpdateBuilder<DownloadFile, Integer> updateBuilder = DownloadFileDao.getDao().updateBuilder();
                                updateBuilder.updateColumnValue("controlOption",
                                        downloadModel.getModelType() != 5 ? 3 : 4
                                );
                                updateBuilder.where().eq("id", downloadFile.getId());
                                updateBuilder.update();
                            }
                        } catch (Exception e) {
                            Timber.e("onViewClicked:" + Log.getStackTraceString(e));
                        }
                    }
                }
                mutex.unlock();
                // Reloads after unlocking; edit mode stays on, and the merge in query() copies
                // selections onto models that are still listed.
                query();
                break;
            case R.id.filterBtn:
                // The empty tag is passed straight to the fragment manager.
                filterDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.selectAllBtn:
                // If any row is unselected, every row is selected; otherwise every row is cleared.
                // For an empty list checkAllSelected returns true, so nothing changes and the icon
                // shows the selected state.
                mutex.lock();
                if (!checkAllSelected()) {
                    doSelectAll();
                } else {
                    unSelectAll();
                }
                updateSelectAllIv();
                mutex.unlock();
                break;
            case R.id.titleActionBtn:
                mutex.lock();
                // Toggling rewrites the edit flag on the current models so rows redraw. isSelected
                // flags are not reset on either toggle.
                edit = !edit;
                updateTitleActionBtn();
                updateEditLayout();
                updateEditState();
                updateSelectAllIv();
                mutex.unlock();
                break;
            case R.id.inputEtClearBtn:
                // Setting empty text triggers afterTextChanged with length 0, which hides the
                // search results.
                inputEt.setText("");
                break;
        }
    }

    public void updateEditLayout() {
        // GONE removes the edit bar from the layout entirely outside edit mode.
        if (edit) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }

    public void updateEditState() {
        // Changes the existing models in place and then redraws every row.
        for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
            downloadModel.setEdit(edit);
        }
        downloadModelAdapter.notifyDataSetChanged();
    }

    public void doSelectAll() {
        // The selection lives on the models themselves, so it survives until query() replaces
        // them.
        for (DownloadModel model : downloadModelAdapter.getData()) {
            model.setSelected(true);
        }
        downloadModelAdapter.notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (DownloadModel model : downloadModelAdapter.getData()) {
            model.setSelected(false);
        }
        downloadModelAdapter.notifyDataSetChanged();
    }

    public void showSearch() {
        searchResultLayout.setVisibility(View.VISIBLE);
    }

    public void hideSearch() {
        // Clearing the data as well as hiding the layout means stale results never flash when the
        // layout is shown again.
        searchAdapter.setNewData(null);
        searchResultLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 是否全部选择
     */
    public boolean checkAllSelected() {
        // Returns false at the first unselected model; an empty list yields true.
        boolean result = true;
        for (DownloadModel downloadModel : downloadModelAdapter.getData()) {
            if (!downloadModel.isSelected()) {
                result = false;
                break;
            }
        }
        return result;
    }

    public void updateSelectAllIv() {
        // Uses the same rule as the select-all toggle, so the icon shows the selected state
        // exactly when a tap would clear every row.
        if (checkAllSelected()) {
            selectAllIv.setImageResource(R.drawable.order_screen_selected);
        } else {
            selectAllIv.setImageResource(R.drawable.order_screen_normal);
        }
    }
}
