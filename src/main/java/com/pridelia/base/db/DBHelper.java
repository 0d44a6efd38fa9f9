/*
 * A single lazily created helper opens the app's ORMLite database, and the platform calls onCreate
 * on the first open and onUpgrade when DB_VERSION is higher than the stored version. A new entity
 * needs its class added to TABLES, and a column change needs DB_VERSION raised so existing
 * installs go through onUpgrade.
 */
package com.pridelia.base.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.base.db.table.AdFile;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.page.my.localVideo.LocalMovieInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import timber.log.Timber;

/**
 * The app's one ORMLite database. Each table class under base/db/table that the app uses is
 * created here; an upgrade drops and recreates them (they hold only local caches).
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    public static final String DB_NAME = "pridelia.db";
    /**
     * Raising this number wipes the rows of every class in TABLES on the next open.
     */
    public static final int DB_VERSION = 1;

    /**
     * One SQLException ends the whole loop in onCreate or onUpgrade, so classes after the failing
     * one are skipped.
     */
    private static final Class<?>[] TABLES = {AdModel.class, AdFile.class, DownloadModel.class,
            DownloadFile.class, UploadFile.class, InfoModel.class, PhotoModel.class,
            NormalVideoModel.class, LearnVideoModel.class, MajorCourseDBModel.class,
            TraingCardDBModel.class, TraingClassDBModel.class, LocalMovieInfo.class};

    private static DBHelper instance;

    private DBHelper() {
        super(MyApp.getAppContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so two threads calling this for the first time cannot build two helpers over
     * the same file.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // An existing table keeps its rows, which also lets onUpgrade call this after a
                // partial drop.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // The failure is only logged, so the database still opens with whatever tables were
            // made.
            Timber.e("onCreate:" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The true flag ignores errors such as a table that does not exist yet.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            Timber.e("onUpgrade:" + Log.getStackTraceString(e));
        }
        // Outside the try, so the tables are recreated even when a drop failed.
        onCreate(database, connectionSource);
    }
}
