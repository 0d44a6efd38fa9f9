/*
 * Lazily fetches the ORMLite Dao for AdModel from the DBHelper singleton and keeps it in a static
 * field, so later calls reuse the same instance.
 */
package com.pridelia.base.db.dao;

import android.util.Log;

import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.table.AdModel;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import timber.log.Timber;

/**
 * 广告 Dao
 */
public class AdModelDao {

    public static final String TAG = AdModelDao.class.getSimpleName();

    public static Dao<AdModel, String> dao = null;

    public static Dao<AdModel, String> getDao() {
        if (dao == null) {
            try {
                dao = DBHelper.getInstance().getDao(AdModel.class);
            } catch (SQLException e) {
                // On SQLException the stack trace goes to Timber and null is returned; the field
                // stays null, so the next call tries again.
                Timber.e("getDao:" + Log.getStackTraceString(e));
            }
        }
        return dao;
    }


}
