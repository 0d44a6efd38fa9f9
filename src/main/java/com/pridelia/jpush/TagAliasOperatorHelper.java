package com.pridelia.jpush;

import android.content.Context;

import com.pridelia.model.User;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Stand-in for the JPush tag/alias calls (JPushInterface.setAlias / deleteAlias / cleanTags): the
 * signed-in user's push alias and tags are kept here locally and no push service is contacted.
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
     * Makes the user's id this device's push alias, so pushes for that user reach it. Tags set
     * before are dropped, as they belonged to the previous login.
     */
    public synchronized void registerLoginTagAndAlias(Context context, User user) {
        mAlias = user == null ? null : user.getId();
        mTags.clear();
        Timber.d("registerLoginTagAndAlias: alias %s", mAlias);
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
