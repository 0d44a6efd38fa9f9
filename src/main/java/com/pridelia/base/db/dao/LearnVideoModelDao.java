/*
 * Caches an ORMLite Dao for LearnVideoModel rows and offers static updates that change a row's
 * controlOption column rather than deleting the row. Pause writes 2, resume writes 1 and zeroes
 * retryCount, and delete writes 3. Pause and resume leave rows already at 3 alone, so once
 * deleteById has marked a row, later pause or resume calls match nothing. Every update goes
 * through getDao(), so it depends on DBHelper yielding a Dao.
 */
package com.pridelia.base.db.dao;

import android.util.Log;

import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.table.LearnVideoModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

/**
 * 学习视频的 Dao
 */
public class LearnVideoModelDao {

    public static final String TAG = LearnVideoModelDao.class.getSimpleName();

    private static Dao<LearnVideoModel, String> dao = null;

    public static Dao<LearnVideoModel, String> getDao() {
        // On SQLException the error is logged under TAG and null is returned; the field stays
        // null, so the next call retries.
        if (dao == null) {
            try {
                dao = DBHelper.getInstance().getDao(LearnVideoModel.class);
            } catch (SQLException e) {
                Log.e(TAG, "getDao:" + Log.getStackTraceString(e));
            }
        }
        return dao;
    }


    // 状态控制
    public static void pauseById(String infoId) {
        try {
            // Example: row "a" at controlOption 1 becomes 2, while at 3 it is unchanged. Any
            // exception, including one from a null Dao, is caught and the update is dropped
            // without a log.
            UpdateBuilder<LearnVideoModel, String> updateBuilder = getDao().updateBuilder();
            updateBuilder.updateColumnValue("controlOption", 2);
            Where<LearnVideoModel, String> where = updateBuilder.where();
            where.eq("id", infoId).and().ne("controlOption", 3);
            updateBuilder.update();
        }catch (Exception e){
        }
    }

    public static void resumeById(String infoId) {
        try {
            UpdateBuilder<LearnVideoModel, String> updateBuilder = getDao().updateBuilder();
            // retryCount is reset to 0 in the same UPDATE that sets controlOption to 1.
            updateBuilder.updateColumnValue("retryCount", 0);
            updateBuilder.updateColumnValue("controlOption", 1);
            Where<LearnVideoModel, String> where = updateBuilder.where();
            where.eq("id", infoId).and().ne("controlOption", 3);
            updateBuilder.update();
        }catch (Exception e){
        }
    }

    public static void deleteById(String id) {
        try {
            // No controlOption filter, so a row at 1 or 2 moves to 3; failures are logged, unlike
            // in pause and resume.
            UpdateBuilder<LearnVideoModel, String> updateBuilder = getDao().updateBuilder();
            updateBuilder.updateColumnValue("controlOption", 3);
            Where<LearnVideoModel, String> where = updateBuilder.where();
            where.eq("id", id);
            updateBuilder.update();
        }catch (Exception e){
            Log.e(TAG, "deleteById:" + Log.getStackTraceString(e));
        }
    }

    public static void pauseAll() {
        try {
            UpdateBuilder<LearnVideoModel, String> updateBuilder = getDao().updateBuilder();
            updateBuilder.updateColumnValue("controlOption", 2);
            // Matches every row not already at 3, regardless of id, and sets it to 2.
            Where<LearnVideoModel, String> where = updateBuilder.where();
            where.ne("controlOption", 3);
            updateBuilder.update();
        }catch (Exception e){
        }
    }


}
