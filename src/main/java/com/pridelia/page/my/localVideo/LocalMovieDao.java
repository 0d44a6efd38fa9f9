/*
 * Keeps videos the user added locally in an ORMLite table obtained from DBHelper: add-if-absent by
 * path, delete, list newest first by dateTime, and count. Every method catches SQLException,
 * prints it and falls back, so add and remove do nothing, isHasAdd returns false, the query
 * returns an empty list and the count returns 0.
 */
package com.pridelia.page.my.localVideo;

import com.pridelia.base.db.DBHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LocalMovieDao {
    private Dao<LocalMovieInfo, Integer> dao;
    public LocalMovieDao() {
        try {
            dao = DBHelper.getInstance().getDao(LocalMovieInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addLocalMovie(LocalMovieInfo movieInfo) {
        try {
            // Duplicates are checked by path, so adding the same file twice leaves one row.
            if (!isHasAdd(movieInfo.path)) {
                dao.create(movieInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one row's path equals url, and false on no match or a query
     * error.
     */
    public boolean isHasAdd(String url) {
        try {
            List<LocalMovieInfo> cache = dao.queryBuilder()
                    .where().eq("path", url).query();
            if (!cache.isEmpty()) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void removeLocalMovie(LocalMovieInfo movieInfo) {
        try {
            dao.delete(movieInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<LocalMovieInfo> queryLocalMovies() {
        List<LocalMovieInfo> list = new ArrayList<>();
        try {
            // Ascending false sorts by dateTime descending, so the most recently added entry comes
            // first.
            list.addAll(dao.queryBuilder().orderBy("dateTime", false).query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public int getLocalCount(){
        int count = 0;
        try {
            Long number = dao.countOf();
            count = number.intValue();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

}
