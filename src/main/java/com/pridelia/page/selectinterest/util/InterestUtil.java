/*
 * Saves and loads the interest and industry selections as JSON strings in preferences, one key per
 * list. Each setter stores the fastjson text of its list, or an empty string when ListUtil reports
 * the list empty. Each getter turns an empty stored value into a new empty LinkedList and parses
 * anything else, so saving an empty list reads back as an empty list rather than null.
 */
package com.pridelia.page.selectinterest.util;

import android.text.TextUtils;

import com.pridelia.page.selectinterest.model.IndustryItem;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.PreferenceUtil;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

public class InterestUtil {
    /**
     * Preference keys; each getter must read the same key its setter writes, as the pairs below
     * do.
     */
    public static String PREF_KEY_INTEREST_ID_PREFIX = "com.pridelia.pref.PREF_KEY_INTEREST_ID_PREFIX";
    public static String PREF_KEY_INTEREST_NAME_PREFIX = "com.pridelia.pref.PREF_KEY_INTEREST_NAME_PREFIX";

    public static String PREF_KEY_INDUSTRY_ID_PREFIX = "com.pridelia.pref.PREF_KEY_INDUSTRY_ID_PREFIX";
    public static String PREF_KEY_INDUSTRY_NAME_PREFIX = "com.pridelia.pref.PREF_KEY_INDUSTRY_NAME_PREFIX";


    public static String PREF_KEY_INTEREST_SELECT_STATE_PREFIX = "com.pridelia.pref.PREF_KEY_INTEREST_SELECT_STATE_PREFIX";

    public static void setInterestId(List<String> interestIdList) {
        String s = "";
        // A list that ListUtil reports empty is written as an empty string, which the matching
        // getter treats as no data.
        if (!ListUtil.isEmpty(interestIdList)) {
            s = JSON.toJSONString(interestIdList);
        }
        PreferenceUtil.putString(PREF_KEY_INTEREST_ID_PREFIX, s);
    }

    public static List<String> getInterestId() {
        String s = PreferenceUtil.getString(PREF_KEY_INTEREST_ID_PREFIX, "");
        // The empty default also covers the case where nothing was ever saved under this key.
        return TextUtils.isEmpty(s) ? new LinkedList<String>() : JSON.parseArray(s, String.class);
    }


    public static void setInterestName(List<String> interestNameList) {
        String s = "";
        if (!ListUtil.isEmpty(interestNameList)) {
            s = JSON.toJSONString(interestNameList);
        }
        PreferenceUtil.putString(PREF_KEY_INTEREST_NAME_PREFIX, s);
    }

    public static List<String> getInterestName() {
        String s = PreferenceUtil.getString(PREF_KEY_INTEREST_NAME_PREFIX, "");
        return TextUtils.isEmpty(s) ? new LinkedList<String>() : JSON.parseArray(s, String.class);
    }


    public static void setInterestSelectState(List<IndustryItem> list) {
        String s = "";
        if (!ListUtil.isEmpty(list)) {
            // Serializes whole IndustryItem objects, with nested interest lists as fastjson writes
            // them from their getters, so the saved state keeps the selections for each industry.
            s = JSON.toJSONString(list);
        }
        PreferenceUtil.putString(PREF_KEY_INTEREST_SELECT_STATE_PREFIX, s);
    }

    public static List<IndustryItem> getInterestSelectState() {
        String s = PreferenceUtil.getString(PREF_KEY_INTEREST_SELECT_STATE_PREFIX, "");
        // Items are rebuilt through IndustryItem's no-argument constructor and setters, so what
        // comes back is a set of new objects, not the ones that were saved.
        return TextUtils.isEmpty(s) ? new LinkedList<IndustryItem>() : JSON.parseArray(s, IndustryItem.class);
    }


    public static void setIndustryId(List<String> industryIdList) {
        String s = "";
        if (!ListUtil.isEmpty(industryIdList)) {
            s = JSON.toJSONString(industryIdList);
        }
        PreferenceUtil.putString(PREF_KEY_INDUSTRY_ID_PREFIX, s);
    }

    public static List<String> getIndustryId() {
        String s = PreferenceUtil.getString(PREF_KEY_INDUSTRY_ID_PREFIX, "");
        return TextUtils.isEmpty(s) ? new LinkedList<String>() : JSON.parseArray(s, String.class);
    }


    public static void setIndustryName(List<String> industryNameList) {
        String s = "";
        if (!ListUtil.isEmpty(industryNameList)) {
            s = JSON.toJSONString(industryNameList);
        }
        PreferenceUtil.putString(PREF_KEY_INDUSTRY_NAME_PREFIX, s);
    }

    public static List<String> getIndustryName() {
        String s = PreferenceUtil.getString(PREF_KEY_INDUSTRY_NAME_PREFIX, "");
        return TextUtils.isEmpty(s) ? new LinkedList<String>() : JSON.parseArray(s, String.class);
    }


}
