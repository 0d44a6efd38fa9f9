/*
 * Maps moment source and subject strings to fixed integer codes and collects reject reasons from a
 * JSON array. Codes come from exact, case-sensitive string matches, and unmatched or empty input
 * falls back to a default code.
 */
package com.pridelia.utils;

import android.text.TextUtils;

import com.pridelia.model.moment.entity.Moment;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class MomentUtil {
    public static int convertPrideliaApplicationToPublishSource(String prideliaApplicationName) {
        // Unknown or empty sources map to 4
        int publishSource = 4;

        if (!TextUtils.isEmpty(prideliaApplicationName)) {
            // Matching is case-sensitive, so "Android" falls through and keeps 4.
            switch (prideliaApplicationName) {
                case "android":
                    publishSource = 1;
                    break;
                case "ios":
                    publishSource = 2;
                    break;
                case "pc":
                    publishSource = 3;
                    break;
            }
        }

        return publishSource;
    }

    public static int convertSubjectToSubjectIndex(String subject) {
        // 0 for empty or unrecognized subjects, 1 to 9 for the known ones in the order listed.
        int subjectIndex = 0;

        if (!TextUtils.isEmpty(subject)) {
            switch (subject) {
                case "photo": {
                    subjectIndex = 1;
                    break;
                }
                case "video": {
                    subjectIndex = 2;
                    break;
                }
                case "article": {
                    subjectIndex = 3;
                    break;
                }
                case "special_topic": {
                    subjectIndex = 4;
                    break;
                }
                case "video_course": {
                    subjectIndex = 5;
                    break;
                }
                case "major_course": {
                    subjectIndex = 6;
                    break;
                }
                case "training_course": {
                    subjectIndex = 7;
                    break;
                }
                case "private_course": {
                    subjectIndex = 8;
                    break;
                }
                case "training_card": {
                    subjectIndex = 9;
                    break;
                }
            }
        }
        return subjectIndex;
    }

    public static void batchPopulateSubjectIndex(List<Moment> momentList) {
        // Updates each moment in place from its own subject; a null list throws.
        for (Moment moment : momentList) {
            moment.setSubjectIndex(convertSubjectToSubjectIndex(moment.getSubject()));
        }
    }

    /**
     * Collects every non-empty "content" value from a JSON array of objects, each followed by a
     * newline, e.g. [{"content":"blurry"},{"content":"spam"}] gives "blurry\nspam\n".
     */
    public static String extractRejectReason(String reasonStr) {
        String reason = "";

        if (!TextUtils.isEmpty(reasonStr)) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                JSONArray array = JSON.parseArray(reasonStr);
                int len = array.size();
                for (int i = 0; i < len; i++) {
                    // The per-element catch skips entries that fail to read as objects and keeps
                    // the rest.
                    try {
                        String content = array.getJSONObject(i).getString("content");
                        if (!TextUtils.isEmpty(content)) {
                            stringBuilder.append(content).append("\n");
                        }
                    } catch (Exception e) {}
                }
                // Assigned only after the loop, so text that fails to parse as an array leaves
                // reason as "".
                reason = stringBuilder.toString();
            } catch (Exception e) {
            }
        }
        return reason;
    }
}
