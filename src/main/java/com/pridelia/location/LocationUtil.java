/*
 * Keeps per-user region choices in preferences as JSON, under keys made of a prefix plus the
 * current user's id: one selected RegionData and a short history list of HeaderRegionItem entries.
 * The history is capped at MAX_HISTORY_REGION_NUM on both write and read. Clearing a value stores
 * an empty string. Reads swallow every exception and return an empty list or null. A helper also
 * shows the dialog used when locating fails.
 */
package com.pridelia.location;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.pridelia.R;
import com.pridelia.location.model.RegionData;
import com.pridelia.page.selectregion.model.HeaderRegionItem;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.PreferenceUtil;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

public class LocationUtil {
    public static final String PREF_KEY_SELECT_REGION_PREFIX = "com.pridelia.PREF.PREF_KEY_SELECT_REGION_PREFIX_";
    public static final String PREF_KEY_HISTORY_REGION_PREFIX = "com.pridelia.PREF.PREF_KEY_HISTORY_REGION_PREFIX_";

    /**
     * Applied on write and again on read, so a stored list of five items still comes back as its
     * first three.
     */
    public static final int MAX_HISTORY_REGION_NUM = 3;
    public static final int MAX_HOT_REGION_NUM = 6;

    public static List<HeaderRegionItem> getCurrentUserHistoryRegion() {
        List<HeaderRegionItem> historyRegionItemList = new LinkedList<>();

        // Any exception, whether from the user lookup or from reading or parsing the stored value,
        // is thrown before any item is added, so it yields an empty list, never null.
        try {
            String key = PREF_KEY_HISTORY_REGION_PREFIX + AccountUtil.getCurrentUser().getId();
            String raw = PreferenceUtil.getString(key, "");
            HeaderRegionItem[] tempRegionItemArray = JSON.parseObject(raw, HeaderRegionItem[].class);

            final int iMax = tempRegionItemArray.length > MAX_HISTORY_REGION_NUM ? MAX_HISTORY_REGION_NUM : tempRegionItemArray.length;
            for (int i = 0; i < iMax; ++i) {
                historyRegionItemList.add(tempRegionItemArray[i]);
            }
        } catch (Exception e) {
            //nothing to do
        }

        return historyRegionItemList;
    }

    public static void setCurrentUserHistoryRegion(List<HeaderRegionItem> headerRegionItemList) {
        // Null and empty both clear the history by storing an empty string.
        if (headerRegionItemList == null || headerRegionItemList.isEmpty()) {
            String key = PREF_KEY_HISTORY_REGION_PREFIX + AccountUtil.getCurrentUser().getId();
            PreferenceUtil.putString(key, "");
            return;
        }

        // Keeps the first items in list order; with five entries, indices 0 to 2 are stored and
        // the rest are dropped.
        final int iMax = headerRegionItemList.size() > MAX_HISTORY_REGION_NUM ? MAX_HISTORY_REGION_NUM : headerRegionItemList.size();
        List<HeaderRegionItem> tempHeaderRegionItemList = new LinkedList<>();
        for (int i = 0; i < iMax; ++i) {
            tempHeaderRegionItemList.add(headerRegionItemList.get(i));
        }

        String key = PREF_KEY_HISTORY_REGION_PREFIX + AccountUtil.getCurrentUser().getId();
        PreferenceUtil.putString(key,  JSON.toJSONString(tempHeaderRegionItemList));
    }

    public static void setCurrentUserSelectRegion(RegionData regionData) {
        if (regionData == null) {
            String key = PREF_KEY_SELECT_REGION_PREFIX + AccountUtil.getCurrentUser().getId();
            PreferenceUtil.putString(key, "");

            return;
        }

        String key = PREF_KEY_SELECT_REGION_PREFIX + AccountUtil.getCurrentUser().getId();
        PreferenceUtil.putString(key, JSON.toJSONString(regionData));
    }

    public static RegionData getCurrentUserSelectRegion() {
        RegionData regionData = null;

        try {
            String key = PREF_KEY_SELECT_REGION_PREFIX + AccountUtil.getCurrentUser().getId();
            String raw = PreferenceUtil.getString(key, "");

            // Any exception leaves regionData null, so callers must treat null as no selection.
            regionData = JSON.parseObject(raw, RegionData.class);
        } catch (Exception e) {
        }

        return regionData;
    }

    public static void showLocationFailedDialog(Context context) {
        // Needs a context that can show a dialog; the only button has a no-op listener, so tapping
        // it just dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(R.string.location_failed).setMessage(R.string.please_connect_network_and_open_location_permission).setPositiveButton(R.string.got_it, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).create();
        alertDialog.show();
    }
}
