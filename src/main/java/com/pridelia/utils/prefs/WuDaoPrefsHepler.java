/*
 * Opens the "eig" preference store at version 200; both hooks are empty, so only the version
 * number is written.
 */
package com.pridelia.utils.prefs;

import android.content.Context;

public class WuDaoPrefsHepler extends PrefsHelper {


    public WuDaoPrefsHepler(Context context) {
        super(context, "eig", 200);
    }

    @Override
    public void onCreate(Prefs prefs) {

    }

    @Override
    public void onUpgrade(Prefs prefs, int oldVersion, int newVersion) {

    }
}
