/*
 * Supplies ManagementSearchMorePage with what depends on the kind of goods: the title and adapter,
 * the subject name and the parser for each Moment. type and keyword are filled from the intent by
 * the injector class. The three switches must agree case by case, since one type picks all three.
 */
package com.pridelia.page.my.merchandisemanagement;

import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.ManagementSearchMorePage;
import com.pridelia.page.my.merchandisemanagement.adapter.MMAdapter;
import com.pridelia.page.my.merchandisemanagement.mmtraingcard.adapter.MMTraingCardAdapter;
import com.pridelia.page.my.merchandisemanagement.mmtraingclass.adapter.MMTraingClassAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * All of the current user's goods of one kind matching the keyword. type is the search item type:
 * 1 learn video, 5 major course, 6 training class, 7 training card.
 */
@Route(path = "/my/merchandisemanagement/MMSearchMorePage")
public class MMSearchMorePage extends ManagementSearchMorePage {

    public MMSearchMorePage() {
        super(ModuleEngine.COMMODITY_MANAGER);
    }

    @Override
    protected BaseQuickAdapter titleAndAdapter(TextView titleTv) {
        // Type 1 and any value not listed fall to the default, learn video. Major course uses the
        // same MMAdapter as learn video.
        switch (type) {
            case 5:
                titleTv.setText(R.string.major_course);
                return new MMAdapter(this);
            case 6:
                titleTv.setText(R.string.traing_class);
                return new MMTraingClassAdapter(this);
            case 7:
                titleTv.setText(R.string.traing_card);
                return new MMTraingCardAdapter(this);
            default:
                titleTv.setText(R.string.learn_video);
                return new MMAdapter(this);
        }
    }

    @Override
    protected String subject() {
        // An unknown type gives video_course here, matching the defaults of the other two
        // switches.
        switch (type) {
            case 5:
                return "major_course";
            case 6:
                return "training_course";
            case 7:
                return "training_card";
            default:
                return "video_course";
        }
    }

    @Override
    protected Object parse(Moment moment) {
        // Returns Object because the model class differs per type.
        switch (type) {
            case 5:
                return MajorCourseDBModel.parse(moment);
            case 6:
                return TraingClassDBModel.parse(moment);
            case 7:
                return TraingCardDBModel.parse(moment);
            default:
                return LearnVideoModel.parse(moment);
        }
    }
}
