package com.pridelia.page.my.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.moment.entity.MajorCourse;

/**
 * Fills the goods-type dependent part of an order row: city, content count and start date.
 */
public class OrderActionUtils {

    /**
     * A major course shows its city, its class count and start date (read from moreBackupJson, a
     * MajorCourse). A video course shows the number of its videos. Other types show none of them.
     */
    public void fillViews(String goodsType, LinearLayout llCity, TextView tvCity, String cityName, String moreBackupJson,
                          TextView tvContentCount, TextView tvDateInfo, int videoStages) {
        llCity.setVisibility(View.GONE);
        tvContentCount.setVisibility(View.GONE);
        tvDateInfo.setVisibility(View.GONE);
        if ("major_course".equals(goodsType)) {
            if (!TextUtils.isEmpty(cityName)) {
                tvCity.setText(cityName);
                llCity.setVisibility(View.VISIBLE);
            }
            MajorCourse majorCourse = TextUtils.isEmpty(moreBackupJson) ? null : JsonUtil.toObject(moreBackupJson, MajorCourse.class);
            if (majorCourse != null) {
                if (majorCourse.getClassCount() != null && majorCourse.getClassCount() > 0) {
                    tvContentCount.setText(majorCourse.getClassCount() + MyApp.getAppContext().getString(R.string.class_count));
                    tvContentCount.setVisibility(View.VISIBLE);
                }
                if (majorCourse.getStartDate() != null) {
                    tvDateInfo.setText(MyApp.getAppContext().getString(R.string.open_class_date_value, majorCourse.getStartClassTime()));
                    tvDateInfo.setVisibility(View.VISIBLE);
                }
            }
        } else if ("video_course".equals(goodsType)) {
            if (videoStages > 0) {
                tvContentCount.setText(MyApp.getAppContext().getString(R.string.content_count_value, "" + videoStages));
                tvContentCount.setVisibility(View.VISIBLE);
            }
        }
    }
}
