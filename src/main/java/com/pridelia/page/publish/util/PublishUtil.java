/*
 * Turns a filled-in publish form into local database rows that a background upload service works
 * through, and holds the constants that flow shares. Each publish method runs one ORMLite
 * transaction. It builds a parent row with a fresh UUID and creates an UploadFile row, linked by
 * parentId and parentType, for each local photo or video and for each video's cover. It writes the
 * new upload ids back into the form's nodes and covers, serializes them into the parent, and
 * inserts the parent last. After commit it starts PublishService and, for edits and copies, posts
 * an EventBus event. Converters map editor nodes and course covers to and from server Content
 * lists.
 */
package com.pridelia.page.publish.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.InfoModelDao;
import com.pridelia.base.db.dao.LearnVideoModelDao;
import com.pridelia.base.db.dao.MajorCourseDBModelDao;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.base.db.dao.TraingCardDBModelDao;
import com.pridelia.base.db.dao.TraingClassDBModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventCopyInfoFinish;
import com.pridelia.base.eventbus.EventCopyMajorCourseFinish;
import com.pridelia.base.eventbus.EventCopyTraingCardFinish;
import com.pridelia.base.eventbus.EventCopyTraingClassFinish;
import com.pridelia.base.eventbus.EventEditInfoFinish;
import com.pridelia.base.eventbus.EventEditLearnVideoFinish;
import com.pridelia.base.eventbus.EventEditMajorCourseFinish;
import com.pridelia.base.eventbus.EventEditTraingCardFinish;
import com.pridelia.base.eventbus.EventEditTraingClassFinish;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.entity.Content;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.Photo;
import com.pridelia.model.moment.entity.SinglePhoto;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.model.moment.entity.Video;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.page.my.dynamicmanagement.DMPage;
import com.pridelia.page.my.merchandisemanagement.MMPage;
import com.pridelia.page.publish.coursedescription.model.CourseCover;
import com.pridelia.page.publish.info.model.PublishInfoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoItem;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoFormModel;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoItem;
import com.pridelia.page.publish.photo.model.PhotoFormModel;
import com.pridelia.page.publish.photo.model.PublishPhotoItem;
import com.pridelia.page.publish.service.PublishService;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.pridelia.richtexteditor.util.RichTextUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Static-only holder: every field is a constant, so the state shared between calls lives in the
 * UploadFile table and the seven parent tables reached through the DAOs.
 */
public class PublishUtil {
    
    /**
     * Intent extra key whose value is expected to be one of the two dialog type strings declared
     * right below it.
     */
    public static final String EXTRA_KEY_PUBLISH_DIALOG_TYPE = "com.pridelia.extra.EXTRA_KEY_PUBLISH_DIALOG_TYPE";
    public static final String PUBLISH_DIALOG_TYPE_SUBMIT_REVIEW_DIALOG = "submitReviewDialog";
    public static final String PUBLISH_DIALOG_TYPE_SAVE_DIALOG = "saveDialog";

    /**
     * Count and length limits for the publish forms; none of the methods in this class checks a
     * form against them before writing rows.
     */
    public static final int MAX_INFO_VIDEO_PHOTO_NUM = 99;
    public static final int MAX_PUBLISH_LEARN_VIDEO_NUM = 99;
    public static final int MAX_VIDEO_TITLE_LENGTH = 30;
    public static final int MAX_PUBLISH_TAG_NUM = 3;
    public static final int MAX_PUBLISH_NORMAL_VIDEO_NUM = 9;
    public static final int MAX_COURSE_DESCRIPTION_COVER_NUM = 9;
    public static final int MAX_PUBLISH_PHOTO_NUM = 9;
    public static final int MAX_PHOTO_DESC_LENGTH = 50;
    public static final int MAX_PUBLISH_LEARN_AGE_NUM = 3;
    public static final int MAX_PUBLISH_LEARN_TARGET_NUM = 3;
    /**
     * Parent kinds stored in UploadFile.parentType and switched on by resumeParent, pauseParent
     * and deleteParent. The values 1 to 5 are also the item type numbers the two extract methods
     * switch on, so a change here has to be matched there.
     */
    public static final int PARENT_TYPE_LEARN_VIDEO = 1;
    public static final int PARENT_TYPE_NORMAL_VIDEO = 2;
    public static final int PARENT_TYPE_PHOTO = 3;
    public static final int PARENT_TYPE_INFO = 4;
    public static final int PARENT_TYPE_MAJOR_COURESE = 5;
    public static final int PARENT_TYPE_TRAING_CLASS = 6;
    public static final int PARENT_TYPE_TRAING_CARD = 7;
    /**
     * Values of the controlOption column; every parent and upload row the publish methods in this
     * class create starts at CONTROL_OPTION_UPLOAD.
     */
    public static final int CONTROL_OPTION_UPLOAD = 1;
    public static final int CONTROL_OPTION_PAUSE = 2;
    public static final int CONTROL_OPTION_DELETE = 3;
    public static final int CONTROL_OPTION_FAILED_PAUSE = 4;

    /**
     * Passed in by the caller of each publish method and stored unchanged as publishOperationType
     * on the parent row; it is separate from OPERATION_TYPE_*, which the form model carries and
     * which decides only which EventBus event is posted.
     */
    public static final int PUBLISH_OPERATION_TYPE_SAVE = 1;
    public static final int PUBLISH_OPERATION_TYPE_SUBMIT_REVIEW = 2;
    public static final int PUBLISH_OPERATION_TYPE_EDIT_SAVE = 3;
    public static final int PUBLISH_OPERATION_TYPE_EDIT_SUBMIT_REIVEW = 4;
    public static final int PUBLISH_OPERATION_TYPE_COPY_SAVE = 5;
    public static final int PUBLISH_OPERATION_TYPE_COPY_SUBMIT_REIVEW = 6;

    /**
     * Read from the form model after the transaction has committed: EDIT posts an edit-finish
     * event carrying the new row, and COPY posts a copy-finish event with only a result code.
     * CREATE posts nothing, and publishLearnVideo posts only on EDIT.
     */
    public static final int OPERATION_TYPE_CREATE = 1;
    public static final int OPERATION_TYPE_EDIT = 2;
    public static final int OPERATION_TYPE_COPY = 3;

    /**
     * Upload and publish states. New parent rows and video upload rows start at NEED_TRANSCODE,
     * photo and cover rows at WAITING_UPLOAD, and already uploaded learn videos at
     * PRE_UPLOAD_FINISH. The numbers do not follow declaration order: PRE_UPLOAD_FINISH is 15
     * although it sits between 7 and 8, so never infer a value from its position.
     */
    public static final int PROGRESS_STATUS_NEED_TRANSCODE = 1;
    public static final int PROGRESS_STATUS_TRANSCODE_FINISH = 2;
    public static final int PROGRESS_STATUS_TRANSCODE_FAILED = 3;
    public static final int PROGRESS_STATUS_WAITING_UPLOAD = 4;
    public static final int PROGRESS_STATUS_UPLOADING = 5;
    public static final int PROGRESS_STATUS_UPLOAD_FINISH = 7;
    public static final int PROGRESS_STATUS_PRE_UPLOAD_FINISH = 15;
    public static final int PROGRESS_STATUS_SUBMITTING = 8;
    public static final int PROGRESS_STATUS_SUBMIT_FAILED = 10;
    public static final int PROGRESS_STATUS_NOT_PUBLISHED = 11;
    // 审核中
    public static final int PROGRESS_STATUS_IN_REVIEW = 12;
    /**
     * convertMomentStatusToProgressStatus maps server statuses 1 and 3 to this value.
     */
    public static final int PROGRESS_STATUS_PUBLISHED = 13;
    public static final int PROGRESS_STATUS_REJECT = 14;
    /**
     * Reached only from server moment status 6 in convertMomentStatusToProgressStatus.
     */
    public static final int PROGRESS_STATUS_SERVER_TRANSCODING = 16;

    /**
     * Business type of a learn video upload row: publishLearnVideo sets TRAIL when the item's
     * isTrail flag is true and PAID otherwise.
     */
    public static final int BUSINESS_TYPE_FREE = 1;
    public static final int BUSINESS_TYPE_TRAIL = 2;
    public static final int BUSINESS_TYPE_PAID = 3;

    public static final int PUBLISH_SOURCE_ANDROID = 1;
    public static final int PUBLISH_SOURCE_IOS = 2;
    public static final int PUBLISH_SOURCE_WEB_BROWSER = 3;
    public static final int PUBLISH_SOURCE_UNKNOWN = 4;

    /**
     * Retry ceiling for submitting a parent; the rows built by publishMajorCourse, publishInfo and
     * publishTraingClass start their retryCount at 0.
     */
    public static final int MAX_PUBLISH_RETRY_NUM = 3;

    /**
     * One second between scans, in milliseconds.
     */
    public static final long SCAN_INTERVAL_MS = 1000;
    /**
     * 3 * 60 * 1000 = 180000 ms, which is three minutes; the product is computed in int and fits
     * easily before it is widened to long.
     */
    public static final long UPLOAD_IDLE_TIMEOUT_MS = 3 * 60 * 1000;
    // 断点续传重试次数
    public static final int MAX_UPLOAD_RETRY_NUM = 5;

    public static final double MIN_PLATFORM_DIVIDEND = 0.03;
    public static final double MIN_LEARN_VIDEO_PLATFORM_DIVIDEND = 0.5;
    // 上传视频限制为1G大小
    public static final long MAX_PUBLISH_VIDEO_SIZE = 1024 * 1024 * 1024;

    /**
     * The three broadcast actions below go out as intents with no extras, so a receiver learns
     * only that something changed and has to reread the rows to see what.
     */
    public static final String ACTION_UPLOAD_UPDATE = "com.pridelia.action.ACTION_UPLOAD_UPDATE";

    public static final String ACTION_PUBLISH_PROGRESS_STATUS_UPDATE = "com.pridelia.action.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE";

    public static final String ACTION_TRANSCODE_UPDATE = "com.pridelia.action.ACTION_TRANSCODE_UPDATE";

    /**
     * UploadFile.fileType values; convertCourseCoverToContent switches on them, producing Content
     * type 3 for a video row and type 2 for a photo row.
     */
    public static final int UPLOAD_FILE_TYPE_VIDEO = 1;

    public static final int UPLOAD_FILE_TYPE_PHOTO = 2;

    /**
     * Sends through the application context, so it can be called from a service or background code
     * with no activity alive.
     */
    public static void sendUploadUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_UPLOAD_UPDATE));
    }

    /**
     * Same pattern, signalling that a parent's progress status changed.
     */
    public static void sendPublishProgressStatusUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_PUBLISH_PROGRESS_STATUS_UPDATE));
    }

    /**
     * Same pattern, signalling a transcode update.
     */
    public static void sendTranscodeUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_TRANSCODE_UPDATE));
    }

    /**
     * Each publish method calls this only after its transaction has returned, so the service is
     * started once the new rows are committed and is not reached at all when the transaction
     * throws.
     */
    public static void startPublish() {
        PublishService.startPublish(MyApp.getAppContext());
    }

    /**
     * Pauses the upload table first and then each of the seven parent tables; a new PARENT_TYPE_*
     * kind needs a DAO call here as well as a case in the three parent switches below.
     */
    public static void pauseAll() {
        UploadFileDao.pauseAll();
        PhotoModelDao.pauseAll();
        NormalVideoModelDao.pauseAll();
        LearnVideoModelDao.pauseAll();
        InfoModelDao.pauseAll();
        //处理线下专业课程
        MajorCourseDBModelDao.pauseAll();
        //处理陪练课
        TraingClassDBModelDao.pauseAll();
        //处理月卡
        TraingCardDBModelDao.pauseAll();
    }

    /**
     * Returns the local id of a list item, which the publish methods set to a fresh UUID when they
     * create the row. The item type picks the model class to cast to.
     */
    public static String extractLocalIdFromMultiItemEntity(MultiItemEntity multiItemEntity) {
        String localId = "";
        // The try absorbs a null entity or a cast that does not match the reported item type;
        // either way the empty string is returned.
        try {
            int itemType = multiItemEntity.getItemType();
            // Item types 1 to 5 line up with PARENT_TYPE_LEARN_VIDEO through
            // PARENT_TYPE_MAJOR_COURESE. Example: an entity reporting type 4 is cast to InfoModel
            // and its id returned; any other type, including 6 and 7, leaves the result empty.
            switch (itemType) {
                case 1:
                    localId = ((LearnVideoModel) multiItemEntity).getId();
                    break;
                case 2:
                    localId = ((NormalVideoModel) multiItemEntity).getId();
                    break;
                case 3:
                    localId = ((PhotoModel) multiItemEntity).getId();
                    break;
                case 4:
                    localId = ((InfoModel) multiItemEntity).getId();
                    break;
                case 5:
                    localId = ((MajorCourseDBModel) multiItemEntity).getId();
                    break;
                default:
                    //do nothing
                    break;
            }
        } catch (Exception e) {

        }
        return localId;
    }

    /**
     * Same dispatch as extractLocalIdFromMultiItemEntity but returns goodsId, copied from the form
     * at publish time. A null goodsId comes back as null, not as the empty string; only an unknown
     * type or a failed cast gives "".
     */
    public static String extractServerIdFromMultiItemEntity(MultiItemEntity multiItemEntity) {
        String serverId = "";
        try {
            int itemType = multiItemEntity.getItemType();
            switch (itemType) {
                case 1:
                    serverId = ((LearnVideoModel) multiItemEntity).getGoodsId();
                    break;
                case 2:
                    serverId = ((NormalVideoModel) multiItemEntity).getGoodsId();
                    break;
                case 3:
                    serverId = ((PhotoModel) multiItemEntity).getGoodsId();
                    break;
                case 4:
                    serverId = ((InfoModel) multiItemEntity).getGoodsId();
                    break;
                case 5:
                    serverId = ((MajorCourseDBModel) multiItemEntity).getGoodsId();
                    break;
                default:
                    //do nothing
                    break;
            }
        } catch (Exception e) {

        }
        return serverId;
    }

    /**
     * Routes a resume to the DAO of the parent table named by parentType; an unknown type falls
     * through to the default and is ignored without any error.
     */
    public static void resumeParent(int parentType, String parentId) {
        switch (parentType) {
            case PARENT_TYPE_INFO:
                InfoModelDao.resumeById(parentId);
                break;
            case PARENT_TYPE_LEARN_VIDEO:
                LearnVideoModelDao.resumeById(parentId);
                break;
            case PARENT_TYPE_NORMAL_VIDEO:
                NormalVideoModelDao.resumeById(parentId);
                break;
            case PARENT_TYPE_PHOTO:
                PhotoModelDao.resumeById(parentId);
                break;
            case PARENT_TYPE_MAJOR_COURESE:
                MajorCourseDBModelDao.resumeById(parentId);
                break;
            case PARENT_TYPE_TRAING_CLASS:
                TraingClassDBModelDao.resumeById(parentId);
                break;
            case PARENT_TYPE_TRAING_CARD:
                TraingCardDBModelDao.resumeById(parentId);
                break;
            default:
                //do nothing;
                break;
        }
    }

    /**
     * Mirror of resumeParent that pauses a single parent row by its local id.
     */
    public static void pauseParent(int parentType, String parentId) {
        switch (parentType) {
            case PARENT_TYPE_INFO:
                InfoModelDao.pauseById(parentId);
                break;
            case PARENT_TYPE_LEARN_VIDEO:
                LearnVideoModelDao.pauseById(parentId);
                break;
            case PARENT_TYPE_NORMAL_VIDEO:
                NormalVideoModelDao.pauseById(parentId);
                break;
            case PARENT_TYPE_PHOTO:
                PhotoModelDao.pauseById(parentId);
                break;
            case PARENT_TYPE_MAJOR_COURESE:
                MajorCourseDBModelDao.pauseById(parentId);
                break;
            case PARENT_TYPE_TRAING_CLASS:
                TraingClassDBModelDao.pauseById(parentId);
                break;
            case PARENT_TYPE_TRAING_CARD:
                TraingCardDBModelDao.pauseById(parentId);
                break;
            default:
                //do nothing;
                break;
        }
    }
    
    /**
     * Deletes the parent row by id through its DAO; this method itself removes no UploadFile rows
     * carrying that parentId, so that is left to each DAO's deleteById.
     */
    public static void deleteParent(int parentType, String parentId) {
        switch (parentType) {
            case PARENT_TYPE_INFO:
                InfoModelDao.deleteById(parentId);
                break;
            case PARENT_TYPE_LEARN_VIDEO:
                LearnVideoModelDao.deleteById(parentId);
                break;
            case PARENT_TYPE_NORMAL_VIDEO:
                NormalVideoModelDao.deleteById(parentId);
                break;
            case PARENT_TYPE_PHOTO:
                PhotoModelDao.deleteById(parentId);
                break;
            case PARENT_TYPE_MAJOR_COURESE:
                MajorCourseDBModelDao.deleteById(parentId);
                break;
            case PARENT_TYPE_TRAING_CLASS:
                TraingClassDBModelDao.deleteById(parentId);
                break;
            case PARENT_TYPE_TRAING_CARD:
                TraingCardDBModelDao.deleteById(parentId);
                break;
            default:
                //do nothing;
                break;
        }
    }

    /**
     * Passing an empty uuid makes the two-argument form generate a fresh one for this key.
     */
    public static String generatePhotoFileStoreKey(String filePath) {
        return generatePhotoFileStoreKey("", filePath);
    }

    /**
     * Builds a key of the form photo/<userId>_<millis>_<uuid>. Example: user id u1, clock 1234 and
     * uuid abc give photo/u1_1234_abc. A fresh UUID per call keeps two keys apart even within the
     * same millisecond, while a non-empty caller uuid is used as given. The user id comes from
     * AccountUtil.getCurrentUser(), so a current user must be present.
     */
    public static String generatePhotoFileStoreKey(String uuid, String filePath) {
        String extensionName = "";
        return "photo/" + AccountUtil.getCurrentUser().getId()
                + "_" + System.currentTimeMillis()
                + "_" + (TextUtils.isEmpty(uuid) ? UUIDUtil.generate() : uuid)
                + extensionName;
    }

    public static String generateVideoFileStoreKey(String filePath) {
        return generateVideoFileStoreKey("", filePath);
    }

    /**
     * Same layout as the photo key with a video/ prefix, e.g. video/u1_1234_abc.
     */
    public static String generateVideoFileStoreKey(String uuid, String filePath) {
        String extensionName = "";
        return "video/" + AccountUtil.getCurrentUser().getId()
                + "_" + System.currentTimeMillis()
                + "_" + (TextUtils.isEmpty(uuid) ? UUIDUtil.generate() : uuid)
                + extensionName;
    }

    /**
     * Only the post title and each item's introduction are copied; no photo URL is set, and
     * photoCount equals the number of items. The Photo object is stored as a fastjson string in
     * moreBackup, so readers have to parse it back.
     */
    public static Moment convertPhotoFormModelToMoment(PhotoFormModel photoFormModel) {
        Moment moment = new Moment();
        moment.setSubject("photo");
        moment.setTitle(photoFormModel.getTitle());
        List<SinglePhoto> singlePhotoList = new LinkedList<>();
        for (PublishPhotoItem photoItem : photoFormModel.getPublishPhotoItemList()) {
            SinglePhoto singlePhoto = new SinglePhoto();
            singlePhoto.setTitle(photoItem.getIntroduction());
            singlePhotoList.add(singlePhoto);
        }
        Photo photo = new Photo();
        photo.setPhotos(singlePhotoList);
        photo.setPhotoCount(singlePhotoList.size());
        moment.setMoreBackup(JSON.toJSONString(photo));
        return moment;
    }

    /**
     * The article body is converted with empty domains, so nodes already uploaded keep their
     * stored URL, while nodes still marked needUpload become a bare store key found through
     * uploadFileId, or are left out when no UploadFile row is found.
     */
    public static Moment convertInfoFormModelToMoment(PublishInfoFormModel publishInfoFormModel) {
        Moment moment = new Moment();
        moment.setSubject("article");
        moment.setTitle(publishInfoFormModel.getTitle());
        List<Content> contentList = convertArticleToContent("", "", publishInfoFormModel.getArticleNodeList());
        DetailBackup detailBackup = new DetailBackup();
        detailBackup.setContent(contentList);
        moment.setDetailBackup(detailBackup);
        return moment;
    }

    /**
     * Copies the title, the course introduction as summary and each item's title; unlike the photo
     * converter no count is set, and the Video object is stored as a JSON string in moreBackup.
     */
    public static Moment convertNormalVideoFormModelToMoment(PublishNormalVideoFormModel normalVideoFormModel) {
        Moment moment = new Moment();
        moment.setSubject("video");
        moment.setTitle(normalVideoFormModel.getTitle());
        moment.setSummary(normalVideoFormModel.getCourseIntroduction());
        List<SingleVideo> videoList = new LinkedList<>();
        for (PublishNormalVideoItem normalVideoItem : normalVideoFormModel.getPublishNormalVideoItemList()) {
            SingleVideo singleVideo = new SingleVideo();
            singleVideo.setTitle(normalVideoItem.getTitle());
            videoList.add(singleVideo);
        }
        Video video = new Video();
        video.setVideos(videoList);
        moment.setMoreBackup(JSON.toJSONString(video));
        return moment;
    }

    /**
     * Maps a server moment status onto PROGRESS_STATUS_*: 0 in review, 1 and 3 published, 2
     * rejected, 6 server transcoding, and 4, 5 and any unlisted value not published. Example:
     * status 3 returns 13 and status 9 returns 11.
     */
    public static int convertMomentStatusToProgressStatus(int momentStatus) {
        switch(momentStatus) {
            case 0:
                return PublishUtil.PROGRESS_STATUS_IN_REVIEW;
            case 1:
                return PublishUtil.PROGRESS_STATUS_PUBLISHED;
            case 2:
                return PublishUtil.PROGRESS_STATUS_REJECT;
            case 3:
                return PublishUtil.PROGRESS_STATUS_PUBLISHED;
            case 4:
                return PublishUtil.PROGRESS_STATUS_NOT_PUBLISHED;
            case 5:
                return PublishUtil.PROGRESS_STATUS_NOT_PUBLISHED;
            case 6:
                return PublishUtil.PROGRESS_STATUS_SERVER_TRANSCODING;
            default:
                return PublishUtil.PROGRESS_STATUS_NOT_PUBLISHED;
        }
    }

    /**
     * Item titles become SingleVideo entries; learn target, suitable people, course type and
     * teacher are copied into a VideoCourse that is stored as a JSON string in moreBackup.
     */
    public static Moment convertLearnVideoFormModelToMoment(PublishLearnVideoFormModel learnVideoFormModel) {
        Moment moment = new Moment();
        moment.setSubject("video_course");
        moment.setTitle(learnVideoFormModel.getTitle());
        moment.setSummary(learnVideoFormModel.getCourseIntroduction());
        List<SingleVideo> videoList = new LinkedList<>();
        for (PublishLearnVideoItem learnVideoItem : learnVideoFormModel.getPublishLearnVideoItemList()) {
            SingleVideo singleVideo = new SingleVideo();
            singleVideo.setTitle(learnVideoItem.getTitle());
            videoList.add(singleVideo);
        }
        VideoCourse videoCourse = new VideoCourse();
        videoCourse.setLearningGoals(learnVideoFormModel.getLearnTarget());
        videoCourse.setSuitablePopulation(learnVideoFormModel.getSuitablePeople());
        videoCourse.setCourseType(learnVideoFormModel.getCourseType());
        videoCourse.setTeacher(learnVideoFormModel.getTeacher());
        videoCourse.setVideos(videoList);
        moment.setMoreBackup(JSON.toJSONString(videoCourse));
        return moment;
    }

    /**
     * Fills the Moment from three lists: schedule nodes become the timetable, description covers
     * become coverSet, and description nodes become the detail content. That content goes on the
     * Moment's DetailBackup rather than into MajorCourse. All three conversions use empty domains,
     * so uploaded media appear as bare store keys.
     */
    public static Moment convertMajorCourseFormModelToMoment(MajorCourseFormModel majorCourseFormModel) {
        Moment moment = new Moment();
        moment.setSubject("major_course");
        moment.setTitle(majorCourseFormModel.getTitle());
        MajorCourse majorCourse = new MajorCourse();
        List<Content> timetableList = PublishUtil.convertArticleToContent("",
                "", majorCourseFormModel.getCourseScheduleModel().getArticleNodeList());
        DetailBackup detailBackup = new DetailBackup();
        majorCourse.setTimetable(timetableList);
        List<Content> coverSetList = PublishUtil.convertCourseCoverToContent("", "", majorCourseFormModel.getCourseDescriptionModel().getCourseCoverList());
        majorCourse.setCoverSet(coverSetList);
        List<Content> content = PublishUtil.convertArticleToContent("", "", majorCourseFormModel.getCourseDescriptionModel().getArticleNodeList());
        detailBackup.setContent(content);
        majorCourse.setSuitablePopulation(majorCourseFormModel.getSuitablePeople());
        majorCourse.setLearningAges(majorCourseFormModel.getSuitableLearnAge());
        majorCourse.setLearningGoals(majorCourseFormModel.getLearnTarget());
        moment.setMoreBackup(JSON.toJSONString(majorCourse));
        moment.setDetailBackup(detailBackup);
        return moment;
    }

    /**
     * Turns server Content entries back into editable course covers. Type 2 becomes an image cover
     * (mediaType 1) using url as the image; type 3 becomes a video cover (mediaType 2) with cover
     * as image and url as video. Other types are dropped. A null defaultMedia counts as false, and
     * needUpload is false because the media are referenced by URL.
     */
    public static List<CourseCover> convertContentToCourseCover(List<Content> listContent) {
        List<CourseCover> listCourseCover = new LinkedList<>();
        for (Content _content : listContent) {
            switch (_content.getType()) {
                // 图片
                case 2:
                    listCourseCover.add(CourseCover.newBuilder()
                            .type(1)
                            .mediaType(1)
                            .imageUrl(_content.getUrl())
                            .defaultCover(_content.getDefaultMedia() == null ? false : _content.getDefaultMedia())
                            .needUpload(false)
                            .build());
                    break;
                // 视频
                case 3:
                    listCourseCover.add(CourseCover.newBuilder()
                            .type(1)
                            .mediaType(2)
                            .imageUrl(_content.getCover())
                            .videoUrl(_content.getUrl())
                            .defaultCover(_content.getDefaultMedia() == null ? false : _content.getDefaultMedia())
                            .needUpload(false)
                            .build());
                    break;
                default:
                    break;
            }
        }
        return listCourseCover;
    }

    /**
     * Reverse of convertContentToCourseCover, used when publishing. A cover still marked
     * needUpload is resolved through the UploadFile row whose id a publish method wrote into it,
     * and the domain prefix plus store key becomes the URL. Example: photoDomain p/ and storeKey
     * photo/u1_5_x give url p/photo/u1_5_x.
     */
    public static List<Content> convertCourseCoverToContent(String photoDomain, String videoDomain, List<CourseCover> listCourseCover) {
        List<Content> listContent = new LinkedList<>();
        for (CourseCover _courseCover : listCourseCover) {
            if (_courseCover.isNeedUpload()) {
                // A failed lookup, or a missing row that makes getFileType throw, is swallowed and
                // that cover is left out, so the returned list can be shorter than the input.
                try {
                    UploadFile uploadFile = UploadFileDao.getDao().queryForId(_courseCover.getUploadFileId());
                    Content content = new Content();
                    content.setDefaultMedia(_courseCover.isDefaultCover());
                    // A file type other than video or photo still adds a Content, but one carrying
                    // only the defaultMedia flag.
                    switch (uploadFile.getFileType()) {
                        case UPLOAD_FILE_TYPE_VIDEO:
                            // The video URL takes the video domain while its cover takes the photo
                            // domain, because the cover was stored as a separate photo upload.
                            content.setType(3);
                            content.setPersistentId(uploadFile.getPersistentId());
                            content.setText(uploadFile.getDescription());
                            content.setUrl(videoDomain + uploadFile.getStoreKey());
                            content.setCover(photoDomain + uploadFile.getCoverStoreKey());
                            break;
                        case UPLOAD_FILE_TYPE_PHOTO:
                            content.setType(2);
                            content.setText(uploadFile.getDescription());
                            content.setUrl(photoDomain + uploadFile.getStoreKey());
                            break;
                        default:
                            break;
                    }
                    listContent.add(content);
                } catch (Exception e) {

                }
            } else {
                // Covers that need no upload keep their URLs unchanged: media type 1 becomes
                // Content type 2, media type 2 becomes type 3, and any other media type adds a
                // Content with only defaultMedia set.
                Content content = new Content();
                content.setDefaultMedia(_courseCover.isDefaultCover());
                switch (_courseCover.getMediaType()) {
                    case 1:
                        content.setType(2);
                        content.setUrl(_courseCover.getImageUrl());
                        break;
                    case 2:
                        content.setType(3);
                        content.setUrl(_courseCover.getVideoUrl());
                        content.setCover(_courseCover.getImageUrl());
                        break;
                    default:
                        break;
                }
                listContent.add(content);
            }
        }
        return listContent;
    }

    /**
     * Rebuilds editor nodes from server Content, all with needUpload false. Text keeps font styles
     * 1 to 3 as its text style and maps any other style to 2. Images carry their title as node
     * text and are expanded only when that title is non-empty. Videos carry url and cover. Any
     * other Content type adds nothing, since this switch has no default case.
     */
    public static List<ArticleNode> convertContentToArticle(List<Content> dataList) {
        List<ArticleNode> articleNodeList = new LinkedList<>();
        for (Content content : dataList) {
            switch (content.getType()) {
                // 文字
                case 1:
                    int textStyle;
                    switch (content.getFontStyle()) {
                        case 1:
                            textStyle = 1;
                            break;
                        case 2:
                            textStyle = 2;
                            break;
                        case 3:
                            textStyle = 3;
                            break;
                        default:
                            textStyle = 2;
                            break;
                    }
                    articleNodeList.add(ArticleNode
                            .newBuilder()
                            .text(content.getText())
                            .type(1)
                            .textStyle(textStyle)
                            .build());
                    break;
                // 图片
                case 2:
                    articleNodeList.add(ArticleNode
                            .newBuilder()
                            .type(2)
                            .url(content.getUrl())
                            .needUpload(false)
                            .text(content.getTitle())
                            .expand(!TextUtils.isEmpty(content.getTitle()))
                            .build());
                    break;
                // 视频
                case 3:
                    articleNodeList.add(ArticleNode
                            .newBuilder()
                            .url(content.getUrl())
                            .coverUrl(content.getCover())
                            .needUpload(false)
                            .type(3)
                            .build());
                    break;
            }

        }
        return articleNodeList;
    }

    /**
     * Reverse of convertContentToArticle: node types 1, 2 and 3 map to Content types of the same
     * number, and other node types are skipped. Image and video nodes marked needUpload are
     * resolved through their UploadFile row, so a publish method must have set the node's
     * uploadFileId first.
     */
    public static List<Content> convertArticleToContent(String photoDomain, String videoDomain, List<ArticleNode> articleNodeList) {
        List<Content> contentList = new LinkedList<>();
        for (ArticleNode articleNode : articleNodeList) {
            switch (articleNode.getType()) {
                // 图片
                case 2:
                    // The title comes from the UploadFile description, which the publish methods
                    // fill from the node text, and the URL is photoDomain plus store key; a failed
                    // lookup or missing row drops the node.
                    if (articleNode.isNeedUpload()) {
                        try {
                            UploadFile generatedPhoto = UploadFileDao.getDao().queryForId(articleNode.getUploadFileId());
                            Content content = new Content();
                            content.setTitle(generatedPhoto.getDescription());
                            content.setType(2);
                            content.setUrl(photoDomain + generatedPhoto.getStoreKey());
                            contentList.add(content);
                        } catch (Exception e) {

                        }
                    } else {
                        Content _content = new Content();
                        _content.setTitle(articleNode.getText());
                        _content.setType(2);
                        _content.setUrl(articleNode.getUrl());
                        contentList.add(_content);
                    }
                    break;
                // 文字
                case 1:
                    Content _content = new Content();
                    _content.setType(1);
                    // Text styles 1 to 3 are copied as the font style; any other style leaves the
                    // font style unset, whereas convertContentToArticle maps an unknown style to
                    // 2.
                    switch (articleNode.getTextStyle()) {
                        case 1:
                            _content.setFontStyle(1);
                            break;
                        case 2:
                            _content.setFontStyle(2);
                            break;
                        case 3:
                            _content.setFontStyle(3);
                            break;
                        default:
                            break;
                    }
                    _content.setText(articleNode.getText());
                    contentList.add(_content);
                    break;
                // 视频
                case 3:
                    // Uploaded videos keep the persistentId from their UploadFile row. The cover
                    // URL takes the photo domain and the video URL the video domain, e.g. p/ +
                    // photo/u1_5_c and v/ + video/u1_5_v.
                    if (articleNode.isNeedUpload()) {
                        try {
                            UploadFile generatedVideo = UploadFileDao.getDao().queryForId(articleNode.getUploadFileId());
                            Content content = new Content();
                            content.setType(3);
                            content.setPersistentId(generatedVideo.getPersistentId());
                            content.setCover(photoDomain + generatedVideo.getCoverStoreKey());
                            content.setUrl(videoDomain + generatedVideo.getStoreKey());
                            contentList.add(content);
                        } catch (Exception e) {

                        }
                    } else {
                        Content videoContent = new Content();
                        videoContent.setType(3);
                        videoContent.setCover(articleNode.getCoverUrl());
                        videoContent.setUrl(articleNode.getUrl());
                        contentList.add(videoContent);
                    }
                    break;
                default:
                    //do nothing
                    break;
            }
        }
        return contentList;
    }

    /**
     * Saves a learn video course for upload. Within one transaction it creates the course cover
     * upload row, the parent row, and for each video either a single pre-uploaded row or a cover
     * row plus a video row. After commit it starts the service and, only for an edit, posts an
     * event. Unlike the other publish methods it declares SQLException.
     */
    public static LearnVideoModel publishLearnVideo(final int publishOperationType,
                                                    final PublishLearnVideoFormModel formModel) throws SQLException {
        // ORMLite runs the callable in one transaction: any exception inside rolls back every row
        // created in it and surfaces here as an SQLException, so nothing after this statement
        // runs.
        LearnVideoModel result = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                new Callable<LearnVideoModel>() {
                    @Override
                    public LearnVideoModel call() throws Exception {
                        // The fresh UUID becomes the local id and also the parentId of every
                        // UploadFile row created below, which is how the service groups a course's
                        // files.
                        LearnVideoModel learnVideoModel = LearnVideoModel
                                .newBuilder()
                                .id(UUIDUtil.generate())
                                .goodsId(formModel.getGoodsId())
                                .version(formModel.getVersion())
                                .platformDividend(formModel.getPlatformDividend())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .releaseDate(System.currentTimeMillis())
                                .controlOption(CONTROL_OPTION_UPLOAD)
                                .courseType(formModel.getCourseType())
                                .learnTarget(formModel.getLearnTarget())
                                .suitablePeople(formModel.getSuitablePeople())
                                .publishOperationType(publishOperationType)
                                .introduction(formModel.getCourseIntroduction())
                                .interest(JSON.toJSONString(formModel.getInterestList()))
                                .industry(JSON.toJSONString(formModel.getIndustryList()))
                                .price(Double.parseDouble(formModel.getPrice()))
                                .priceId(formModel.getPriceId())
                                .title(formModel.getTitle())
                                .teacher(formModel.getTeacher())
                                .location(JSON.toJSONString(formModel.getLocationData()))
                                .guarantee(JSON.toJSONString(formModel.getSelectGuaranteeItemList()))
                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                .videoNum(formModel.getPublishLearnVideoItemList().size())
                                .build();
                        // The course cover row is created without checking whether the cover needs
                        // uploading, so the local cover path given by the form is always queued as
                        // a photo upload.
                        UploadFile learnVideoCover = UploadFile.newBuilder()
                                .userId(AccountUtil.getCurrentUser().getId())
                                .fileLocalUrl(formModel.getCoverUrl())
                                .storeKey(generatePhotoFileStoreKey(formModel.getCoverUrl()))
                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                .parentId(learnVideoModel.getId())
                                .parentType(PARENT_TYPE_LEARN_VIDEO)
                                .totalSize(FileUtil.getFileSize(formModel.getCoverUrl()))
                                .controlOption(CONTROL_OPTION_UPLOAD)
                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                .build();
                        // The cover row is inserted before the parent so its generated store key
                        // and local path can be copied onto the parent in the next two steps.
                        UploadFileDao.getDao().create(learnVideoCover);
                        learnVideoModel.setCoverStoreKey(learnVideoCover.getStoreKey());
                        learnVideoModel.setCoverUrl(learnVideoCover.getFileLocalUrl());
                        LearnVideoModelDao.getDao().create(learnVideoModel);
                        List<PublishLearnVideoItem> publishLearnVideoItemList = formModel.getPublishLearnVideoItemList();
                        for (PublishLearnVideoItem _publishLearnVideoItem : publishLearnVideoItemList) {
                            // A pre-uploaded video gets one row in PRE_UPLOAD_FINISH with no store
                            // key and no separate cover row; its cover URL is copied straight from
                            // the item.
                            if (_publishLearnVideoItem.isPreUpload()) {
                                UploadFile upLoadFile = UploadFile.newBuilder()
                                        .userId(AccountUtil.getCurrentUser().getId())
                                        .fileLocalUrl(_publishLearnVideoItem.getVideoUrl())
                                        .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                        .bussinessType(_publishLearnVideoItem.isTrail() ? BUSINESS_TYPE_TRAIL : BUSINESS_TYPE_PAID)
                                        .parentId(learnVideoModel.getId())
                                        .parentType(PARENT_TYPE_LEARN_VIDEO)
                                        .totalSize(_publishLearnVideoItem.getSize())
                                        .duration(_publishLearnVideoItem.getDuration())
                                        .controlOption(CONTROL_OPTION_UPLOAD)
                                        .progressStatus(PROGRESS_STATUS_PRE_UPLOAD_FINISH)
                                        .title(_publishLearnVideoItem.getTitle())
                                        .coverUrl(_publishLearnVideoItem.getCoverUrl())
                                        .build();
                                UploadFileDao.getDao().create(upLoadFile);
                            } else {
                                // Otherwise the video's cover photo row is built first, because
                                // the video row that follows needs the cover's store key and local
                                // path.
                                UploadFile videoCover = UploadFile.newBuilder()
                                        .userId(AccountUtil.getCurrentUser().getId())
                                        .fileLocalUrl(_publishLearnVideoItem.getCoverUrl())
                                        .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                        .storeKey(generatePhotoFileStoreKey(_publishLearnVideoItem.getCoverUrl()))
                                        .parentId(learnVideoModel.getId())
                                        .parentType(PARENT_TYPE_LEARN_VIDEO)
                                        .totalSize(FileUtil.getFileSize(_publishLearnVideoItem.getCoverUrl()))
                                        .controlOption(CONTROL_OPTION_UPLOAD)
                                        .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                        .build();
                                UploadFileDao.getDao().create(videoCover);
                                // The video row starts at NEED_TRANSCODE with its own video store
                                // key and points at the cover created just before it.
                                UploadFile upLoadFile = UploadFile.newBuilder()
                                        .userId(AccountUtil.getCurrentUser().getId())
                                        .fileLocalUrl(_publishLearnVideoItem.getVideoUrl())
                                        .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                        .bussinessType(_publishLearnVideoItem.isTrail() ? BUSINESS_TYPE_TRAIL : BUSINESS_TYPE_PAID)
                                        .storeKey(generateVideoFileStoreKey(_publishLearnVideoItem.getVideoUrl()))
                                        .parentId(learnVideoModel.getId())
                                        .parentType(PARENT_TYPE_LEARN_VIDEO)
                                        .totalSize(_publishLearnVideoItem.getSize())
                                        .duration(_publishLearnVideoItem.getDuration())
                                        .controlOption(CONTROL_OPTION_UPLOAD)
                                        .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                        .title(_publishLearnVideoItem.getTitle())
                                        .coverStoreKey(videoCover.getStoreKey())
                                        .coverUrl(videoCover.getFileLocalUrl())
                                        .build();
                                UploadFileDao.getDao().create(upLoadFile);
                            }
                        }
                        return learnVideoModel;
                    }
                });
        // Reached only once the transaction has committed, so the service never sees a
        // half-written course.
        PublishUtil.startPublish();
        // Learn videos post an event only for an edit; a copy or create posts nothing here.
        if (formModel.getOperationType() == PublishUtil.OPERATION_TYPE_EDIT) {
            EventBus.getDefault().post(EventEditLearnVideoFinish.newBuilder().learnVideoModel(result).resultCode(1).build());
        }
        return result;
    }

    /**
     * Saves an offline major course: queues uploads for new schedule and description media and for
     * the description covers, stores both sections as JSON on the parent, then starts the service
     * and posts an edit or copy event. It mutates the form passed in, and rollback does not undo
     * these in-memory writes.
     */
    public static MajorCourseDBModel publishMajorCourse(final int publishOperationType,
                                                        final MajorCourseFormModel majorCourseFormModel) throws Exception {
        // One ORMLite transaction: a failure inside rolls back every UploadFile row and the parent
        // together and is rethrown to the caller.
        MajorCourseDBModel result = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                new Callable<MajorCourseDBModel>() {
                    @Override
                    public MajorCourseDBModel call() throws Exception {
                        // The parent keeps the form cover's URL and needUpload flag, but no upload
                        // row is made from that cover; coverStoreKey is filled only from a default
                        // image course cover in the loop further down.
                        MajorCourseDBModel majorCourseDBModel = MajorCourseDBModel
                                .newBuilder()
                                .id(UUIDUtil.generate())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .releaseDate(System.currentTimeMillis())
                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                .title(majorCourseFormModel.getTitle())
                                .goodsId(majorCourseFormModel.getGoodsId())
                                .courseNumber(majorCourseFormModel.getCourseNumber())
                                .classLocation(JSON.toJSONString(majorCourseFormModel.getClassLocation()))
                                .classSize(majorCourseFormModel.getClassSize())
                                .confirmDate(majorCourseFormModel.getConfirmDate())
                                .coverUrl(majorCourseFormModel.getCover().getImageUrl())
                                .coverNeedUpload(majorCourseFormModel.getCover().isNeedUpload())
                                .endClassDate(majorCourseFormModel.getEndClassDate())
                                .guarantee(JSON.toJSONString(majorCourseFormModel.getGuaranteeItemList()))
                                .interest(JSON.toJSONString(majorCourseFormModel.getInterestList()))
                                .industry(JSON.toJSONString(majorCourseFormModel.getIndustryList()))
                                .learnTarget(majorCourseFormModel.getLearnTarget())
                                .minClassSize(majorCourseFormModel.getMinClassSize())
                                .openBuy(majorCourseFormModel.getOpenBuy())
                                .openClassCondition(majorCourseFormModel.getOpenClassCondition())
                                .platformDividend(majorCourseFormModel.getPlatformDividend())
                                .price(majorCourseFormModel.getPrice())
                                .publishOperationType(publishOperationType)
                                .progressStatus(PublishUtil.PROGRESS_STATUS_NEED_TRANSCODE)
                                .retryCount(0)
                                .router("")
                                .majorCourseType(JSON.toJSONString(majorCourseFormModel.getMajorCourseType()))
                                .singleClassDuration(majorCourseFormModel.getSingleClassDuration())
                                .singlePrice(majorCourseFormModel.getSinglePrice())
                                .startClassDate(majorCourseFormModel.getStartClassDate())
                                .suitableLearnAge(majorCourseFormModel.getSuitableLearnAge())
                                .suitablePeople(majorCourseFormModel.getSuitablePeople())
                                .traingCard(JSON.toJSONString(majorCourseFormModel.getTraingCardList()))
                                .joinConsumptionSecurityPlan(majorCourseFormModel.isJoinConsumptionSecurityPlan())
                                .uploadedPercent(0f)
                                .build();
                        // Both rich text editors' local media lists are passed on with this
                        // course's parent type and id, the schedule first and then the
                        // description.
                        RichTextUtil.uploadRTELocalMedia(PARENT_TYPE_MAJOR_COURESE, majorCourseDBModel.getId(),
                                majorCourseFormModel.getCourseScheduleModel().getRteModel().getRteLocalMediaList());
                        RichTextUtil.uploadRTELocalMedia(PARENT_TYPE_MAJOR_COURESE, majorCourseDBModel.getId(),
                                majorCourseFormModel.getCourseDescriptionModel().getRteModel().getRteLocalMediaList());
                        // For each schedule node that still needs uploading, creates its upload
                        // rows and writes the new id into the node, so the JSON stored below lets
                        // convertArticleToContent find the row again.
                        for (ArticleNode articleNode : majorCourseFormModel.getCourseScheduleModel().getArticleNodeList()) {
                            switch (articleNode.getType()) {
                                // 图片
                                case 2:
                                    // Images become a single photo row whose description is the
                                    // node text, later used as the image title in
                                    // convertArticleToContent.
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(articleNode.getUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(articleNode.getUrl()))
                                                .description(articleNode.getText())
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                // 视频
                                case 3:
                                    // Videos need two rows, the cover photo first and then the
                                    // video pointing at the cover's store key, and the node keeps
                                    // the id of the video row.
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getCoverUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(articleNode.getCoverUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .totalSize(FileUtil.getFileSize(articleNode.getCoverUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(articleNode.getUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .totalSize(articleNode.getSize())
                                                .duration(articleNode.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    //do nothing
                                    break;
                            }
                        }
                        // Serialized only after the loop, so the stored schedule JSON already
                        // includes every uploadFileId just assigned.
                        majorCourseDBModel.setCourseSchedule(JSON.toJSONString(majorCourseFormModel.getCourseScheduleModel()));
                        // Same upload handling for the description nodes as for the schedule
                        // above.
                        for (ArticleNode articleNode : majorCourseFormModel.getCourseDescriptionModel().getArticleNodeList()) {
                            switch (articleNode.getType()) {
                                // 图片
                                case 2:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(articleNode.getUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(articleNode.getUrl()))
                                                .description(articleNode.getText())
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                // 视频
                                case 3:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getCoverUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(articleNode.getCoverUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .totalSize(FileUtil.getFileSize(articleNode.getCoverUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(articleNode.getUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .totalSize(articleNode.getSize())
                                                .duration(articleNode.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    //do nothing
                                    break;
                            }
                        }
                        // Queues the description covers: an image cover needs one photo row, a
                        // video cover needs a cover photo row plus a video row, and covers already
                        // on the server are left untouched.
                        for (CourseCover courseCover : majorCourseFormModel.getCourseDescriptionModel().getCourseCoverList()) {
                            switch (courseCover.getMediaType()) {
                                // 图片封面
                                case 1:
                                    if (courseCover.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(courseCover.getImageUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(courseCover.getImageUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(courseCover.getImageUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        courseCover.setUploadFileId(upLoadFile.getId());
                                        // Only a default image cover that needs upload sets the
                                        // parent's coverStoreKey; a default video cover or one
                                        // already on the server leaves it unset.
                                        if (courseCover.isDefaultCover()) {
                                            majorCourseDBModel.setCoverStoreKey(upLoadFile.getStoreKey());
                                        }
                                    }
                                    break;
                                // 视频封面
                                case 2:
                                    if (courseCover.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(courseCover.getImageUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(courseCover.getImageUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .totalSize(FileUtil.getFileSize(courseCover.getImageUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(courseCover.getVideoUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(courseCover.getVideoUrl()))
                                                .parentId(majorCourseDBModel.getId())
                                                .parentType(PARENT_TYPE_MAJOR_COURESE)
                                                .totalSize(courseCover.getSize())
                                                .duration(courseCover.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        courseCover.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The description is serialized after both the node loop and the cover
                        // loop, so its JSON carries all the new upload ids.
                        majorCourseDBModel.setCourseDesc(JSON.toJSONString(majorCourseFormModel.getCourseDescriptionModel()));
                        // The parent is inserted last, once its schedule, description and cover
                        // key are final.
                        MajorCourseDBModelDao.getDao().create(majorCourseDBModel);
                        return majorCourseDBModel;
                    }
                });
        PublishUtil.startPublish();
        // EDIT posts an event carrying the saved row, COPY posts one with only result code 1, and
        // any other operation posts nothing.
        switch (majorCourseFormModel.getOperationType()) {
            case PublishUtil.OPERATION_TYPE_EDIT:
                EventBus.getDefault().post(EventEditMajorCourseFinish.newBuilder().majorCourseDBModel(result).resultCode(1).build());
                break;
            case PublishUtil.OPERATION_TYPE_COPY:
                EventBus.getDefault().post(EventCopyMajorCourseFinish.newBuilder().resultCode(1).build());
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Saves an info article: an optional cover upload, the rich text media, and one or two upload
     * rows for each article image or video still needing upload. The node list, with its new
     * upload ids, is stored as JSON on the parent.
     */
    public static InfoModel publishInfo(final int publishOperationType,
                                        final PublishInfoFormModel publishInfoFormModel) throws Exception {
        // One transaction: any failure rolls back the cover row, the article media rows and the
        // parent together.
        InfoModel result = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                new Callable<InfoModel>() {
                    @Override
                    public InfoModel call() throws Exception {
                        InfoModel infoModel = InfoModel
                                .newBuilder()
                                .id(UUIDUtil.generate())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .releaseDate(System.currentTimeMillis())
                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                .title(publishInfoFormModel.getTitle())
                                .goodsId(publishInfoFormModel.getGoodsId())
                                .location(JSON.toJSONString(publishInfoFormModel.getLocationData()))
                                .coverUrl(publishInfoFormModel.getCoverUrl())
                                .coverNeedUpload(publishInfoFormModel.isCoverNeedUpload())
                                .interest(JSON.toJSONString(publishInfoFormModel.getInterestList()))
                                .industry(JSON.toJSONString(publishInfoFormModel.getIndustryList()))
                                .publishOperationType(publishOperationType)
                                .progressStatus(PublishUtil.PROGRESS_STATUS_NEED_TRANSCODE)
                                .retryCount(0)
                                .router("")
                                .richText(publishInfoFormModel.getRteModel().getContent())
                                .uploadedPercent(0f)
                                .build();
                        // Unlike publishLearnVideo, the cover is queued only when the form marks
                        // it as needing upload; otherwise coverStoreKey stays unset and the cover
                        // URL from the form is kept.
                        if (publishInfoFormModel.isCoverNeedUpload()) {
                            UploadFile infoCover = UploadFile.newBuilder()
                                    .userId(AccountUtil.getCurrentUser().getId())
                                    .fileLocalUrl(publishInfoFormModel.getCoverUrl())
                                    .storeKey(generatePhotoFileStoreKey(publishInfoFormModel.getCoverUrl()))
                                    .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                    .parentId(infoModel.getId())
                                    .parentType(PARENT_TYPE_INFO)
                                    .totalSize(FileUtil.getFileSize(publishInfoFormModel.getCoverUrl()))
                                    .controlOption(CONTROL_OPTION_UPLOAD)
                                    .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                    .build();
                            UploadFileDao.getDao().create(infoCover);
                            infoModel.setCoverStoreKey(infoCover.getStoreKey());
                        }
                        // Passes on the rich text editor's local media list, tagged with
                        // PARENT_TYPE_INFO and this article's id.
                        RichTextUtil.uploadRTELocalMedia(PARENT_TYPE_INFO, infoModel.getId(),
                                publishInfoFormModel.getRteModel().getRteLocalMediaList());
                        // Same per-node handling as the course sections: images get a single photo
                        // row, videos a cover row plus a video row, and each node keeps the id of
                        // its main row.
                        for (ArticleNode articleNode : publishInfoFormModel.getArticleNodeList()) {
                            switch (articleNode.getType()) {
                                // 图片
                                case 2:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(articleNode.getUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(articleNode.getUrl()))
                                                .description(articleNode.getText())
                                                .parentId(infoModel.getId())
                                                .parentType(PARENT_TYPE_INFO)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                // 视频
                                case 3:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getCoverUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(articleNode.getCoverUrl()))
                                                .parentId(infoModel.getId())
                                                .parentType(PARENT_TYPE_INFO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getCoverUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(articleNode.getUrl()))
                                                .parentId(infoModel.getId())
                                                .parentType(PARENT_TYPE_INFO)
                                                .totalSize(articleNode.getSize())
                                                .duration(articleNode.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    //do nothing
                                    break;
                            }
                        }
                        // Serialized after the loop so the stored JSON holds the uploadFileId of
                        // every node that still needs uploading.
                        infoModel.setArticleJson(JSON.toJSONString(publishInfoFormModel.getArticleNodeList()));
                        InfoModelDao.getDao().create(infoModel);
                        return infoModel;
                    }
                });
        PublishUtil.startPublish();
        // Same event choice as the course methods: an edit posts the saved row, a copy posts
        // result code 1, and a create posts nothing.
        switch (publishInfoFormModel.getOperationType()) {
            case PublishUtil.OPERATION_TYPE_EDIT:
                EventBus.getDefault().post(EventEditInfoFinish.newBuilder().infoModel(result).resultCode(1).build());
                break;
            case PublishUtil.OPERATION_TYPE_COPY:
                EventBus.getDefault().post(EventCopyInfoFinish.newBuilder().resultCode(1).build());
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP: if the page is already in the task, the activities above it are
     * finished and it is brought forward instead of another copy being stacked on top.
     */
    public static void jumpToDMPage(Activity activity) {
        Intent intent = new Intent(activity, DMPage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Same navigation pattern for the merchandise management page.
     */
    public static void jumpToMMPage(Activity activity) {
        Intent intent = new Intent(activity, MMPage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Saves a training class the same way as publishMajorCourse (schedule nodes, description
     * nodes, description covers, each section stored as JSON after its ids are set), but no rich
     * text media list is passed on here.
     */
    public static TraingClassDBModel publishTraingClass(final int publishOperationType, final TraingClassFormModel traingClassFormModel) throws Exception {
        TraingClassDBModel result = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                new Callable<TraingClassDBModel>() {
                    @Override
                    public TraingClassDBModel call() throws Exception {
                        // Interest, learn target, suitable age, suitable people and tags are
                        // stored here as JSON of the selected items, while publishMajorCourse
                        // copies those form values directly.
                        TraingClassDBModel traingClassDBModel = TraingClassDBModel
                                .newBuilder()
                                .id(UUIDUtil.generate())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .releaseDate(System.currentTimeMillis())
                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                .title(traingClassFormModel.getTitle())
                                .goodsId(traingClassFormModel.getGoodsId())
                                .courseNumber(traingClassFormModel.getCourseNumber())
                                .classLocation(JSON.toJSONString(traingClassFormModel.getClassLocation()))
                                .classSize(traingClassFormModel.getClassSize())
                                .confirmDate(traingClassFormModel.getConfirmDate())
                                .coverUrl(traingClassFormModel.getCover().getImageUrl())
                                .coverNeedUpload(traingClassFormModel.getCover().isNeedUpload())
                                .endClassDate(traingClassFormModel.getEndClassDate())
                                .guarantee(JSON.toJSONString(traingClassFormModel.getGuaranteeItemList()))
                                .interest(JSON.toJSONString(traingClassFormModel.getPublishInterestItem()))
                                .learnTarget(JSON.toJSONString(traingClassFormModel.getSelectLearnTargetItemList()))
                                .minClassSize(traingClassFormModel.getMinClassSize())
                                .openBuy(traingClassFormModel.getOpenBuy())
                                .openClassCondition(traingClassFormModel.getOpenClassCondition())
                                .platformDividend(traingClassFormModel.getPlatformDividend())
                                .price(traingClassFormModel.getPrice())
                                .publishOperationType(publishOperationType)
                                .progressStatus(PublishUtil.PROGRESS_STATUS_NEED_TRANSCODE)
                                .retryCount(0)
                                .router("")
                                .singleClassDuration(traingClassFormModel.getSingleClassDuration())
                                .singlePrice(traingClassFormModel.getSinglePrice())
                                .startClassDate(traingClassFormModel.getStartClassDate())
                                .suitableLearnAge(JSON.toJSONString(traingClassFormModel.getSuitableLearnAgeItemList()))
                                .suitablePeople(JSON.toJSONString(traingClassFormModel.getSelectSuitablePeopleItem()))
                                .tagJson(JSON.toJSONString(traingClassFormModel.getSelectTagItemList()))
                                .traingCard(JSON.toJSONString(traingClassFormModel.getTraingCardList()))
                                .uploadedPercent(0f)
                                .build();
                        // For schedule nodes still needing upload, creates the photo row, or the
                        // cover and video rows, and stores the new id back in the node.
                        for (ArticleNode articleNode : traingClassFormModel.getCourseScheduleModel().getArticleNodeList()) {
                            switch (articleNode.getType()) {
                                // 图片
                                case 2:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(articleNode.getUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(articleNode.getUrl()))
                                                .description(articleNode.getText())
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                // 视频
                                case 3:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getCoverUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(articleNode.getCoverUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .totalSize(FileUtil.getFileSize(articleNode.getCoverUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(articleNode.getUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .totalSize(articleNode.getSize())
                                                .duration(articleNode.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    //do nothing
                                    break;
                            }
                        }
                        // Serialized after the loop so the stored schedule holds the uploadFileIds
                        // just assigned.
                        traingClassDBModel.setCourseSchedule(JSON.toJSONString(traingClassFormModel.getCourseScheduleModel()));
                        // The description nodes get the same upload treatment as the schedule
                        // nodes above.
                        for (ArticleNode articleNode : traingClassFormModel.getCourseDescriptionModel().getArticleNodeList()) {
                            switch (articleNode.getType()) {
                                // 图片
                                case 2:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(articleNode.getUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(articleNode.getUrl()))
                                                .description(articleNode.getText())
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                // 视频
                                case 3:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getCoverUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(articleNode.getCoverUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .totalSize(FileUtil.getFileSize(articleNode.getCoverUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(articleNode.getUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .totalSize(articleNode.getSize())
                                                .duration(articleNode.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    //do nothing
                                    break;
                            }
                        }
                        // Image covers get one row; video covers get a cover row and then a video
                        // row referring to it.
                        for (CourseCover courseCover : traingClassFormModel.getCourseDescriptionModel().getCourseCoverList()) {
                            switch (courseCover.getMediaType()) {
                                // 图片封面
                                case 1:
                                    if (courseCover.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(courseCover.getImageUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(courseCover.getImageUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(courseCover.getImageUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        courseCover.setUploadFileId(upLoadFile.getId());
                                        // Only a default image cover that needs upload gives the
                                        // parent its coverStoreKey.
                                        if (courseCover.isDefaultCover()) {
                                            traingClassDBModel.setCoverStoreKey(upLoadFile.getStoreKey());
                                        }
                                    }
                                    break;
                                // 视频封面
                                case 2:
                                    if (courseCover.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(courseCover.getImageUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(courseCover.getImageUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .totalSize(FileUtil.getFileSize(courseCover.getImageUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(courseCover.getVideoUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(courseCover.getVideoUrl()))
                                                .parentId(traingClassDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CLASS)
                                                .totalSize(courseCover.getSize())
                                                .duration(courseCover.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        courseCover.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Written after both description loops so the covers' and nodes' new
                        // upload ids are included.
                        traingClassDBModel.setCourseDesc(JSON.toJSONString(traingClassFormModel.getCourseDescriptionModel()));
                        TraingClassDBModelDao.getDao().create(traingClassDBModel);
                        return traingClassDBModel;
                    }
                });
        // Runs only after commit; then posts the edit or copy event according to the form's
        // operation type.
        PublishUtil.startPublish();
        switch (traingClassFormModel.getOperationType()) {
            case PublishUtil.OPERATION_TYPE_EDIT:
                EventBus.getDefault().post(EventEditTraingClassFinish.newBuilder().traingClassDBModel(result).resultCode(1).build());
                break;
            case PublishUtil.OPERATION_TYPE_COPY:
                EventBus.getDefault().post(EventCopyTraingClassFinish.newBuilder().resultCode(1).build());
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Saves a training card: it has only a description section, whose nodes and covers are queued
     * like the course methods, and it sets no retryCount, unlike the major course, info and
     * training class rows.
     */
    public static TraingCardDBModel publishTraingCard(final int publishOperationType, final TraingCardFormModel traingCardFormModel) throws Exception {
        TraingCardDBModel result = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                new Callable<TraingCardDBModel>() {
                    @Override
                    public TraingCardDBModel call() throws Exception {
                        // Tags, linked courses and guarantees are stored as JSON strings; the
                        // cover URL and its needUpload flag come from the form cover, with
                        // coverStoreKey filled in later only from a default image course cover.
                        TraingCardDBModel traingCardDBModel = TraingCardDBModel.newBuilder()
                                .id(UUIDUtil.generate())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .goodsId(traingCardFormModel.getGoodsId())
                                .title(traingCardFormModel.getTitle())
                                .cardType(traingCardFormModel.getCardType())
                                .usageCount(traingCardFormModel.getUsageCount())
                                .effectiveType(traingCardFormModel.getEffectiveType())
                                .validity(traingCardFormModel.getValidity())
                                .price(traingCardFormModel.getPrice())
                                .platformDividend(traingCardFormModel.getPlatformDividend())
                                .tagJson(JSON.toJSONString(traingCardFormModel.getSelectTagItemList()))
                                .course(JSON.toJSONString(traingCardFormModel.getCourseList()))
                                .coverUrl(traingCardFormModel.getCover().getImageUrl())
                                .coverNeedUpload(traingCardFormModel.getCover().isNeedUpload())
                                .publishOperationType(publishOperationType)
                                .guarantee(JSON.toJSONString(traingCardFormModel.getGuaranteeItemList()))
                                .progressStatus(PublishUtil.PROGRESS_STATUS_NEED_TRANSCODE)
                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                .releaseDate(System.currentTimeMillis())
                                .router("")
                                .uploadedPercent(0f)
                                .build();
                        // Description nodes needing upload get their photo row, or their cover and
                        // video rows, and keep the new row id.
                        for (ArticleNode articleNode : traingCardFormModel.getCourseDescriptionModel().getArticleNodeList()) {
                            switch (articleNode.getType()) {
                                // 图片
                                case 2:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(articleNode.getUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(articleNode.getUrl()))
                                                .description(articleNode.getText())
                                                .parentId(traingCardDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CARD)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(articleNode.getUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                // 视频
                                case 3:
                                    if (articleNode.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getCoverUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(articleNode.getCoverUrl()))
                                                .parentId(traingCardDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CARD)
                                                .totalSize(FileUtil.getFileSize(articleNode.getCoverUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(articleNode.getUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(articleNode.getUrl()))
                                                .parentId(traingCardDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CARD)
                                                .totalSize(articleNode.getSize())
                                                .duration(articleNode.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        articleNode.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    //do nothing
                                    break;
                            }
                        }
                        // Covers are queued the same way as in the training class, with the
                        // parent's card id as parentId.
                        for (CourseCover courseCover : traingCardFormModel.getCourseDescriptionModel().getCourseCoverList()) {
                            switch (courseCover.getMediaType()) {
                                // 图片封面
                                case 1:
                                    if (courseCover.isNeedUpload()) {
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .controlOption(PublishUtil.CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PublishUtil.PROGRESS_STATUS_WAITING_UPLOAD)
                                                .fileLocalUrl(courseCover.getImageUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(courseCover.getImageUrl()))
                                                .parentId(traingCardDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CARD)
                                                .fileType(PublishUtil.UPLOAD_FILE_TYPE_PHOTO)
                                                .totalSize(FileUtil.getFileSize(courseCover.getImageUrl()))
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        courseCover.setUploadFileId(upLoadFile.getId());
                                        // The card's coverStoreKey is set only from a default
                                        // image cover that needs upload.
                                        if (courseCover.isDefaultCover()) {
                                            traingCardDBModel.setCoverStoreKey(upLoadFile.getStoreKey());
                                        }
                                    }
                                    break;
                                // 视频封面
                                case 2:
                                    if (courseCover.isNeedUpload()) {
                                        UploadFile videoCover = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(courseCover.getImageUrl())
                                                .fileType(UPLOAD_FILE_TYPE_PHOTO)
                                                .storeKey(generatePhotoFileStoreKey(courseCover.getImageUrl()))
                                                .parentId(traingCardDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CARD)
                                                .totalSize(FileUtil.getFileSize(courseCover.getImageUrl()))
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_WAITING_UPLOAD)
                                                .build();
                                        UploadFileDao.getDao().create(videoCover);
                                        UploadFile upLoadFile = UploadFile.newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(courseCover.getVideoUrl())
                                                .fileType(UPLOAD_FILE_TYPE_VIDEO)
                                                .storeKey(generateVideoFileStoreKey(courseCover.getVideoUrl()))
                                                .parentId(traingCardDBModel.getId())
                                                .parentType(PARENT_TYPE_TRAING_CARD)
                                                .totalSize(courseCover.getSize())
                                                .duration(courseCover.getDuration())
                                                .controlOption(CONTROL_OPTION_UPLOAD)
                                                .progressStatus(PROGRESS_STATUS_NEED_TRANSCODE)
                                                .coverStoreKey(videoCover.getStoreKey())
                                                .coverUrl(videoCover.getFileLocalUrl())
                                                .build();
                                        UploadFileDao.getDao().create(upLoadFile);
                                        courseCover.setUploadFileId(upLoadFile.getId());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Serialized after both loops so the stored description JSON carries every
                        // new upload id.
                        traingCardDBModel.setCourseDesc(JSON.toJSONString(traingCardFormModel.getCourseDescriptionModel()));
                        TraingCardDBModelDao.getDao().create(traingCardDBModel);
                        return traingCardDBModel;
                    }
                });
        // The service starts only after commit; an edit then posts the saved card, a copy posts
        // result code 1, and a create posts nothing.
        PublishUtil.startPublish();
        switch (traingCardFormModel.getOperationType()) {
            case PublishUtil.OPERATION_TYPE_EDIT:
                EventBus.getDefault().post(EventEditTraingCardFinish.newBuilder().traingCardDBModel(result).resultCode(1).build());
                break;
            case PublishUtil.OPERATION_TYPE_COPY:
                EventBus.getDefault().post(EventCopyTraingCardFinish.newBuilder().resultCode(1).build());
                break;
            default:
                break;
        }
        return result;
    }
}
