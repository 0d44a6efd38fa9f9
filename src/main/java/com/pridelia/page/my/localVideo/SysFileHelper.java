/*
 * Reads the device's external MediaStore tables for videos, audio and images through one
 * ContentResolver and turns their rows into SysFolderInfo and SysFileInfo objects. The folder
 * methods walk every row and use hasContains to keep the first row of each bucket or album id. For
 * each new folder they run a separate count(*) query and, for videos and images, a thumbnail
 * lookup. The file-list methods map each row to a SysFileInfo, and some of them filter by duration
 * or by whether the file exists. Two static maps cache thumbnail paths by media id: the
 * getAll...Thumbnails methods must fill them before the getThumbnailWith... lookups return
 * anything but the default, and clear() empties them together with the static selection list for
 * every instance.
 */
package com.pridelia.page.my.localVideo;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every query runs synchronously on the calling thread through cr, so each public method blocks
 * until the provider answers and the cursor is closed.
 */
public class SysFileHelper {
    /**
     * Resolver taken from the context at construction; every query in the class goes through it.
     */
    ContentResolver cr;
    @SuppressLint("UseSparseArrays")
    private static HashMap<Integer, String> imghash =  new HashMap<Integer, String>();
    /**
     * Maps a video id to its thumbnail file path and is shared by all instances. It is filled by
     * getAllVideoThumbnails and read by getThumbnailWithVideoID.
     */
    private static HashMap<Integer, String> videohash = new HashMap<>();

    /**
     * Static list shared by every instance and reachable from other code through public access;
     * within this class it is only emptied, by clear().
     */
    public static List<SysFileInfo> selectList = new ArrayList<>();

    public SysFileHelper (Context context)
    {
        // Only the resolver is kept, not the context itself.
        this.cr = context.getContentResolver();
    }

    /**
     * Linear scan that reports whether a folder with this id is already in the list. The folder
     * builders use it to keep only the first row of each bucket or album, so a scan of n rows does
     * up to n times the folder count comparisons.
     */
    private boolean hasContains(List<SysFolderInfo> list, int bucket_id){
        boolean result = false;
        for (SysFolderInfo s : list){
            if (s.getId() == bucket_id) {
                result = true;
                break;
            }
        }

        return result;
    }

    // 获取视频文件夹
    public List<SysFolderInfo> getVideoFolders(){
        // Builds one SysFolderInfo per distinct video bucket. Rows come newest-taken first, so
        // each folder's name and thumbnail come from the most recently taken video in that bucket.
        List<SysFolderInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Video.Media._ID,MediaStore.Video.Media.BUCKET_ID,MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.DURATION};
        // A null selection returns every external video; the datetaken sort decides which row
        // represents each bucket. If query returns null, the method returns an empty list.
        Cursor cur = this.cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null,"datetaken desc");
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        int id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        int bucket_id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
                        String bucket_name = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                        // Duration is read only for the log line below; folders are not filtered
                        // by length, unlike getAllVideos.
                        int duration = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                        Log.i("", duration + "");
                        // Only the first row of a bucket creates a folder. Later rows for the same
                        // bucket are skipped, so the thumbnail and count queries run once per
                        // bucket.
                        if (!hasContains(list, bucket_id)){
                            SysFolderInfo folder = new SysFolderInfo();
                            folder.setId(bucket_id);
                            folder.setName(bucket_name);
                            // Thumbnail path of that first video, or null when the thumbnail table
                            // has no row for it.
                            folder.setImgPath(getVideoThumbPath(id));
                            // The count comes from a separate count(*) query over the whole
                            // bucket, so it includes videos that getAllVideos would leave out.
                            folder.setItemCount(getVideosCount(bucket_id));
                            list.add(folder);
                        }

                    } while (cur.moveToNext());
                }
            } finally {
                // Runs in finally so the cursor is closed even when a column lookup throws.
                IOUtils.closeCursorSilently(cur);
            }
        }

        return list;
    }

    // 获取所有视频
    public List<SysFileInfo> getAllVideos (){
        // Returns every external video that passes the duration bounds and whose file still exists
        // on disk, newest taken first.
        List<SysFileInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Video.Media.DATA,MediaStore.Video.Media._ID,MediaStore.Video.Media.TITLE
                ,MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DURATION};
        Cursor cur = this.cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null,"datetaken desc");
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        int duration = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        // The lower bound is exact in milliseconds: 4,999 ms is skipped and 5,000
                        // ms is kept. The minute value is truncated by integer division, so
                        // 659,000 ms gives 10 and passes, while 660,000 ms gives 11 and is
                        // dropped.
                        int minute = duration/(1000 * 60);

                        // only videos from 5 seconds up to 10 minutes
                        if (duration >= 1000 * 5 && minute <= 10){
                            SysFileInfo fileInfo = new SysFileInfo();
                            fileInfo.setId(cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
                            fileInfo.setPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                            fileInfo.setName(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                            fileInfo.setSize(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                            // Duration is read again as a long for storage; the int read above
                            // serves only the filter.
                            fileInfo.setDuration(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                            // Rows whose DATA path is empty or whose file no longer exists are
                            // dropped even though the provider still lists them.
                            if (isValidFile(fileInfo.getPath())) {
                                list.add(fileInfo);
                            }
                        }

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }
        return list;
    }

    /**
     * Looks up the video whose DATA column equals path exactly and returns null when nothing
     * matches or the query returns null. Unlike getAllVideos, it applies neither the duration
     * bounds nor the existence check, and if several rows share the path only the first is read.
     */
    public SysFileInfo getVideos(String path){
        SysFileInfo fileInfo = null;
        String[] mediaColumns = {MediaStore.Video.Media.DATA,MediaStore.Video.Media._ID,MediaStore.Video.Media.TITLE
                ,MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DURATION};
        // The path is bound as a selection argument rather than concatenated into the clause, so
        // quotes in it need no escaping.
        Cursor cur = this.cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, MediaStore.Video.Media.DATA + "=?", new String[] { path },null);
        // When moveToFirst fails there is no matching row, and fileInfo stays null.
        if (cur != null && cur.moveToFirst()) {
            fileInfo = new SysFileInfo();
            fileInfo.setId(cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
            fileInfo.setPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
            fileInfo.setName(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
            fileInfo.setSize(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
            fileInfo.setDuration(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
        }
        IOUtils.closeCursorSilently(cur);

        return fileInfo;
    }

    /**
     * Lists every video in one bucket, newest taken first, with no duration or existence filter.
     * Each row also triggers a thumbnail query, so a bucket of n videos costs n + 1 queries.
     */
    public List<SysFileInfo> getVideoList(int bucketID)
    {
        List<SysFileInfo> fileInfoList = new ArrayList<>();
        String[] proj = { MediaStore.Video.Media.DATA,MediaStore.Video.Media._ID,MediaStore.Video.Media.TITLE
                ,MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DURATION };
        // The bucket id is bound as a string argument; a bucket with no videos yields an empty
        // list.
        Cursor cursor = this.cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                MediaStore.Video.VideoColumns.BUCKET_ID + "=?", new String[] { String.valueOf(bucketID) }, MediaStore.Video.Media.DATE_TAKEN + " desc");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        SysFileInfo fileInfo = new SysFileInfo();

                        fileInfo.setId(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
                        fileInfo.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        fileInfo.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                        fileInfo.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                        fileInfo.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                        // Uses the id just stored on fileInfo, so this line must follow setId; a
                        // missing thumbnail leaves imgPath null.
                        fileInfo.setImgPath(getVideoThumbPath(fileInfo.getId()));

                        fileInfoList.add(fileInfo);
                    } while (cursor.moveToNext());

                }
            } finally {
                IOUtils.closeCursorSilently(cursor);
            }
        }

        return fileInfoList;
    }



    /**
     * Returns the number of videos in a bucket by asking the provider for a single count(*)
     * column. It returns 0 when the query returns null or gives no row.
     */
    public int getVideosCount(int bucketID){
        int count = 0;
        Cursor cursor =null;
        String[] mediaColumns = {"count(*)"};
        cursor = this.cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                MediaStore.Video.VideoColumns.BUCKET_ID + "=?", new String[] { String.valueOf(bucketID) }, MediaStore.Video.Media.DATE_TAKEN + " desc");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Index 0 is the only projected column, the count itself.
                    count = cursor.getInt(0);
                }
            } finally {
                IOUtils.closeCursorSilently(cursor);
            }
        }

        return count;
    }

    /**
     * Returns the DATA path of the first thumbnail row whose VIDEO_ID matches, or null if there is
     * none. The thumbnail is only looked up here, never created.
     */
    public String getVideoThumbPath(int id)
    {
        String path = null;
        String[] thumbColumns = { MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID };
        String whereClause = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
        // Selection arguments are strings, so the int id is turned into its decimal text form.
        String[] whereArgs = { id + "" };
        Cursor thumbCursor = this.cr.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, whereClause, whereArgs, null);

        if (thumbCursor != null) {
            try {
                if (thumbCursor.moveToFirst()) {
                    path = thumbCursor.getString(thumbCursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
                }
            } finally {
                IOUtils.closeCursorSilently(thumbCursor);
            }
        }
        return path;
    }

    // 获取音频文件夹
    public List<SysFolderInfo> getAudioFolders() {
        // Groups audio by album rather than by storage bucket: each distinct ALBUM_ID becomes one
        // folder named from ALBUM, with no thumbnail set. No sort order is given, so the
        // provider's default order decides which row names an album.
        List<SysFolderInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Audio.Media._ID,MediaStore.Audio.Media.ALBUM_ID,MediaStore.Audio.Media.ALBUM};
        Cursor cur = this.cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns, null,null, null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        int id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        int bucket_id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                        String bucket_name = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));

                        if (!hasContains(list, bucket_id)){
                            SysFolderInfo folder = new SysFolderInfo();
                            folder.setId(bucket_id);
                            folder.setName(bucket_name);
                            // The count comes from getAudiosCount with the same album id, one
                            // extra query per album.
                            folder.setItemCount(getAudiosCount(bucket_id));
                            list.add(folder);
                        }

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }

        return list;
    }


    // 获取所有音频文件
    public List<SysFileInfo> getAllAudios (){
        // Returns every external audio row in the provider's default order, with no duration or
        // existence filter.
        List<SysFileInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Audio.Media.DATA,MediaStore.Audio.Media._ID,MediaStore.Audio.Media.TITLE
                ,MediaStore.Audio.Media.DISPLAY_NAME,MediaStore.Audio.Media.SIZE,MediaStore.Audio.Media.DURATION};
        Cursor cur = this.cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        SysFileInfo fileInfo = new SysFileInfo();
                        fileInfo.setId(cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                        fileInfo.setPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        fileInfo.setName(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                        fileInfo.setSize(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                        fileInfo.setDuration(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                        list.add(fileInfo);

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }
        return list;
    }

    /**
     * Lists the audio rows of one album id; an album with no rows gives an empty list.
     */
    public List<SysFileInfo> getAudioList(int album_id) {
        List<SysFileInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Audio.Media.DATA,MediaStore.Audio.Media._ID,MediaStore.Audio.Media.TITLE
                ,MediaStore.Audio.Media.DISPLAY_NAME,MediaStore.Audio.Media.SIZE,MediaStore.Audio.Media.DURATION};


        Cursor cur = this.cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                MediaStore.Audio.Media.ALBUM_ID + "=?", new String[] { String.valueOf(album_id) }, null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        SysFileInfo fileInfo = new SysFileInfo();
                        fileInfo.setId(cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                        fileInfo.setPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        fileInfo.setName(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                        fileInfo.setSize(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                        fileInfo.setDuration(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                        list.add(fileInfo);

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }

        return list;
    }

    /**
     * Counts audio rows for an album id, returning 0 when nothing is found. The query itself sits
     * inside try, so the finally block runs whether query returns a cursor, returns null or
     * throws.
     */
    public int getAudiosCount(int folderId){
        int count = 0;
        String[] mediaColumns = {"count(*)"};
        Cursor cur = null;
        try {
            cur = this.cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                    MediaStore.Audio.Media.ALBUM_ID + "=?", new String[] { String.valueOf(folderId) }, null);
            if (cur != null && cur.moveToFirst()) {
                count = cur.getInt(0);
            }
        } finally {
            IOUtils.closeCursorSilently(cur);
        }

        return count;
    }


    // 获取图片文件夹
    public List<SysFolderInfo> getImageFolders(){
        // Builds one folder per image bucket in the provider's default row order, since no sort is
        // given. The first row seen for a bucket supplies its name and thumbnail.
        List<SysFolderInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Images.Media._ID,MediaStore.Images.Media.BUCKET_ID,MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cur = this.cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null,null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        int id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        int bucket_id = cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                        String bucket_name = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        // The thumbnail query runs for every image row, before the duplicate
                        // check. Only the result for a bucket's first row is stored; for later
                        // rows of the same bucket the result is dropped.
                        String thumb = getThumbImagePath(id);

                        if (!hasContains(list, bucket_id)){
                            SysFolderInfo folder = new SysFolderInfo();
                            folder.setId(bucket_id);
                            folder.setName(bucket_name);
                            folder.setImgPath(thumb);
                            // Counts every image row in the bucket, whether or not its file
                            // exists.
                            folder.setItemCount(getImagesCount(bucket_id));
                            list.add(folder);
                        }

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }

        return list;
    }

    // 获取所有图片文件
    public List<SysFileInfo> getAllImages (){
        // Returns every external image whose file exists, most recently modified first.
        List<SysFileInfo> list = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // A null projection fetches all columns. The columns read below are looked up by name, and
        // getColumnIndexOrThrow throws if the provider lacks one.
        Cursor cur = this.cr.query(uri, null, null, null, "date_modified DESC");
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        SysFileInfo fileInfo = new SysFileInfo();
                        fileInfo.setId(cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                        fileInfo.setPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        fileInfo.setName(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        fileInfo.setSize(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                        // imgPath holds the image's own file path, the same value as path, not a
                        // thumbnail.
                        fileInfo.setImgPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

                        // Entries whose file is missing on disk are left out, matching
                        // getAllVideos.
                        if (isValidFile(fileInfo.getPath())) {
                            list.add(fileInfo);
                        }

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }
        return list;
    }

    /**
     * Lists the images of one bucket without any existence check, and each row costs one extra
     * thumbnail query. The name comes from DISPLAY_NAME even though TITLE is also projected.
     */
    public List<SysFileInfo> getImageList(int bucket_id) {
        List<SysFileInfo> list = new ArrayList<>();
        String[] mediaColumns = {MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID,MediaStore.Images.Media.TITLE
                ,MediaStore.Images.Media.DISPLAY_NAME,MediaStore.Images.Media.SIZE};


        Cursor cur = this.cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { String.valueOf(bucket_id) }, null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    do {
                        SysFileInfo fileInfo = new SysFileInfo();
                        fileInfo.setId(cur.getInt(cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                        fileInfo.setPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        fileInfo.setName(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        fileInfo.setSize(cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                        fileInfo.setImgPath(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        // thumb holds the separate thumbnail path and is null when the thumbnail
                        // table has no row for this image.
                        fileInfo.setThumb(getThumbImagePath(fileInfo.getId()));
                        list.add(fileInfo);

                    } while (cur.moveToNext());
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }

        return list;
    }

    /**
     * Counts the images in a bucket through count(*), returning 0 when the query returns null or
     * gives no row.
     */
    public int getImagesCount(int folderId){
        int count = 0;
        String[] mediaColumns = {"count(*)"};
        Cursor cur = this.cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaColumns, MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { String.valueOf(folderId) }, null);
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    count = cur.getInt(0);
                }
            } finally {
                IOUtils.closeCursorSilently(cur);
            }
        }

        return count;
    }


    /**
     * Returns the thumbnail DATA path for one image id, or null when no thumbnail row is stored.
     */
    public String getThumbImagePath(int id) {
        String url = null;
        String[] proj = { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
        Cursor cursor = this.cr.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                proj,
                MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                new String[] {
                        String.valueOf(id)
                }, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Index 1 relies on the order of proj, IMAGE_ID then DATA; reordering proj
                    // would make this read the id instead of the path.
                    url = cursor.getString(1);
                }
            } finally {
                IOUtils.closeCursorSilently(cursor);
            }
        }
        return url;
    }

    public void getAllImageThumbnails() {
        // Cleared first so the map holds only rows present in the current table, and ids no longer
        // listed drop out.
        imghash.clear();
        String[] proj = { MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA};
        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            // With _id descending, a later put for the same IMAGE_ID replaces an earlier one. For
            // example, rows with _id 9 and 4 for image 7 leave the path from _id 4.
            cursor = this.cr.query(uri, proj, null,null,"_id DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // getColumnIndex returns -1 for a missing column and the read then throws.
                        // The catch below prints the exception and leaves in the map whatever was
                        // put before the failure.
                        int imageID = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                        imghash.put(imageID, imagePath);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeCursorSilently(cursor);
        }
    }

    /**
     * Returns the cached thumbnail path for an image id, or defalt when the id is absent or maps
     * to null or an empty string. Before getAllImageThumbnails has run, every call returns defalt.
     * For example, with 7 mapped to a path, key 7 gives that path and key 8 gives defalt.
     */
    public String getThumbnailWithImageID(int key, String defalt)
    {
        if (imghash != null && imghash.containsKey(key)) {
            String thumbFilePath;
            try {
                thumbFilePath = imghash.get(key);
                if (!TextUtils.isEmpty(thumbFilePath)) {
                    return thumbFilePath;
                } else {
                    return defalt;
                }
            } catch (Exception e){
                return defalt;
            }
        } else {
            return defalt;
        }
    }

    /**
     * Works like getAllImageThumbnails, but on the video thumbnail table: it is keyed by VIDEO_ID,
     * stored in videohash, and with _id descending the lowest _id per video wins.
     */
    public void getAllVideoThumbnails() {
        videohash.clear();
        String[] proj = { MediaStore.Video.Thumbnails._ID,
                MediaStore.Video.Thumbnails.VIDEO_ID,
                MediaStore.Video.Thumbnails.DATA};
        Uri uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = this.cr.query(uri, proj, null,null,"_id DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int videoID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Thumbnails.VIDEO_ID));
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        videohash.put(videoID, imagePath);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeCursorSilently(cursor);
        }
    }

    /**
     * Video counterpart of getThumbnailWithImageID. It reads videohash, which
     * getAllVideoThumbnails fills, and falls back to defalt for absent, null or empty entries.
     */
    public String getThumbnailWithVideoID(int key, String defalt) {
        if (videohash != null && videohash.containsKey(key)) {
            String thumbFilePath;
            try {
                thumbFilePath = videohash.get(key);
                if (!TextUtils.isEmpty(thumbFilePath)) {
                    return thumbFilePath;
                } else {
                    return defalt;
                }
            } catch (Exception e){
                return defalt;
            }
        } else {
            return defalt;
        }
    }

    /**
     * Returns true only for a non-empty path naming something that exists on disk, which per
     * File.exists includes directories. Null or empty paths give false without touching the file
     * system.
     */
    private static boolean isValidFile(String filePath)
    {
        boolean result = false;
        if (!TextUtils.isEmpty(filePath))
        {
            File file = new File(filePath);
            if (file.exists()){
                result = true;
            }
        }
        return result;
    }

    /**
     * Empties both static thumbnail caches and the static selection list, so every instance sees
     * the change. Thumbnail lookups return their defaults until the getAll...Thumbnails methods
     * run again.
     */
    public void clear(){
        imghash.clear();
        videohash.clear();
        selectList.clear();
    }

}
