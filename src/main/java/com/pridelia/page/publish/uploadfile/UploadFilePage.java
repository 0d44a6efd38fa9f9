/*
 * Shows the upload rows of one item and reloads them from the database. onCreate binds the views,
 * injects the ids, sets up the adapter and the receiver, then loads once. onDestroy unregisters
 * the receiver. Every load runs RequestDataTask off the main thread and hands its result to the
 * adapter. A query failure shows its message as a toast instead. Row actions write through
 * UploadFileDao and then reload, so the list on screen always comes from the database and never
 * from edited rows.
 */
package com.pridelia.page.publish.uploadfile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.page.publish.uploadfile.adapter.UploadFileAdapter;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.stmt.SelectArg;

import java.util.List;

/**
 * The upload rows (UploadFile) of one saved item, e.g. the videos and covers of a learn video.
 * A tap on a row's status mask pauses a running upload or resumes a paused or failed one; the
 * delete button marks the file deleted. The list reloads from the database on every upload,
 * transcode or progress broadcast.
 */
@Route(path = "/publish/uploadFile/UploadFilePage")
public class UploadFilePage extends AppCompatActivity {

    /**
     * The id of the item whose files are shown, and its kind (PublishUtil.PARENT_TYPE_...).
     */
    @Autowired
    String parentId;
    /**
     * Stays 0 when the extra is absent, and the query then matches rows of parent type 0.
     */
    @Autowired
    int parentType;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    UploadFileAdapter uploadFileAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; any of the three actions triggers a
     * full reload.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_upload_file);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.uploadfile_title);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        uploadFileAdapter = new UploadFileAdapter();
        recyclerView.setAdapter(uploadFileAdapter);
        uploadFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Final so the delete dialog's callback can still use this row after the click
                // handler has returned.
                final UploadFile uploadFile = uploadFileAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.statusMask:
                        // Only a running upload is paused; every other control option, whether
                        // paused or failed, goes to resume.
                        if (uploadFile.getControlOption() == PublishUtil.CONTROL_OPTION_UPLOAD) {
                            UploadFileDao.pauseById(uploadFile.getId());
                        } else {
                            // resumeById also starts the publish service.
                            UploadFileDao.resumeById(uploadFile.getId());
                        }
                        // Reloads at once so the new control option shows without waiting for a
                        // broadcast.
                        loadData();
                        break;
                    case R.id.deleteBtn:
                        new AlertDialog.Builder(UploadFilePage.this)
                                .setMessage(R.string.uploadfile_delete_confirm)
                                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Runs only after the user confirms. The reload's query
                                        // leaves out rows marked deleted, so the row disappears.
                                        UploadFileDao.deleteById(uploadFile.getId());
                                        loadData();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        break;
                }
            }
        });

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent's contents are ignored; any matching broadcast triggers a full
                // requery.
                loadData();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PublishUtil.ACTION_UPLOAD_UPDATE);
        intentFilter.addAction(PublishUtil.ACTION_TRANSCODE_UPDATE);
        intentFilter.addAction(PublishUtil.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE);
        // Registered with an action filter only, so any broadcast with these actions reaches the
        // receiver.
        registerReceiver(broadcastReceiver, intentFilter);

        // Runs after the receiver is registered, so an update that arrives during the first load
        // still triggers another reload.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate; leaving it registered after the activity is
        // destroyed would leak the receiver.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    public void loadData() {
        // execute() uses AsyncTask's serial executor, so quick bursts of broadcasts queue loads
        // one after another and the last one shown is the newest query.
        new RequestDataTask().execute();
    }

    /**
     * Reads this item's files that are not marked deleted (controlOption 3), in insertion order.
     */
    public class RequestDataTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Values are bound as SelectArg parameters instead of being written into the SQL
                // text. Ordering by id ascending gives the insertion order.
                return UploadFileDao.getDao().queryBuilder()
                        .orderBy(UploadFile.ID_FIELD, true)
                        .where().eq(UploadFile.PARENT_ID_FIELD, new SelectArg(parentId))
                        .and().eq(UploadFile.PARENT_TYPE_FIELD, new SelectArg(parentType))
                        .and().ne(UploadFile.CONTROL_OPTION_FIELD, new SelectArg(PublishUtil.CONTROL_OPTION_DELETE))
                        .query();
            } catch (Exception e) {
                // The exception is returned rather than thrown, so onPostExecute on the main
                // thread can tell a failure from a result.
                return e;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object o) {
            if (o instanceof Exception) {
                // On failure the adapter keeps the list it already had.
                ToastX.show(((Exception) o).getMessage());
            } else {
                // The query returns List<UploadFile>, which is why this cast holds and the
                // unchecked warning is suppressed.
                uploadFileAdapter.setNewData((List<UploadFile>) o);
            }
        }
    }
}
