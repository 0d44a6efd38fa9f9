/*
 * Catalogue of goods kinds, each pairing a string code with a localized label read from app
 * resources; getValueByKey maps a code back to its label. Labels are read through
 * MyApp.getAppContext() when the enum class is first initialized, so the application context must
 * already exist at that point. The stored labels keep the resource values of that moment even if
 * the locale changes later.
 */
package com.pridelia.model.enums;

import com.pridelia.MyApp;
import com.pridelia.R;

public enum GoodsType {
    TYPE_PHOTO("photo", MyApp.getAppContext().getString(R.string.publish_photo)),
    TYPE_VIDEO("video", MyApp.getAppContext().getString(R.string.publish_video)),
    TYPE_ARTICLE("article", MyApp.getAppContext().getString(R.string.publish_info)),
    TYPE_SPECIAL_TOPIC("special_topic", MyApp.getAppContext().getString(R.string.publish_special_topic)),
    TYPE_VIDEO_COURSE("video_course", MyApp.getAppContext().getString(R.string.publish_learn_video)),
    TYPE_MAJOR_COURSE("major_course", MyApp.getAppContext().getString(R.string.major_course)),
    TYPE_TRAINING_COURSE("training_course", MyApp.getAppContext().getString(R.string.publish_training_class)),
    TYPE_TRAINING_CARD("training_card", MyApp.getAppContext().getString(R.string.training_card)),
    TYPE_PRIVATE_COURSE("private_course", MyApp.getAppContext().getString(R.string.publish_personal_trainer)),
    TYPE_COMMON_GOODS("common_goods", MyApp.getAppContext().getString(R.string.universal_product)),
    TYPE_DYNAMIC("dynamic", MyApp.getAppContext().getString(R.string.dynamic_display)),;

    /**
     * These fields are mutable on constants that are shared across the whole process, so a change
     * made through any setter is seen by every caller.
     */
    private boolean selected;
    private String type;
    private String value;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    GoodsType(String type, String value) {
        this.type = type;
        this.value = value;
    }


    /**
     * Linear scan using case-sensitive equals on the code: "video" returns TYPE_VIDEO's label,
     * while "Video" or a null key matches nothing and yields an empty string.
     */
    public static String getValueByKey(String key) {
        for (GoodsType e : GoodsType.values()) {
            if (e.getType().equals(key)) {
                return e.getValue();
            }
        }
        return "";
    }
}
