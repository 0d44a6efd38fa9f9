/*
 * onCreate injects the form model and hands its video list to a drag-enabled adapter, and the row
 * buttons then edit that list in place. Picker results come back through onActivityResult. New
 * videos pass through AddVideoTask, which extracts their covers on a worker thread before
 * appending them. A cover pick is matched to its row by coverPosition, which is saved before
 * navigating. The finish button runs checkVideos, fills in a missing form cover and returns the
 * model. The back button returns RESULT_CANCELED with no data.
 */
package com.pridelia.page.publish.learnvideo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.page.publish.learnvideo.adapter.PublishLearnVideoAdapter;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoItem;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VideoUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Edits the videos (lessons) of a learn video: add local videos, reorder them by dragging, give
 * each a title, mark trial videos, take a local video's cover from one of its frames, preview
 * and delete. Finish returns the whole form model with RESULT_OK under
 * PublishLearnVideoFormPage.EXTRA_KEY_FORM_MODEL; back returns RESULT_CANCELED and the form keeps
 * its own model.
 */
@Route(path = "/publish/learnvideo/PublishLearnVideoSplitPage")
public class PublishLearnVideoSplitPage extends BaseActivity {
    /**
     * Used for the PictureSelector gallery, whose result yields the chosen LocalMedia list.
     */
    public static final int REQUEST_CODE_SELECT_VIDEO = 1;
    /**
     * Used for SelectVideoCoverPage, whose result carries the chosen cover URL as a string extra.
     */
    public static final int REQUEST_CODE_SELECT_COVER = 2;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addVideoBtn)
    TextView addVideoBtn;

    /**
     * Null when the page was opened without a formModel extra. onCreate then stops before any view
     * or adapter setup.
     */
    @Autowired
    PublishLearnVideoFormModel formModel;

    /**
     * Created only after formModel passes the null check, so it stays null on a page that closes
     * early.
     */
    PublishLearnVideoAdapter adapter;
    /**
     * The row whose cover is being picked.
     */
    int coverPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_learn_video_split);
        ButterKnife.bind(this);
        // Must run before the null check below, which is the only guard against an intent without
        // the form.
        ARouter.getInstance().inject(this);
        if (formModel == null) {
            ToastX.show(R.string.unknown_error);
            // No result is set before finishing here.
            finish();
            return;
        }

        titleTv.setText(R.string.learnvideo_split_video);
        titleActionBtn.setText(R.string.finish);

        adapter = new PublishLearnVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binding this way also attaches the drag helper. The adapter keeps the model's own list,
        // so titles, trial marks, order and deletions are made on the model directly.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(formModel.getPublishLearnVideoItemList());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Guards positions that have no item, for example a click that arrives after its
                // row was removed.
                PublishLearnVideoItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.coverLayout:
                        // A frame of the local file becomes the cover; a video already on the
                        // server (no "edit cover" shown) keeps its cover.
                        if (!item.isPreUpload()) {
                            // Saved because the cover result returns only a URL and not a row.
                            // onActivityResult reads this index back.
                            coverPosition = position;
                            // The cover page gets the local file path as videoUrl.
                            ARouter.getInstance().build("/publish/selectvideocover/SelectVideoCoverPage")
                                    .withString("videoUrl", item.getVideoUrl())
                                    .navigation(PublishLearnVideoSplitPage.this, REQUEST_CODE_SELECT_COVER);
                        }
                        break;
                    case R.id.actionLayout:
                        // Removes the item from the model's own list, so the returned form loses
                        // the video too.
                        adapter.remove(position);
                        // Renumbers the rows after the removed one.
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.trailBtn:
                        // Flips the free-trial mark, and only this row is redrawn.
                        item.setTrail(!item.isTrail());
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.previewBtn:
                        // A one-item playlist marked free regardless of the row's trial flag.
                        List<PlayerInfo> playList = new ArrayList<>();
                        playList.add(PlayerInfo.newBuilder()
                                .path(item.getVideoUrl())
                                .title(item.getTitle())
                                .cover(item.getCoverUrl())
                                .isFree(true)
                                .build());
                        // The list travels as a Serializable extra, and the cast relies on
                        // ArrayList being Serializable.
                        ARouter.getInstance().build("/player/PlayerPage")
                                .withSerializable("playList", (Serializable) playList)
                                .navigation();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn, R.id.addVideoBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // No data Intent goes back, so the caller receives none of this page's edits.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.addVideoBtn:
                // Several videos can be chosen at once from the gallery or recorded with the
                // camera, uncompressed and without in-picker preview.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewVideo(false)
                        .isCamera(true)
                        .compress(false)
                        // 1 GB
                        .maxSize(1073741824L)
                        .forResult(REQUEST_CODE_SELECT_VIDEO);
                break;
            case R.id.titleActionBtn:
                // checkVideos guarantees a non-empty list, which the get(0) below relies on.
                if (checkVideos()) {
                    // A form without a cover takes the first video's, so a cover need not be
                    // picked by hand.
                    if (TextUtils.isEmpty(formModel.getCoverUrl())) {
                        // The order at finish decides the cover. For example, if dragging leaves
                        // videos B then A, B's cover is used.
                        formModel.setCoverUrl(formModel.getPublishLearnVideoItemList().get(0).getCoverUrl());
                    }
                    Intent data = new Intent();
                    // The whole model is parceled into the result, and each item travels through
                    // PublishLearnVideoItem's Parcelable methods.
                    data.putExtra(PublishLearnVideoFormPage.EXTRA_KEY_FORM_MODEL, formModel);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * At least one video, and every video titled; the first gap found is told in a toast.
     */
    public boolean checkVideos() {
        // This is the same list the adapter edits, so the checks see the current titles and the
        // current order.
        List<PublishLearnVideoItem> itemList = formModel.getPublishLearnVideoItemList();
        if (ListUtil.isEmpty(itemList)) {
            ToastX.show(R.string.learnvideo_video_can_not_empty);
            return false;
        }
        for (int i = 0; i < itemList.size(); i++) {
            if (TextUtils.isEmpty(itemList.get(i).getTitle())) {
                // Positions are shown 1-based, so an untitled third video reports 3.
                ToastX.show(StringUtils.getString(R.string.learnvideo_video_title_can_not_empty, i + 1));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_VIDEO:
                // A cancelled picker adds nothing.
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        // Each item starts untitled, with trail and preUpload false by the
                        // builder's defaults. checkVideos will therefore demand a title, and the
                        // cover row stays editable.
                        List<PublishLearnVideoItem> itemList = new LinkedList<>();
                        for (LocalMedia media : selectList) {
                            itemList.add(PublishLearnVideoItem.newBuilder()
                                    .title("")
                                    .videoUrl(media.getPath())
                                    .duration(media.getDuration())
                                    .size(FileUtil.getFileSize(media.getPath()))
                                    .build());
                        }
                        // Items reach the adapter only from the task's onPostExecute, after every
                        // cover has been extracted.
                        new AddVideoTask().execute(itemList);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_COVER:
                if (resultCode == RESULT_OK) {
                    // This key must match the one the cover page puts its result under, or
                    // coverUrl comes back null and nothing changes.
                    String coverUrl = data.getStringExtra("com.pridelia.extra.EXTRA_KEY_VIDEO_COVER_URL");
                    // If getItem gives null for the saved position, the cover is left unchanged.
                    // An empty URL also leaves it unchanged.
                    PublishLearnVideoItem item = adapter.getItem(coverPosition);
                    if (!TextUtils.isEmpty(coverUrl) && item != null) {
                        item.setCoverUrl(coverUrl);
                        adapter.notifyItemChanged(coverPosition);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Takes each new video's first frame as its cover off the main thread, then appends the videos
     * to the list.
     */
    public class AddVideoTask extends AsyncTask<List<PublishLearnVideoItem>, Object, List<PublishLearnVideoItem>> {
        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            // Shows a processing message until onPostExecute dismisses it.
            loadingDialog = LoadingDialog.newBuilder().with(PublishLearnVideoSplitPage.this).message(R.string.text_process).show();
        }

        @Override
        protected List<PublishLearnVideoItem> doInBackground(List<PublishLearnVideoItem>... params) {
            // Only the first list is read. The single call site passes exactly one.
            List<PublishLearnVideoItem> itemList = params[0];
            for (PublishLearnVideoItem item : itemList) {
                // Runs once per video on the worker thread, so N videos cost N frame extractions
                // before any row appears.
                item.setCoverUrl(VideoUtil.getVideoCover(item.getVideoUrl(), 0L));
            }
            return itemList;
        }

        @Override
        protected void onPostExecute(List<PublishLearnVideoItem> itemList) {
            loadingDialog.dismiss();
            // Appends after the existing rows, so new videos come last, in picker order.
            adapter.addData(itemList);
        }
    }
}
