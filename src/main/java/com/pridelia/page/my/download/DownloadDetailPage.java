/*
 * Shows the download files that belong to one parent record, and lets the user play a file, toggle
 * a file's download state, and select files for removal. onCreate binds the views, receives
 * parentType, parentId and title through ARouter, sets up the adapter and registers a receiver.
 * query reloads the list from the database on resume and on each download-update broadcast. The
 * edit flag drives the bottom edit bar, the title button text and each row's edit and selection
 * state, and delete marks rows inside one transaction.
 */
package com.pridelia.page.my.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.page.my.download.adapter.DownloadFileAdapter;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Reached through this ARouter path; callers pass parentType, parentId and title as intent extras,
 * which the generated injector copies into the fields below.
 */
@Route(path = "/my/download/DownloadDetailPage")
public class DownloadDetailPage extends AppCompatActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selectAllIv)
    ImageView selectAllIv;
    @BindView(R.id.editLayout)
    ViewGroup editLayout;

    /**
     * Used only when deleting: parentType 5 marks removed rows with controlOption 4, and any other
     * value marks them with 3.
     */
    @Autowired
    int parentType;

    /**
     * Files are queried by this parentId, the matching DownloadModel row is updated on delete, and
     * the value is passed to the player as modelId.
     */
    @Autowired
    String parentId;

    @Autowired
    String title;
    DownloadFileAdapter downloadFileAdapter;

    /**
     * True while the list is in selection mode; read by the item click handler, query and the
     * update methods.
     */
    boolean edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_download_detail);
        // Views must be bound before the calls below touch titleTv or titleActionBtn, and
        // injection must run before title is displayed.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleActionBtn.setText(R.string.edit);
        titleTv.setText(title);
        edit = false;
        updateTitleActionBtn();
        updateEditLayout();
        downloadFileAdapter = new DownloadFileAdapter();
        downloadFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownloadFile downloadFile = downloadFileAdapter.getItem(position);
                // Outside edit mode a tap opens the player only when the file's progress status is
                // 7; taps on other rows do nothing.
                if (!edit) {
                    if (downloadFile.getProgressStatus() == 7) {
                        List<PlayerInfo> playList = new ArrayList<>();
                        // The player gets a one-item list, and the cover prefers the local path,
                        // falling back to the remote URL when the local one is null or empty.
                        playList.add(PlayerInfo.newBuilder()
                                .cover(TextUtils.isEmpty(downloadFile.getCoverLocalUrl()) ? downloadFile.getCoverRemoteUrl() : downloadFile.getCoverLocalUrl())
                                .isFree(true)
                                .path(downloadFile.getFileLocalUrl())
                                .title(downloadFile.getTitle())
                                .build());
                        ARouter.getInstance().build("/player/PlayerPage")
                                .withSerializable("playList", (Serializable) playList)
                                .withString("modelId", parentId)
                                .withInt("fileId", downloadFile.getId())
                                .navigation();
                    }
                } else {
                    // In edit mode a tap flips the row's selection, redraws that row and refreshes
                    // the select-all icon.
                    downloadFile.setSelected(!downloadFile.isSelected());
                    downloadFileAdapter.setData(position, downloadFile);
                    updateSelectAllIv();
                }
            }
        });
        downloadFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DownloadFile downloadFile = downloadFileAdapter.getItem(position);
                switch (view.getId()) {
                    // Tapping the status area toggles controlOption between 1 and 2; any other
                    // value is ignored.
                    case R.id.statusLayout:
                        switch (downloadFile.getControlOption()) {
                            case 1:
                                try {
                                    // The database update runs first, so if it throws, the
                                    // in-memory row keeps its old value and only a toast is shown.
                                    UpdateBuilder<DownloadFile, Integer> downloadFileUpdateBuilder = DownloadFileDao.getDao().updateBuilder();
                                    downloadFileUpdateBuilder.updateColumnValue("controlOption", 2);
                                    downloadFileUpdateBuilder.where().eq("id", downloadFile.getId());
                                    downloadFileUpdateBuilder.update();
                                    downloadFile.setControlOption(2);
                                    downloadFileAdapter.setData(position, downloadFile);
                                } catch (Exception e) {
                                    ToastX.show(e.getMessage());
                                }
                                break;
                            case 2:
                                try {
                                    UpdateBuilder<DownloadFile, Integer> downloadFileUpdateBuilder = DownloadFileDao.getDao().updateBuilder();
                                    downloadFileUpdateBuilder.updateColumnValue("controlOption", 1);
                                    // Switching back to 1 also zeroes downloadTimestamp, and
                                    // startDownload is called only after both the database and the
                                    // row are updated.
                                    downloadFileUpdateBuilder.updateColumnValue("downloadTimestamp", 0);
                                    downloadFileUpdateBuilder.where().eq("id", downloadFile.getId());
                                    downloadFileUpdateBuilder.update();
                                    downloadFile.setControlOption(1);
                                    downloadFileAdapter.setData(position, downloadFile);
                                    DownloadUtil.startDownload();
                                } catch (Exception e) {
                                    ToastX.show(e.getMessage());
                                }
                                break;
                        }
                        break;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the frequent setData and setNewData updates redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        downloadFileAdapter.bindToRecyclerView(recyclerView);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // Any exception here, including the one a switch on a null action throws, is
                    // swallowed so a bad broadcast cannot crash the activity.
                    switch (action) {
                        case "com.pridelia.action.ACTION_DOWNLOAD_UPDATE":
                            query();
                            break;
                    }
                } catch (Exception e) {
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_DOWNLOAD_UPDATE");
        // Registered here and unregistered in onDestroy, so the list refreshes on each update
        // broadcast for the whole life of the activity, not only while it is visible.
        registerReceiver(broadcastReceiver, intentFilter);
        DownloadUtil.startDownload();
    }

    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the page, which also provides the first load after onCreate.
        query();
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped in try so that a failed unregister does not stop super.onDestroy from
            // running.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the adapter's list for parentId after scanDownload runs; rows with controlOption 3
     * or 4, the values written on delete, are left out. If the query throws, an empty list is
     * shown.
     */
    public void query() {
        DownloadUtil.scanDownload();
        List<DownloadFile> downloadFileList = new LinkedList<>();
        try {
            downloadFileList.addAll(DownloadFileDao.getDao().queryBuilder().where().eq("parentId", parentId).and().ne("controlOption", 3).and().ne("controlOption", 4).query());
        } catch (Exception e) {
        }
        // The rows are new objects from the database, so the current edit flag must be copied onto
        // each of them.
        for (DownloadFile downloadFile : downloadFileList) {
            downloadFile.setEdit(edit);
        }
        if (edit) {
            // keep the selection state of files that are still listed
            List<DownloadFile> oldList = downloadFileAdapter.getData();
            // Matches old and new rows by id. Example: old ids 1 (selected) and 2, new ids 2 and 3
            // gives row 2 unselected, row 3 keeps whatever its new object holds, and row 1 is
            // dropped. Outside edit mode no selection is carried over.
            for (DownloadFile oldFile : oldList) {
                for (DownloadFile newFile : downloadFileList) {
                    if (oldFile.getId() == newFile.getId()) {
                        newFile.setSelected(oldFile.isSelected());
                        break;
                    }
                }
            }

        }

        downloadFileAdapter.setNewData(downloadFileList);
    }

    public void updateEditLayout() {
        if (edit) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }

    public void updateTitleActionBtn() {
        titleActionBtn.setText(edit ? R.string.cancel : R.string.edit);
    }

    @OnClick({R.id.titleBackBtn, R.id.deleteBtn, R.id.selectAllBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            // Every update runs in one ORMLite transaction, so if any of them throws, the earlier
            // ones are rolled back and the error is only logged.
            case R.id.deleteBtn:
                try {
                    TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            int unselectedNum = 0;
                            boolean deleteAll = true;
                            // Selected rows are marked as removed rather than deleted, and
                            // unselected ones are counted; for example, 5 rows with 2 selected
                            // gives two row updates and a mediaNum of 3.
                            for (DownloadFile downloadFile : downloadFileAdapter.getData()) {
                                if (downloadFile.isSelected()) {
                                    UpdateBuilder<DownloadFile, Integer> downloadFileUpdateBuilder = DownloadFileDao.getDao().updateBuilder();
                                    downloadFileUpdateBuilder.updateColumnValue("controlOption", parentType == 5 ? 4 : 3);
                                    downloadFileUpdateBuilder.where().eq("id", downloadFile.getId());
                                    downloadFileUpdateBuilder.update();
                                } else {
                                    deleteAll = false;
                                    unselectedNum++;
                                }
                            }
                            // deleteAll stays true when every row is selected, and also when the
                            // list is empty; the parent DownloadModel then gets the same mark and
                            // the page closes.
                            if (deleteAll) {
                                UpdateBuilder<DownloadModel, String> downloadModelUpdateBuilder = DownloadModelDao.getDao().updateBuilder();
                                downloadModelUpdateBuilder.updateColumnValue("controlOption", parentType == 5 ? 4 : 3);
                                downloadModelUpdateBuilder.where().eq("id", parentId);
                                downloadModelUpdateBuilder.update();
                                DownloadUtil.sendDownloadProgressStatusUpdateBroadcast();
                                finish();
                            } else {
                                // Otherwise the parent's mediaNum is set to the number of
                                // remaining files, and the list is reloaded, which drops the
                                // marked rows.
                                UpdateBuilder<DownloadModel, String> downloadModelUpdateBuilder = DownloadModelDao.getDao().updateBuilder();
                                downloadModelUpdateBuilder.updateColumnValue("mediaNum", unselectedNum);
                                downloadModelUpdateBuilder.where().eq("id", parentId);
                                downloadModelUpdateBuilder.update();
                                DownloadUtil.sendDownloadProgressStatusUpdateBroadcast();
                                query();

                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    Timber.e("onViewClicked:" + Log.getStackTraceString(e));
                }
                break;
            case R.id.selectAllBtn:
                // If every row is already selected, all are cleared; otherwise all are selected.
                if (checkAllSelected()) {
                    unSelectAll();
                } else {
                    doSelectAll();
                }
                updateSelectAllIv();
                break;
            case R.id.titleActionBtn:
                // After the flag flips, the edit bar, the title button, each row's edit flag and
                // the select-all icon are all refreshed from the new value.
                edit = !edit;
                updateEditLayout();
                updateTitleActionBtn();
                updateEditState();
                updateSelectAllIv();
                break;
        }
    }

    /**
     * Both select-all helpers change only in-memory flags; nothing reaches the database until
     * delete.
     */
    public void doSelectAll() {
        for (DownloadFile downloadFile : downloadFileAdapter.getData()) {
            downloadFile.setSelected(true);
        }
        downloadFileAdapter.notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (DownloadFile downloadFile : downloadFileAdapter.getData()) {
            downloadFile.setSelected(false);
        }
        downloadFileAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the edit flag to every current row and redraws the whole list.
     */
    public void updateEditState() {
        for (DownloadFile downloadFile : downloadFileAdapter.getData()) {
            downloadFile.setEdit(edit);
        }
        downloadFileAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since no unselected row is found.
     */
    public boolean checkAllSelected() {
        boolean result = true;
        for (DownloadFile downloadFile : downloadFileAdapter.getData()) {
            if (!downloadFile.isSelected()) {
                result = false;
                break;
            }
        }
        return result;
    }

    public void updateSelectAllIv() {
        // Shows the selected icon whenever checkAllSelected holds, so an empty list also shows it.
        if (checkAllSelected()) {
            selectAllIv.setImageResource(R.drawable.order_screen_selected);
        } else {
            selectAllIv.setImageResource(R.drawable.order_screen_normal);
        }
    }
}
