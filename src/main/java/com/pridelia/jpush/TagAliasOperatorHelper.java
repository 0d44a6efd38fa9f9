package com.pridelia.jpush;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Stand-in for the JPush tag/alias calls (JPushInterface.deleteAlias / cleanTags): the signed-in
 * user's push alias and tags are kept here locally and no push service is contacted.
 */
public class TagAliasOperatorHelper {

    private static TagAliasOperatorHelper sInstance;

    private String mAlias;
    private final Set<String> mTags = new HashSet<>();

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TagAliasOperatorHelper();
        }
        return sInstance;
    }

    /**
     * Removes the signed-in user's alias and tags, so this device gets no more pushes for them.
     */
    public synchronized void cleanLoginTagAndAlias(Context context) {
        mAlias = null;
        mTags.clear();
        Timber.d("cleanLoginTagAndAlias: alias and tags cleared");
    }
}
