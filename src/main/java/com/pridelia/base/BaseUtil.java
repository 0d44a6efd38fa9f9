/*
 * Static versions of BaseActivity's empty checks and toast helper for code without an activity;
 * showToast is protected, so only subclasses and same-package code can call it.
 */
package com.pridelia.base;

import android.content.Context;
import android.text.TextUtils;

import com.pridelia.utils.ToastX;

public class BaseUtil {
    public static boolean isEmpty(CharSequence s){
        return TextUtils.isEmpty(s);
    }

    public static boolean notEmpty(CharSequence s){

        return !TextUtils.isEmpty(s);
    }


    protected static void showToast(Context context,String string){
        ToastX.show(context,string);
    }

}
