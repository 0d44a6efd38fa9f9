/*
 * Lazily fetches the ORMLite Dao for DownloadFile rows, keyed by Integer, from the DBHelper
 * singleton and keeps it in a static field, so later calls reuse it.
 */
package com.pridelia.base.db.dao;

import android.util.Log;

import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.table.DownloadFile;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import timber.log.Timber;

/**
 * 下载文件 Dao
 */
public class DownloadFileDao {

    public static final String TAG = DownloadFileDao.class.getSimpleName();

    public static Dao<DownloadFile, Integer> dao = null;

    public static Dao<DownloadFile, Integer> getDao() {
        if (dao == null) {
            try {
                dao = DBHelper.getInstance().getDao(DownloadFile.class);
            } catch (SQLException e) {
                // On SQLException the stack trace goes to Timber and null is returned; the field
                // stays null, so the next call tries again.
                Timber.e("getDao:" + Log.getStackTraceString(e));
            }
        }
        return dao;
    }


}
