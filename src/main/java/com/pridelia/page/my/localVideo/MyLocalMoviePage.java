/*
 * Fragment that lists videos the user has added from device storage, persisted through
 * LocalMovieDao. initData reloads on an AsyncTask, dropping and deleting rows whose files no
 * longer exist, then refills the shared list and MyLocalMovieAdapter and updates the empty view
 * and edit controls. Edit mode shows a bottom bar for select-all and delete. The add button opens
 * PictureSelector preloaded with the current videos, and onResult saves the picks and reloads. The
 * adapter reports deletions and deselections back through the DeleteCallback methods.
 */
package com.pridelia.page.my.localVideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.page.detail.decoration.MyRecyclerViewDivider;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtools.RxFileTool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Track("本地视频")
@Route(path = "/my/LocalVideoPage")
public class MyLocalMoviePage extends BaseFragment implements MyLocalMovieAdapter.DeleteCallback {
    private static final String TAG = "MyViewPage";
    /**
     * Request code for the video picker; its returned data is handled by onResult.
     */
    private final int RESULT_ADD = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata)
    NodataView nodataView;
    @BindView(R.id.btn_add)
    ImageView tvAdd;
    @BindView(R.id.iv_item_selection)
    ImageView tvSelection;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_bottom)
    RelativeLayout llBottom;


    LinearLayoutManager linearLayoutManager;
    /**
     * Select-all toggle state; unSelectCallback clears it when the adapter reports a deselection,
     * and so does editEnabled(false) while editing.
     */
    boolean selectAll = false;
    MyLocalMovieAdapter adapter;
    private boolean isEdit = false;
    private LocalMovieDao localDao;
    /**
     * Replaced only in onPostExecute on the main thread, and read by showNodataView and
     * getSelectedVideo.
     */
    private List<LocalMovieInfo> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_local_movie, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        localDao = new LocalMovieDao();
        adapter = new MyLocalMovieAdapter();
        adapter.setCallback(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new MyRecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, UIHelper.dip2px(getActivity(), 1), R.color.item_background));
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    protected void initData() {
        // doInBackground runs the database query and file checks off the main thread;
        // onPostExecute applies the result to views on the main thread.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                List<LocalMovieInfo> data = localDao.queryLocalMovies();
                List<LocalMovieInfo> existMovies = new LinkedList<>();
                for (LocalMovieInfo info : data) {
                    // Rows whose file has gone are deleted from the database during the reload, so
                    // a missing video disappears for good instead of just being hidden.
                    if(RxFileTool.isFileExists(info.path)){
                        existMovies.add(info);
                    }else{
                        localDao.removeLocalMovie(info);
                    }
                }
                return existMovies;
            }
            
            @Override
            protected void onPostExecute(Object o) {
                // Clearing and refilling keeps the same list instance that getSelectedVideo and
                // showNodataView read.
                list.clear();
                list.addAll((List<LocalMovieInfo>)o);
                adapter.replaceData(list);
                adapter.notifyDataSetChanged();
                showNodataView();
            }
        }.execute();
    }

    private void showNodataView() {
        // An empty list forces edit mode off and disables the edit toggle; a non-empty list only
        // re-enables the toggle and keeps the current mode.
        if (list == null || list.isEmpty()) {
            nodataView.showNodataView();
            setEdit(false);
            editEnabled(false);
        } else {
            nodataView.hideView();
            editEnabled(true);
        }
    }

    private void setSelectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    private void setUnSelectAll() {
        if (adapter != null) {
            adapter.unSelectAll();
        }
    }

    private void deleteSelected() {
        if (adapter != null) {
            // An empty selection shows a toast instead of the confirmation dialog.
            if (adapter.getSelectedList() == null || adapter.getSelectedList().isEmpty()) {
                ToastX.show(MyApp.getAppContext().getString(R.string.please_select_local_videos_data));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.alert_delete)).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // On confirm, the selected rows are deleted from the database first, then
                        // removed from the adapter; edit mode ends if nothing remains.
                        if (!ListUtil.isEmpty(adapter.getSelectedList())) {
                            for (LocalMovieInfo item : adapter.getSelectedList()) {
                                localDao.removeLocalMovie(item);
                            }
                        }
                        adapter.deleteSelected();
                        if (ListUtil.isEmpty(adapter.getData())) {
                            setEdit(false);
                        }
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }
    }

    /**
     * Switches modes in one place: the adapter, the edit label and the bottom bar follow isEdit,
     * and the add button is hidden while editing.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        adapter.setEdit(isEdit);
        tvEdit.setText(getString(isEdit ? R.string.cancel_edit : R.string.edit));
        llBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvAdd.setVisibility(!isEdit ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_edit, R.id.ll_select_all, R.id.tv_delete, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                setEdit(!isEdit);
                break;
            case R.id.ll_select_all:
                // Each tap flips the flag, the icon's selected state and the adapter's selection
                // together.
                selectAll = !selectAll;
                tvSelection.setSelected(selectAll);
                if (selectAll) {
                    setSelectAll();
                } else {
                    setUnSelectAll();
                }
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
            case R.id.btn_add:
                // Opens the gallery for videos only, with the camera and previews off and 1 to 99
                // items allowed, preselected with the videos already saved.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofVideo())
                        .isCamera(false)
                        .previewImage(false)
                        .previewVideo(false)
                        .maxSelectNum(99)
                        .selectionMedia(getSelectedVideo())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(RESULT_ADD);
                break;
        }
    }

    /**
     * Turns each saved entry into a video LocalMedia carrying its path so the picker marks it
     * selected; returns null rather than an empty list when nothing is saved.
     */
    public List<LocalMedia> getSelectedVideo(){
        List<LocalMedia> medias = null;
        if(list != null && !list.isEmpty()){
            medias = new LinkedList<>();
            for(LocalMovieInfo item : list){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("video/mp4");
                localMedia.setMimeType(PictureConfig.TYPE_VIDEO);
                localMedia.setPath(item.getPath());
                medias.add(localMedia);
            }
        }
        return medias;
    }

    public void editEnabled(boolean enable) {
        // Enabled state is shown by text color as well as by setEnabled.
        tvEdit.setTextColor(ContextCompat.getColor(getActivity(), enable ? R.color.aFontBlack111111 : R.color.aLightGrayColorb1b5c1));
        tvEdit.setEnabled(enable);
        // This applies only while editing: disabling shows the edit label, hides the bottom bar
        // and clears select-all, but isEdit itself is not changed here.
        if (isEdit) {
            tvEdit.setText(getString(!enable ? R.string.edit : R.string.cancel_edit));
            llBottom.setVisibility(enable ? View.VISIBLE : View.GONE);
            if (!enable) {
                selectAll = false;
                tvSelection.setSelected(selectAll);
            }
        }
    }

    @Override
    public void deleteCallback() {
        // Called by the adapter after a deletion; the edit toggle follows whether rows remain, and
        // then the list is reloaded from the database.
        boolean isEmpty = adapter.getData() == null || adapter.getData().isEmpty();
        editEnabled(isEmpty ? false : true);
        initData();
    }

    @Override
    public void unSelectCallback() {
        // Any single deselection clears the select-all indicator.
        if (selectAll) {
            selectAll = !selectAll;
            tvSelection.setSelected(selectAll);
        }
    }


    public void onResult(Intent data) {
        saveBySelfPhoto(data);
    }

    private void saveBySelfPhoto(Intent data) {
        // Each picked video becomes a LocalMovieInfo with its path, base file name, duration, the
        // current time as dateTime (which sets its place in the newest-first order) and its size
        // when the file exists. Paths already stored are skipped, and the list reloads only when
        // something was picked.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if(!ListUtil.isEmpty(selectList)){
            for (LocalMedia localMedia : selectList){
                LocalMovieInfo info = new LocalMovieInfo();
                info.setPath(localMedia.getPath());
                info.setFileName(getFileName(RxFileTool.getFileName(localMedia.getPath())));//视频文件名
                info.setDuration(localMedia.getDuration());//时长
                info.setDateTime(System.currentTimeMillis());
                if (RxFileTool.isFileExists(localMedia.getPath())) {
                    long fileAllSize = RxFileTool.getFileAllSize(localMedia.getPath());
                    info.setSize(fileAllSize);//视频大小
                }
                if(!localDao.isHasAdd(localMedia.getPath())){
                    localDao.addLocalMovie(info);
                }
            }
            initData();
        }
    }
    /**
     * Returns the text before the first dot; for example, "clip.final.mp4" becomes "clip". A null,
     * empty or dot-free name gives "".
     */
    private String getFileName(String path){
        String name = "";
        if(TextUtils.isEmpty(path)){
            return name;
        }else if(path.contains(".")){
            String[] split = path.split("\\.");
            if (split!=null && split.length>0){
                name = split[0];
            }
        }
        return name;
    }
}
