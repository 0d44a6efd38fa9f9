/*
 * Opens a named Prefs store once and brings it to the version given at construction. getPrefs
 * compares the stored version with that target and then calls a hook. Version 0 means the store is
 * new and runs onCreate, a lower version runs onUpgrade, and a higher one runs onDowngrade, which
 * throws by default. After that the target version is written and the store is cached for later
 * calls.
 */
package com.pridelia.utils.prefs;

import android.content.Context;

public abstract class PrefsHelper {

    private final Context mContext;
    private final String mName;
    private final int mNewVersion;

    private Prefs mPrefs = null;

    public PrefsHelper(Context context, String name, int version) {
        // Versions start at 1 because a stored version of 0 marks a store that was never created.
        if (version < 1) throw new IllegalArgumentException("Version must be >= 1, was " + version);

        mContext = context;
        mName = name;
        mNewVersion = version;
    }

    public String getPrefsName() {
        return mName;
    }

    public abstract void onCreate(Prefs db);

    public abstract void onUpgrade(Prefs db, int oldVersion, int newVersion);

    public void onDowngrade(Prefs db, int oldVersion, int newVersion) {
        throw new IllegalArgumentException("Can't downgrade prefs from version " + oldVersion + " to " + newVersion);
    }

    /**
     * Synchronized so that concurrent first callers run a migration only once. If a hook throws,
     * nothing is cached and the version is not written, so the next call tries again. Example:
     * stored 199 with target 200 calls onUpgrade(prefs, 199, 200) and then stores 200.
     */
    public synchronized Prefs getPrefs() {
        if (mPrefs == null) {
            Prefs prefs = new Prefs(mContext, mName);
            int version = prefs.getVersion();
            if (version != mNewVersion) {
                if (version == 0) {
                    onCreate(prefs);
                } else if (version > mNewVersion) {
                    onDowngrade(prefs, version, mNewVersion);
                } else if (version < mNewVersion) {
                    onUpgrade(prefs, version, mNewVersion);
                }

                prefs.setVersion(mNewVersion);
            }

            mPrefs = prefs;
        }

        return mPrefs;
    }
}
