package com.pridelia.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.pridelia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighLightWordUtil {
    /**
     * Returns HTML. Empty text gives ""; an empty keyword returns text unchanged, not passed
     * through Html.
     */
    public static String highLight(String text, String highlightWord) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (!TextUtils.isEmpty(highlightWord)) {
            return highlightSearchKey(text, highlightWord);
        }
        return text;
    }

    private static String highlightSearchKey(String text, String keyword) {
        Spannable result = (Spannable) Html.fromHtml(text);

        // Quoting makes the keyword match literally, regex characters included; (?i) ignores case.
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(result);
        while (matcher.find()) {
            result.setSpan(new ForegroundColorSpan(ColorUtil.getColor(R.color.aPink)),
                    matcher.start(),
                    matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return Html.toHtml(result);
    }
}
