/*
 * Drives the course-description step of publishing a major course, training class or training
 * card: the first non-null of three injected form models supplies the cover grid and article
 * content edited here. Covers sit in a CourseCoverAdapter grid inside the ArticleView header, with
 * a trailing add placeholder while fewer than nine real covers exist, and the dialogs built in
 * initHeader delete covers or mark one as default. The next button checks for a default cover,
 * writes the edits back through updateCourseDesc and runs CheckSensitiveWordTask. On success an
 * option dialog either routes to the guarantee selection page or saves through one of the publish
 * AsyncTasks. Back returns the edited model with RESULT_CANCELED, while a successful publish or
 * save finishes with RESULT_OK.
 */
package com.pridelia.page.publish.coursedescription;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.publish.coursedescription.adapter.CourseCoverAdapter;
import com.pridelia.page.publish.coursedescription.model.CourseCover;
import com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VideoUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
import com.pridelia.utils.widget.articleview.ArticleView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtools.RxNetTool;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Callers open this page through this ARouter path; the injected fields below are read from extras
 * named after them.
 */
@Route(path = "/publish/coursedescription/CourseDescriptionPage")
public class CourseDescriptionPage extends AppCompatActivity {
    /**
     * Request code for the guarantee selection page opened by the publish buttons; a RESULT_OK
     * answer is passed on through setResult and ends this page.
     */
    public static final int REQUEST_CODE_PUBLISH = 4643;
    /**
     * Request code for the gallery picker opened from the placeholder cell; onActivityResult hands
     * its selection to HandleSelectCoverTask.
     */
    public static final int REQUEST_CODE_ADD_COVER = 0x1123;

    /**
     * Extra key under which the back button returns whichever form model is active, so the
     * previous page can keep the edits.
     */
    public static final String EXTRA_KEY_FORM_MODEL = "com.pridelia.extra.EXTRA_KEY_FORM_MODEL";

    /**
     * Filled from the intent extra of the same name by ARouter.inject. The three models are tested
     * in the order major course, training class, training card throughout this class, so the first
     * non-null one decides the flow even if more than one was passed.
     */
    @Autowired
    MajorCourseFormModel majorCourseFormModel = null;
    @Autowired
    TraingClassFormModel traingClassFormModel = null;
    @Autowired
    TraingCardFormModel traingCardFormModel = null;

    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.articleView)
    ArticleView articleView;

    /**
     * Taken from the active form model in onCreate; restoreData reads covers and article nodes
     * from it and updateCourseDesc writes them back.
     */
    CourseDescriptionModel courseDescriptionModel;

    /**
     * Header view added to the ArticleView; it hosts the cover grid.
     */
    View header;
    /**
     * Option dialog with preview, publish and save buttons, shown by showNextDialog for operation
     * types 1 and 3.
     */
    CommonBottomDialogFragment courseDescOptionDialog;
    /**
     * Same options without save, shown for operation type 2 and any other type.
     */
    CommonBottomDialogFragment courseDescEditOptionDialog;
    /**
     * Opened for an image cover cell; offers set-as-default and delete.
     */
    CommonBottomDialogFragment courseDescCoverPhotoEditDialog;
    /**
     * Opened for a video cover cell; offers delete only, so the grid gives no way to make a video
     * the default.
     */
    CommonBottomDialogFragment courseDescCoverVideoEditDialog;
    RecyclerView courseDescCoverRv;
    /**
     * Holds the real covers (type 1) and, while fewer than nine exist, one trailing placeholder of
     * type 2 that opens the picker.
     */
    CourseCoverAdapter courseCoverAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_course_description);
        // Views must be bound before articleView and the title views are used below.
        ButterKnife.bind(this);
        // Sets the three form-model fields from the intent extras; this has to come before the
        // null checks that follow.
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.course_introduce);
        // Paired with articleView.onDestroy in onDestroy.
        articleView.onCreate(this);
        titleActionBtn.setText(R.string.next);

        // With no form model there is nothing to edit, so the page closes; initHeader is skipped,
        // leaving courseCoverAdapter and the dialogs null.
        if (majorCourseFormModel == null && traingClassFormModel == null && traingCardFormModel == null) {
            ToastX.show(R.string.unknown_error);
            finish();
        } else {
            if (majorCourseFormModel != null) {
                this.courseDescriptionModel = majorCourseFormModel.getCourseDescriptionModel();
            } else if(traingClassFormModel != null){
                this.courseDescriptionModel = traingClassFormModel.getCourseDescriptionModel();
            } else if (traingCardFormModel != null) {
                this.courseDescriptionModel = traingCardFormModel.getCourseDescriptionModel();

            }
            // initHeader creates courseCoverAdapter, which restoreData fills, so this order is
            // required.
            initHeader();
            restoreData();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what articleView.onCreate set up before the activity's own teardown.
        articleView.onDestroy();
        super.onDestroy();
    }

    /**
     * Loads the saved covers into the grid and the saved article nodes into the ArticleView.
     */
    public void restoreData() {
        courseCoverAdapter.setNewData(courseDescriptionModel.getCourseCoverList());
        // Adds the placeholder only below nine covers: four saved covers give five cells, nine
        // give nine cells and no placeholder.
        if (courseCoverAdapter.getData().size() < 9) {
            courseCoverAdapter.addData(CourseCover.newBuilder().type(2).build());
        }
        articleView.setData(courseDescriptionModel.getArticleNodeList());
    }


    /**
     * Passes only when some cell is flagged as default cover; mute suppresses the toast so the
     * state can be checked silently.
     */
    public boolean checkFormValidate(boolean mute) {
        boolean result = true;
        CourseCover courseCover = getDefaultCourseCover();
        if (courseCover == null) {
            result = false;
            if (!mute) {
                ToastX.show(R.string.must_select_a_photo_as_default_cover);
            }
        }
        return result;
    }

    /**
     * Builds the picker's preselection from the real covers, so the picker opens with the current
     * covers ticked and returns the full wanted set, which HandleSelectCoverTask then reconciles
     * with the grid.
     */
    public List<LocalMedia> getSelectedCover() {
        List<LocalMedia> localMediaList = new LinkedList<>();
        List<CourseCover> courseCoverList = getRealCover();
        LocalMedia localMedia;
        for (CourseCover courseCover : courseCoverList) {
            localMedia = new LocalMedia();
            // Media type 1 contributes its imageUrl and type 2 its videoUrl; the picture type set
            // here decides which of those two fields HandleSelectCoverTask.merge later compares
            // with the returned path.
            switch (courseCover.getMediaType()) {
                case 1://图片
                    localMedia.setPictureType("image/*");
                    localMedia.setMimeType(2);
                    localMedia.setPath(courseCover.getImageUrl());
                    break;
                case 2://视频
                    localMedia.setPictureType("video/mp4");
                    localMedia.setMimeType(2);
                    localMedia.setPath(courseCover.getVideoUrl());
                    break;
            }
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }

    /**
     * Builds the header grid, its adapter and all four bottom dialogs. The item click listener
     * uses the cover dialogs assigned further down, which works because clicks only arrive after
     * this method has returned.
     */
    public void initHeader() {
        // addHeader returns the inflated header view, in which the grid is looked up.
        header = articleView.addHeader(R.layout.course_description_page_header);
        courseDescCoverRv = header.findViewById(R.id.courseDescCoverRv);
        // Three columns per row, so nine cells fill three rows.
        courseDescCoverRv.setLayoutManager(new GridLayoutManager(CourseDescriptionPage.this, 3));
        courseDescCoverRv.setItemAnimator(null);

        courseCoverAdapter = new CourseCoverAdapter();
        courseCoverAdapter.bindToRecyclerView(courseDescCoverRv);
        courseCoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cell type 1 is a real cover, routed by media type to its edit dialog; type 2 is
                // the placeholder, which opens the picker.
                CourseCover courseCover = courseCoverAdapter.getItem(position);
                switch (courseCover.getType()) {
                    case 1://封面图片
                        switch (courseCover.getMediaType()) {
                            case 1://图片
                                // The dialog keeps the cell index and hands it back as position to
                                // its listener's onViewClicked.
                                courseDescCoverPhotoEditDialog.setPosition(position);
                                courseDescCoverPhotoEditDialog.show(getSupportFragmentManager(), "");
                                break;
                            case 2://视频
                                courseDescCoverVideoEditDialog.setPosition(position);
                                courseDescCoverVideoEditDialog.show(getSupportFragmentManager(), "");
                                break;
                        }
                        break;
                    // The picker allows one to nine items, matching the grid limit, and preselects
                    // the current covers through getSelectedCover; its result returns to
                    // onActivityResult under REQUEST_CODE_ADD_COVER.
                    case 2://添加封面
                        // 选择图片
                        PictureSelector.create(CourseDescriptionPage.this)
                                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .minSelectNum(1)
                                .maxSelectNum(9)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(false)// 是否可预览图片
                                .enableCrop(false)// 是否裁剪
                                .isCamera(false)// 是否显示拍照按钮
                                .compress(false)// 是否压缩
                                .imageSpanCount(4)
                                .selectionMedia(getSelectedCover())
                                .forResult(REQUEST_CODE_ADD_COVER);
                        break;
                }
            }
        });

        courseDescCoverPhotoEditDialog = CommonBottomDialogFragment
                .newBuilder()
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.setAsDefaultCoverBtn:
                                // Sets the chosen cell's flag and clears every other one,
                                // placeholder included, so exactly that cell is default
                                // afterwards.
                                for (int i = 0; i < courseCoverAdapter.getData().size(); i++) {
                                    CourseCover courseCover = courseCoverAdapter.getItem(i);
                                    courseCover.setDefaultCover(i == position);
                                }
                                // Flags were changed in place, so the whole grid is redrawn.
                                courseCoverAdapter.notifyDataSetChanged();
                                break;
                            case R.id.deleteBtn:
                                courseCoverAdapter.remove(position);
                                // When the grid was full (nine covers, no placeholder), deleting
                                // one leaves eight covers with a real cover last, so a placeholder
                                // is appended to give nine cells again; otherwise the placeholder
                                // is already last.
                                CourseCover courseCover = courseCoverAdapter.getItem(courseCoverAdapter.getData().size() - 1);
                                if (courseCover.getType() != 2) {
                                    courseCoverAdapter.addData(CourseCover.newBuilder().type(2).build());
                                }
                                // If the deleted cover was the default, the first remaining image
                                // cover becomes default.
                                autoConfigDefaultCoverIfNotExist();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .layoutResId(R.layout.course_desc_cover_photo_edit_dialog)
                .viewIdList(R.id.setAsDefaultCoverBtn, R.id.deleteBtn, R.id.cancelBtn)
                .build();

        // Video cover dialog; delete follows the same steps as in the image dialog.
        courseDescCoverVideoEditDialog = CommonBottomDialogFragment
                .newBuilder()
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                courseCoverAdapter.remove(position);
                                CourseCover courseCover = courseCoverAdapter.getItem(courseCoverAdapter.getData().size() - 1);
                                if (courseCover.getType() != 2) {
                                    courseCoverAdapter.addData(CourseCover.newBuilder().type(2).build());
                                }
                                autoConfigDefaultCoverIfNotExist();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .layoutResId(R.layout.course_desc_cover_video_edit_dialog)
                .viewIdList(R.id.deleteBtn, R.id.cancelBtn)
                .build();

        // Shown for operation types 1 and 3; publish and save are handled here.
        courseDescOptionDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.course_desc_option_dialog)
                .viewIdList(R.id.previewBtn, R.id.publishBtn, R.id.saveBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.publishBtn:
                                // Builds a route to the guarantee selection page carrying a
                                // subject string and the active form model under its own extra
                                // name, checked in the usual major, class, card order.
                                Postcard postcard = null;
                                if (majorCourseFormModel != null) {
                                    //新建课程
                                    postcard = ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "major_course")
                                            .withParcelable("majorCourseFormModel", majorCourseFormModel);
                                } else if (traingClassFormModel != null) {
                                    //新建短训班
                                    postcard = ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "training_course")
                                            .withParcelable("traingClassFormModel", traingClassFormModel);
                                } else if (traingCardFormModel != null) {
                                    //新建练就卡
                                    postcard = ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "training_card")
                                            .withParcelable("traingCardFormModel", traingCardFormModel);
                                }
                                if (postcard != null) {
                                    final Postcard finalPostcard = postcard;
                                    // Off Wi-Fi, with the GPRS notification setting enabled, the
                                    // user confirms first and cancel drops the action; otherwise
                                    // navigation happens at once. Both paths request
                                    // REQUEST_CODE_PUBLISH, so onActivityResult can close this
                                    // page on success.
                                    if (!RxNetTool.isWifi(CourseDescriptionPage.this) && ConfigUltis.isEnableGprsNotification()) {
                                        GprsNotificationDialogUtil
                                                .createPublishBuilder(CourseDescriptionPage.this)
                                                .setPositiveButton(R.string.publish, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        finalPostcard
                                                                .navigation(CourseDescriptionPage.this, REQUEST_CODE_PUBLISH);
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .create()
                                                .show();
                                    } else {
                                        finalPostcard.navigation(CourseDescriptionPage.this, REQUEST_CODE_PUBLISH);
                                    }
                                }
                                break;
                            // Runs the publish task matching the active model directly, without
                            // the guarantee page.
                            case R.id.saveBtn:
                                //保存草稿
                                if (majorCourseFormModel != null) {
                                    int publishOperationType;
                                    // Maps the model's operation type to the code sent with the
                                    // save: 2 gives 3, 3 gives 5, and anything else, such as 1,
                                    // gives 1.
                                    switch (majorCourseFormModel.getOperationType()) {
                                        case 2://草稿箱编辑
                                            publishOperationType = 3;
                                            break;
                                        case 3://下架编辑
                                            publishOperationType = 5;
                                            break;
                                        default:
                                            publishOperationType = 1;
                                            break;
                                    }
                                    // Same mobile-data confirmation as publish; the task starts
                                    // after the positive button, or at once on Wi-Fi or with the
                                    // setting off.
                                    if (!RxNetTool.isWifi(CourseDescriptionPage.this) && ConfigUltis.isEnableGprsNotification()) {
                                        GprsNotificationDialogUtil
                                                .createPublishBuilder(CourseDescriptionPage.this)
                                                .setPositiveButton(R.string.publish, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // publishOperationType is effectively final because
                                                        // each switch branch assigns it once, which lets
                                                        // this anonymous listener capture it.
                                                        new PublishMajorCourseTask().execute(publishOperationType, majorCourseFormModel);
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .create()
                                                .show();
                                    } else {
                                        new PublishMajorCourseTask().execute(publishOperationType, majorCourseFormModel);
                                    }
                                } else if (traingClassFormModel != null) {
                                    // Same mapping and confirmation flow as the major course
                                    // branch, run through PublishTraingClassTask.
                                    int publishOperationType;
                                    switch (traingClassFormModel.getOperationType()) {
                                        case 2://草稿箱编辑
                                            publishOperationType = 3;
                                            break;
                                        case 3://下架编辑
                                            publishOperationType = 5;
                                            break;
                                        default:
                                            publishOperationType = 1;
                                            break;
                                    }
                                    if (!RxNetTool.isWifi(CourseDescriptionPage.this) && ConfigUltis.isEnableGprsNotification()) {
                                        GprsNotificationDialogUtil.createPublishBuilder(CourseDescriptionPage.this)
                                                .setPositiveButton(R.string.publish, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        new PublishTraingClassTask().execute(publishOperationType, traingClassFormModel);
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .create()
                                                .show();
                                    } else {
                                        new PublishTraingClassTask().execute(publishOperationType, traingClassFormModel);
                                    }
                                } else if (traingCardFormModel != null) {
                                    // Same mapping and confirmation flow again, run through
                                    // PublishTraingCardTask.
                                    int publishOperationType;
                                    switch (traingCardFormModel.getOperationType()) {
                                        case 2://草稿箱编辑
                                            publishOperationType = 3;
                                            break;
                                        case 3://下架编辑
                                            publishOperationType = 5;
                                            break;
                                        default:
                                            publishOperationType = 1;
                                            break;
                                    }
                                    if (!RxNetTool.isWifi(CourseDescriptionPage.this) && ConfigUltis.isEnableGprsNotification()) {
                                        GprsNotificationDialogUtil.createPublishBuilder(CourseDescriptionPage.this)
                                                .setPositiveButton(R.string.publish, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        new PublishTraingCardTask().execute(publishOperationType, traingCardFormModel);
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .create()
                                                .show();
                                    } else {
                                        new PublishTraingCardTask().execute(publishOperationType, traingCardFormModel);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();

        // Shown for operation type 2 and unknown types; it has no save button and handles only
        // publish, with the same routing as the other option dialog.
        courseDescEditOptionDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.course_desc_edit_option_dialog)
                .viewIdList(R.id.previewBtn, R.id.publishBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.publishBtn:
                                Postcard postcard = null;
                                if (majorCourseFormModel != null) {
                                    //新建课程
                                    postcard = ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "major_course")
                                            .withParcelable("majorCourseFormModel", majorCourseFormModel);
                                } else if (traingClassFormModel != null) {
                                    //新建短训班
                                    postcard = ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "training_course")
                                            .withParcelable("traingClassFormModel", traingClassFormModel);
                                } else if (traingCardFormModel != null) {
                                    //新建练就卡
                                    postcard = ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "training_card")
                                            .withParcelable("traingCardFormModel", traingCardFormModel);
                                }
                                if (postcard != null) {
                                    final Postcard finalPostcard = postcard;
                                    if (!RxNetTool.isWifi(CourseDescriptionPage.this) && ConfigUltis.isEnableGprsNotification()) {
                                        GprsNotificationDialogUtil
                                                .createPublishBuilder(CourseDescriptionPage.this)
                                                .setPositiveButton(R.string.publish, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        finalPostcard
                                                                .navigation(CourseDescriptionPage.this, REQUEST_CODE_PUBLISH);
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .create()
                                                .show();
                                    } else {
                                        finalPostcard.navigation(CourseDescriptionPage.this, REQUEST_CODE_PUBLISH);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();
    }

    /**
     * Copies grid and article state into the models: a default-flagged cover becomes the active
     * model's cover, then the article nodes and the real covers, without the placeholder, go into
     * courseDescriptionModel. It runs before back returns the model and before the sensitive-word
     * check.
     */
    public void updateCourseDesc() {
        for (CourseCover courseCover : courseCoverAdapter.getData()) {
            // Every default-flagged cell is assigned in turn, so with several the last one wins;
            // with none the model's cover is left as it was.
            if (courseCover.isDefaultCover()) {
                if (majorCourseFormModel != null) {
                    majorCourseFormModel.setCover(courseCover);
                } else if (traingClassFormModel != null) {
                    traingClassFormModel.setCover(courseCover);
                } else if (traingCardFormModel != null) {
                    traingCardFormModel.setCover(courseCover);
                }
            }
        }
        courseDescriptionModel.setArticleNodeList(articleView.getData());
        courseDescriptionModel.setCourseCoverList(getRealCover());
    }

    /**
     * Filters out placeholder cells (type 2) into a new list, so callers may change it without
     * touching the adapter's data.
     */
    private List<CourseCover> getRealCover() {
        List<CourseCover> realCoverList = new LinkedList<>();
        for (CourseCover courseCover : courseCoverAdapter.getData()) {
            if (courseCover.getType() != 2) {
                realCoverList.add(courseCover);
            }
        }
        return realCoverList;
    }

    /**
     * Makes sure an image cover is default: if no image cell (type 1, media type 1) carries the
     * flag, the first image cell gets it. A default video is not counted, so an image is still
     * chosen; with no image cells nothing changes, though the grid is still redrawn.
     */
    public void autoConfigDefaultCoverIfNotExist() {
        boolean existDefaultCover = false;
        for (CourseCover courseCover : courseCoverAdapter.getData()) {
            if (courseCover.getType() == 1) {
                if (courseCover.getMediaType() == 1) {
                    if (courseCover.isDefaultCover()) {
                        existDefaultCover = true;
                        break;
                    }
                }
            }
        }
        if (!existDefaultCover) {
            for (CourseCover courseCover : courseCoverAdapter.getData()) {
                if (courseCover.getType() == 1) {
                    if (courseCover.getMediaType() == 1) {
                        courseCover.setDefaultCover(true);
                        break;
                    }
                }
            }
            courseCoverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first cell flagged default, of any type, or null when none is; checkFormValidate
     * treats null as invalid.
     */
    public CourseCover getDefaultCourseCover() {
        CourseCover result = null;
        for (CourseCover courseCover : courseCoverAdapter.getData()) {
            if (courseCover.isDefaultCover()) {
                result = courseCover;
                break;
            }
        }
        return result;
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back writes the edits into the model and returns it with RESULT_CANCELED, so the
            // caller gets the edits without the page counting as published.
            case R.id.titleBackBtn:
                updateCourseDesc();
                Intent data = new Intent();
                if (majorCourseFormModel != null) {
                    data.putExtra(EXTRA_KEY_FORM_MODEL, majorCourseFormModel);
                } else if (traingClassFormModel != null) {
                    data.putExtra(EXTRA_KEY_FORM_MODEL, traingClassFormModel);
                } else if (traingCardFormModel != null) {
                    data.putExtra(EXTRA_KEY_FORM_MODEL, traingCardFormModel);
                }
                setResult(RESULT_CANCELED, data);
                finish();
                break;
            case R.id.titleActionBtn:
                // Validation runs before updateCourseDesc, so nothing is written back while no
                // default cover exists; the task gets the current model references.
                if (checkFormValidate(false)) {
                    updateCourseDesc();
                    new CheckSensitiveWordTask(majorCourseFormModel, traingClassFormModel, traingCardFormModel).execute();
                }
                break;
        }
    }

    /**
     * Reads the active model's operation type, 1 when no model is set, and picks the dialog: 1 or
     * 3 shows courseDescOptionDialog with save, while 2 or any other value shows
     * courseDescEditOptionDialog without it.
     */
    public void showNextDialog() {
        int operationType = 1;
        if (majorCourseFormModel != null) {
            operationType = majorCourseFormModel.getOperationType();
        } else if (traingClassFormModel != null) {
            operationType = traingClassFormModel.getOperationType();
        } else if (traingCardFormModel != null) {
            operationType = traingCardFormModel.getOperationType();
        }
        switch (operationType) {
            case 1://正常发布
            case 3://下架编辑
                courseDescOptionDialog.show(getSupportFragmentManager(), "");
                break;
            case 2://草稿箱编辑
            default:
                courseDescEditOptionDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_COVER:
                // A cancelled or empty pick leaves the grid unchanged.
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        // Passes the current real covers and the picked media; the task rebuilds
                        // the cover list from both.
                        new HandleSelectCoverTask(getRealCover(), selectList).execute();
                    }
                }
                break;
            case REQUEST_CODE_PUBLISH:
                if (resultCode == RESULT_OK) {
                    // Forwards the guarantee page's result data to this page's caller before
                    // closing.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            // request codes handled by the article view
            case 47821:
            case 47822:
                articleView.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                // Other request codes go to the superclass, which passes results on to fragments.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Runs PublishUtil.publishTraingCard off the main thread behind a loading dialog. Any
     * exception is returned as the result instead of thrown, and onPostExecute tells success from
     * failure by instanceof.
     */
    public class PublishTraingCardTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;
        int publishOperationType;
        TraingCardFormModel traingCardFormModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(CourseDescriptionPage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Object result = null;
            // objects[0] must be an Integer and objects[1] a TraingCardFormModel, matching the
            // execute call in the save handler; these casts sit outside the try, so wrong
            // arguments are not caught.
            publishOperationType = (int) objects[0];
            traingCardFormModel = (TraingCardFormModel) objects[1];
            try {
                result = PublishUtil.publishTraingCard(publishOperationType, traingCardFormModel);
            } catch (Exception e) {
                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The dialog is dismissed in both outcomes.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                // Failure shows the exception message and keeps the page open.
                ToastX.show(((Exception) o).getMessage());
            } else {
                // Success reports RESULT_OK, closes the page and calls PublishUtil.jumpToMMPage
                // with this activity.
                setResult(RESULT_OK);
                finish();
                PublishUtil.jumpToMMPage(CourseDescriptionPage.this);
            }
        }
    }

    /**
     * Same flow as PublishTraingCardTask, calling PublishUtil.publishTraingClass with a
     * TraingClassFormModel.
     */
    public class PublishTraingClassTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;
        int publishOperationType;
        /**
         * Shadows the activity field of the same name; it holds the model passed to execute.
         */
        TraingClassFormModel traingClassFormModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(CourseDescriptionPage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Object result = null;
            publishOperationType = (int) objects[0];
            traingClassFormModel = (TraingClassFormModel) objects[1];
            try {
                result = PublishUtil.publishTraingClass(publishOperationType, traingClassFormModel);
            } catch (Exception e) {
                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                setResult(RESULT_OK);
                finish();
                PublishUtil.jumpToMMPage(CourseDescriptionPage.this);
            }
        }
    }

    /**
     * Same flow again with PublishUtil.publishMajorCourse; on success it also shows the
     * saving_course toast.
     */
    public class PublishMajorCourseTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;
        int publishOperationType;
        MajorCourseFormModel majorCourseFormModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(CourseDescriptionPage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Object result = null;
            publishOperationType = (int) objects[0];
            majorCourseFormModel = (MajorCourseFormModel) objects[1];
            try {
                result = PublishUtil.publishMajorCourse(publishOperationType, majorCourseFormModel);
            } catch (Exception e) {
                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                setResult(RESULT_OK);
                finish();
                ToastX.show(R.string.saving_course);
                PublishUtil.jumpToMMPage(CourseDescriptionPage.this);
            }
        }
    }

    /**
     * 初始化相册数据
     */
    public class HandleSelectCoverTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;

        /**
         * Starts as the existing real covers; merge trims it, new picks are appended, and
         * onPostExecute puts it into the adapter.
         */
        List<CourseCover> courseCoverList;
        List<LocalMedia> localMediaList;

        /**
         * Both lists are copied because merge and doInBackground remove and add items on a
         * background thread.
         */
        public HandleSelectCoverTask(List<CourseCover> courseCoverList, List<LocalMedia> localMediaList) {
            this.courseCoverList = new LinkedList<>(courseCoverList);
            this.localMediaList = new LinkedList<>(localMediaList);
        }

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the dialog stays up until the list has been rebuilt.
            loadingDialog = LoadingDialog.newBuilder()
                    .with(CourseDescriptionPage.this)
                    .cancelable(false)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Object result = null;
            try {
                // merge runs first, so localMediaList then holds only the newly picked media, and
                // each of those becomes a new cover appended after the kept ones.
                merge();

                CourseCover courseCover;
                for (LocalMedia localMedia : localMediaList) {
                    // A picture type starting with image makes an image cover with its file size;
                    // anything else is treated as a video, with a thumbnail from
                    // VideoUtil.getVideoCover as imageUrl, plus duration and size. New covers
                    // start without the default flag; onPostExecute picks one if needed.
                    if (localMedia.getPictureType().startsWith("image")) {
                        courseCover = CourseCover
                                .newBuilder()
                                .defaultCover(false)
                                .mediaType(1)
                                .size(FileUtil.getFileSize(localMedia.getPath()))
                                .imageUrl(localMedia.getPath())
                                .type(1)
                                .build();
                        courseCoverList.add(courseCover);
                    } else {
                        courseCover = CourseCover
                                .newBuilder()
                                .defaultCover(false)
                                .videoUrl(localMedia.getPath())
                                .imageUrl(VideoUtil.getVideoCover(localMedia.getPath(), 0))
                                .mediaType(2)
                                .duration(localMedia.getDuration())
                                .size(FileUtil.getFileSize(localMedia.getPath()))
                                .type(1)
                                .build();
                        courseCoverList.add(courseCover);
                    }
                }
            } catch (Exception e) {
                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // Adds the placeholder below nine covers, then replaces the adapter data and
                // restores a default image if the old default was dropped. Example: existing
                // covers A, B and picks B, C give cells B, C and a placeholder.
                if (courseCoverList.size() < 9) {
                    courseCoverList.add(CourseCover.newBuilder().type(2).build());
                }
                courseCoverAdapter.setNewData(courseCoverList);
                autoConfigDefaultCoverIfNotExist();
            }
        }

        /**
         * Reports whether localMedia matches any cover in courseCoverList, comparing its path with
         * imageUrl for image media and with videoUrl otherwise.
         */
        public boolean checkExist(LocalMedia localMedia) {
            boolean result = false;
            for (CourseCover courseCover : courseCoverList) {
                if (localMedia.getPictureType().startsWith("image")) {
                    if (localMedia.getPath().equals(courseCover.getImageUrl())) {
                        result = true;
                        break;
                    }
                } else {
                    if (localMedia.getPath().equals(courseCover.getVideoUrl())) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        }

        /**
         * 当新选择的图片与已有的图片有重合部分时应删除已选图片中的重合部分并删除已有图片中多余部分
         */
        public void merge() {
            // Keeps each existing cover whose path is among the picked media and removes that
            // media entry, and drops covers that were not picked. Example: covers A, B with picks
            // B, C leave covers [B] and media [C]; kept covers retain their default flag and other
            // fields.
            Iterator<CourseCover> courseCoverIterator = courseCoverList.iterator();
            CourseCover courseCover;
            while (courseCoverIterator.hasNext()) {
                boolean flag = false;
                courseCover = courseCoverIterator.next();
                Iterator<LocalMedia> localMediaIterator = localMediaList.iterator();
                LocalMedia localMedia;
                while (localMediaIterator.hasNext()) {
                    localMedia = localMediaIterator.next();
                    if (localMedia.getPictureType().startsWith("image")) {
                        if (localMedia.getPath().equals(courseCover.getImageUrl())) {
                            flag = true;
                            localMediaIterator.remove();
                            break;
                        }
                    } else {
                        if (localMedia.getPath().equals(courseCover.getVideoUrl())) {
                            flag = true;
                            localMediaIterator.remove();
                            break;
                        }
                    }
                }
                // No picked media matched, so the cover was deselected in the picker and is
                // removed.
                if (!flag) {
                    courseCoverIterator.remove();
                }
            }
        }
    }

    /**
     * Builds a Moment from the form model and asks the API to check it for sensitive words. A null
     * result means the check passed and the next dialog is shown; otherwise the error message is
     * toasted.
     */
    public class CheckSensitiveWordTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;
        MajorCourseFormModel majorCourseFormModel = null;
        TraingClassFormModel traingClassFormModel = null;
        TraingCardFormModel traingCardFormModel = null;

        /**
         * Stores the model references taken from the activity's fields when next was clicked.
         */
        public CheckSensitiveWordTask(MajorCourseFormModel majorCourseFormModel, TraingClassFormModel traingClassFormModel, TraingCardFormModel traingCardFormModel) {
            this.majorCourseFormModel = majorCourseFormModel;
            this.traingClassFormModel = traingClassFormModel;
            this.traingCardFormModel = traingCardFormModel;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(CourseDescriptionPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Object result = null;
            try {
                Moment moment = new Moment();
                if (majorCourseFormModel != null) {
                    moment = PublishUtil.convertMajorCourseFormModelToMoment(majorCourseFormModel);
                } else if (traingClassFormModel == null && traingCardFormModel != null) {
                }
                // The call runs synchronously, which is acceptable because doInBackground is off
                // the main thread.
                Response<ResponseBody> response = ApiManager.getService().checkSensitiveWord(moment).execute();
                // Any other status, including 200, becomes an exception carrying the message
                // ErrorUtil extracts from the response.
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o == null) {
                showNextDialog();
            } else if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            }
        }
    }
}
