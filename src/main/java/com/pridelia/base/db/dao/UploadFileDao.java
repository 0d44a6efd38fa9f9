/*
 * Caches an ORMLite Dao for UploadFile rows, keyed by Integer, and offers static updates that act
 * on one row by id or on every row sharing a parentId. Pause writes 2 to controlOption, delete
 * writes 3, and resume writes 1 while zeroing uploadTimestamp and retryCount. Pause and resume
 * exclude rows already at 3, so deleted uploads stay deleted. Only the two resume methods call
 * PublishUtil.startPublish, and only after their update has been written.
 */
package com.pridelia.base.db.dao;

import android.util.Log;

import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.page.publish.util.PublishUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

/**
 * 文件上传 Dao
 */
public class UploadFileDao {

    public static final String TAG = UploadFileDao.class.getSimpleName();

    public static Dao<UploadFile, Integer> dao = null;

    public static Dao<UploadFile, Integer> getDao() {
        // On SQLException the error is logged under TAG and null is returned; the field stays
        // null, so the next call retries.
        if (dao == null) {
            try {
                dao = DBHelper.getInstance().getDao(UploadFile.class);
            } catch (SQLException e) {
                Log.e(TAG, "getDao:" + Log.getStackTraceString(e));
            }
        }
        return dao;
    }


    // 状态控制
    public static void resumeById(Integer fileID) {
        try {
            // A null Dao or a failed update throws into the empty catch, which skips both the
            // update and startPublish without logging.
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            // 重置重试次数等 字段
            updateBuilder.updateColumnValue("uploadTimestamp", 0);
            updateBuilder.updateColumnValue("retryCount", 0);
            // Example: row 5 at controlOption 2 with retryCount 4 ends at controlOption 1,
            // retryCount 0 and uploadTimestamp 0; a row at 3 keeps all of its values.
            updateBuilder.updateColumnValue("controlOption", 1);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.eq("id", fileID).and().ne("controlOption", 3);

            updateBuilder.update();
            // Called only after update() returns, so it runs against rows that have already been
            // reset, and it is skipped if the update throws.
            PublishUtil.startPublish();
        }catch (Exception e){
        }
    }

    public static void resumeByParentId(String parentId) {
        try {
            // Acts on every row sharing parentId, so resuming a parent resumes all of its
            // non-deleted files in one UPDATE.
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            // 重置重试次数等 字段
            updateBuilder.updateColumnValue("uploadTimestamp", 0);
            updateBuilder.updateColumnValue("retryCount", 0);
            updateBuilder.updateColumnValue("controlOption", 1);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.eq("parentId", parentId).and().ne("controlOption", 3);

            updateBuilder.update();
            // Runs only once the group update has succeeded, with the same ordering as in
            // resumeById.
            PublishUtil.startPublish();
        }catch (Exception e){
        }
    }

    public static void pauseById(Integer id) {
        try {
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            // Only controlOption changes; retryCount and uploadTimestamp keep their values until a
            // resume clears them.
            updateBuilder.updateColumnValue("controlOption", 2);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.eq("id", id).and().ne("controlOption", 3);
            updateBuilder.update();
        }catch (Exception e){
        }
    }

    public static void pauseByParentId(String parentId) {
        try {
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            // Pauses every file under parentId that is not already at 3, in one statement.
            updateBuilder.updateColumnValue("controlOption", 2);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.eq("parentId", parentId).and().ne("controlOption", 3);
            updateBuilder.update();
        }catch (Exception e){
        }
    }

    public static void deleteById(Integer id) {
        try {
            // No controlOption filter, so a row at 1 or 2 moves to 3; failures are logged.
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.updateColumnValue("controlOption", 3);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.eq("id", id);
            updateBuilder.update();
        }catch (Exception e){
            Log.e(TAG, "deleteById:" + Log.getStackTraceString(e));
        }
    }

    public static void deleteByParentId(String parentId) {
        try {
            // Marks every row under parentId with 3, whatever its current value; unlike
            // deleteById, failures here are not logged.
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.updateColumnValue("controlOption", 3);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.eq("parentId", parentId);
            updateBuilder.update();
        }catch (Exception e){
        }
    }

    public static void pauseAll() {
        try {
            UpdateBuilder<UploadFile, Integer> updateBuilder = getDao().updateBuilder();
            // Every row not already at 3 is set to 2, across all parents.
            updateBuilder.updateColumnValue("controlOption", 2);
            Where<UploadFile, Integer> where = updateBuilder.where();
            where.ne("controlOption", 3);
            updateBuilder.update();
        }catch (Exception e){
        }
    }


}
