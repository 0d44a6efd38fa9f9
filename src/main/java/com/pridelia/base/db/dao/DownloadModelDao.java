/*
 * Lazily fetches the ORMLite Dao for DownloadModel rows, keyed by String, from the DBHelper
 * singleton and keeps it in a static field, so later calls reuse it.
 */
package com.pridelia.base.db.dao;

import android.util.Log;

import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.table.DownloadModel;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import timber.log.Timber;

/**
 * 下载模型 Dao
 */
public class DownloadModelDao {

    public static final String TAG = DownloadModelDao.class.getSimpleName();

    public static Dao<DownloadModel, String> dao = null;

    public static Dao<DownloadModel, String> getDao() {
        if (dao == null) {
            try {
                dao = DBHelper.getInstance().getDao(DownloadModel.class);
            } catch (SQLException e) {
                // On SQLException the stack trace goes to Timber and null is returned; the field
                // stays null, so the next call tries again.
                Timber.e("getDao:" + Log.getStackTraceString(e));
            }
        }
        return dao;
    }


}
