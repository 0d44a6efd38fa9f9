/*
 * Connects the editor's Quill delta JSON with the UploadFile table in the local database.
 * uploadRTELocalMedia inserts one row per photo and two per video, cover then video, under a
 * parent id and type. handleRichTextContent rewrites the delta: for each image or video embed with
 * an id, it looks for an upload row whose storeKey contains that id. It then replaces the id with
 * remote URLs built from the given domains. A rewrite can find a URL only if the matching rows
 * were inserted first. In both methods fileType 2 marks photo and cover rows and 1 marks video
 * rows.
 */
package com.pridelia.richtexteditor.util;

import android.text.TextUtils;

import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.richtexteditor.model.RTELocalMedia;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.LinkedList;
import java.util.List;

public class RichTextUtil {

    /**
     * Returns the rewritten delta JSON, or content unchanged when parsing fails or ops is missing
     * or empty. Each embed with a non-empty id gets its id blanked even when no row matches; then
     * path, and for video also poster and persistentId, become empty strings. Example: photoDomain
     * "d/" and a matching row with storeKey "k.jpg" set image.path to "d/k.jpg".
     */
    public static String handleRichTextContent(String photoDomain, String videoDomain, String content) {
        try {
            // Any exception before or after the loop reaches the outer catch, which returns
            // content as passed.
            JSONObject quillDelta = JSON.parseObject(content);
            JSONArray jsonArray = quillDelta.getJSONArray("ops");
            if (jsonArray != null && !jsonArray.isEmpty()) {
                int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    // Per-op try: an op whose insert is missing or not an object lands in the
                    // empty catch and stays unchanged, while the other ops are still processed.
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONObject insert = jsonObject.getJSONObject("insert");
                        if (insert.containsKey("image")) {
                            JSONObject image = insert.getJSONObject("image");
                            String id = image.getString("id");
                            // An embed without an id is left untouched, and no lookup is made for
                            // it.
                            if (TextUtils.isEmpty(id)) {
                                continue;
                            }
                            List<UploadFile> uploadFileList = null;
                            try {
                                QueryBuilder<UploadFile, Integer> queryBuilder = UploadFileDao
                                        .getDao().queryBuilder();
                                // The id is wrapped in %, so any storeKey containing it matches,
                                // and only the first returned row is used. fileType 2 restricts
                                // the match to photo rows, and rows with controlOption 3 are
                                // excluded.
                                queryBuilder.where().like("storeKey", "%" + id + "%")
                                        .and().eq("fileType", 2)
                                        .and().ne("controlOption", 3);
                                uploadFileList = queryBuilder.query();
                            } catch (Exception e) {
                                // A database failure counts as no match, so the embed still gets
                                // its fields blanked.
                                uploadFileList = new LinkedList<>();
                            }
                            if (ListUtil.isEmpty(uploadFileList)) {
                                image.put("id", "");
                                image.put("path", "");
                            } else {
                                UploadFile uploadFile = uploadFileList.get(0);
                                image.put("id", "");
                                image.put("path", photoDomain + uploadFile.getStoreKey());
                            }
                        } else if (insert.containsKey("video")) {
                            JSONObject video = insert.getJSONObject("video");
                            String id = video.getString("id");
                            if (TextUtils.isEmpty(id)) {
                                continue;
                            }
                            List<UploadFile> uploadFileList = null;
                            try {
                                QueryBuilder<UploadFile, Integer> queryBuilder = UploadFileDao
                                        .getDao().queryBuilder();
                                // Same lookup as for images, but fileType 1 restricts the match to
                                // video rows.
                                queryBuilder.where().like("storeKey", "%" + id + "%")
                                        .and().eq("fileType", 1)
                                        .and().ne("controlOption", 3);
                                uploadFileList = queryBuilder.query();
                            } catch (Exception e) {
                                uploadFileList = new LinkedList<>();
                            }
                            if (ListUtil.isEmpty(uploadFileList)) {
                                video.put("id", "");
                                video.put("path", "");
                                video.put("poster", "");
                                video.put("persistentId", "");
                            } else {
                                UploadFile uploadFile = uploadFileList.get(0);
                                video.put("id", "");
                                video.put("path", videoDomain + uploadFile.getStoreKey());
                                // The poster uses photoDomain because the cover was stored as a
                                // fileType 2 row, and its key is copied onto the video row as
                                // coverStoreKey.
                                video.put("poster", photoDomain + uploadFile.getCoverStoreKey());
                                video.put("persistentId", uploadFile.getPersistentId());
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // The edits above changed quillDelta's nested objects in place, so serializing the
                // root captures them all.
                content = JSON.toJSONString(quillDelta);
            }
        } catch (Exception e) {
            // 不能解析成 Json，默认使用传入的 content
        }
        return content;
    }

    /**
     * Any failure goes to the caller. Rows inserted before it remain, since nothing here removes
     * them. A null list throws from the for-each loop, and entries of any other type are skipped.
     */
    public static void uploadRTELocalMedia(int parentType, String parentId, List<RTELocalMedia> rteLocalMediaList) throws Exception {
        for (RTELocalMedia rteLocalMedia : rteLocalMediaList) {
            switch (rteLocalMedia.getType()) {
                case RTELocalMedia.TYPE_VIDEO:
                    // The cover row is created first so that its storeKey and local URL can be
                    // copied into the video row. Like a photo, it is fileType 2 with
                    // progressStatus 4.
                    UploadFile videoCoverUploadFile = UploadFile.newBuilder()
                            .userId(AccountUtil.getCurrentUser().getId())
                            .fileLocalUrl(rteLocalMedia.getVideoCoverUrl())
                            .fileType(2)
                            .storeKey(PublishUtil.generatePhotoFileStoreKey(rteLocalMedia.getVideoCoverUrl()))
                            .parentId(parentId)
                            .parentType(parentType)
                            .totalSize(FileUtil.getFileSize(rteLocalMedia.getVideoCoverUrl()))
                            .controlOption(1)
                            .progressStatus(4)
                            .build();
                    UploadFileDao.getDao().create(videoCoverUploadFile);
                    // The video row takes progressStatus 1, unlike the cover and photo rows at 4.
                    // It also carries the duration, and its storeKey is generated from mediaId and
                    // the video path.
                    UploadFile videoUploadFile = UploadFile.newBuilder()
                            .userId(AccountUtil.getCurrentUser().getId())
                            .fileLocalUrl(rteLocalMedia.getVideoUrl())
                            .fileType(1)
                            .storeKey(PublishUtil.generateVideoFileStoreKey(rteLocalMedia.getMediaId(), rteLocalMedia.getVideoUrl()))
                            .parentId(parentId)
                            .parentType(parentType)
                            .totalSize(FileUtil.getFileSize(rteLocalMedia.getVideoUrl()))
                            .duration(rteLocalMedia.getMediaDuration())
                            .controlOption(1)
                            .progressStatus(1)
                            .coverStoreKey(videoCoverUploadFile.getStoreKey())
                            .coverUrl(videoCoverUploadFile.getFileLocalUrl())
                            .build();
                    UploadFileDao.getDao().create(videoUploadFile);
                    break;
                case RTELocalMedia.TYPE_PHOTO:
                    // One fileType 2 row per photo. Its storeKey is generated from mediaId and the
                    // photo path, and its description is set to an empty string.
                    UploadFile uploadFile = UploadFile.newBuilder()
                            .userId(AccountUtil.getCurrentUser().getId())
                            .controlOption(1)
                            .progressStatus(4)
                            .fileLocalUrl(rteLocalMedia.getPhotoUrl())
                            .storeKey(PublishUtil.generatePhotoFileStoreKey(rteLocalMedia.getMediaId(), rteLocalMedia.getPhotoUrl()))
                            .description("")
                            .parentId(parentId)
                            .parentType(parentType)
                            .fileType(2)
                            .totalSize(FileUtil.getFileSize(rteLocalMedia.getPhotoUrl()))
                            .build();
                    UploadFileDao.getDao().create(uploadFile);
                    break;
                default:
                    break;
            }
        }
    }
}
