/*
 * Shows one kind of the search results in full, chosen by the int field type. The autowired
 * injector in this package fills type and keyword from the intent, and type keeps its current
 * value when the "type" extra is absent. Each override switches on the same type, so for one value
 * the title, the subject word and the parsed model all agree. For example, type 3 gives the photo
 * title, "photo" and PhotoModel.
 */
package com.pridelia.page.my.dynamicmanagement;

import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.ManagementSearchMorePage;
import com.pridelia.page.my.dynamicmanagement.adapter.DMAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * All of the current user's moments of one kind matching the keyword. type is the search item
 * type: 2 video, 3 photo, 4 article.
 */
@Route(path = "/my/dynamicmanagement/DMSearchMorePage")
public class DMSearchMorePage extends ManagementSearchMorePage {

    public DMSearchMorePage() {
        super(ModuleEngine.DYNAMIC_MANAGER);
    }

    /**
     * Sets the title for the type and returns the adapter; the adapter is DMAdapter for every
     * type.
     */
    @Override
    protected BaseQuickAdapter titleAndAdapter(TextView titleTv) {
        switch (type) {
            case 3:
                titleTv.setText(R.string.photo);
                break;
            case 4:
                titleTv.setText(R.string.info);
                break;
            // Type 2 and any unknown value fall through to the video case here, as in the two
            // switches below; keep all three in step.
            default:
                titleTv.setText(R.string.video);
                break;
        }
        return new DMAdapter(this);
    }

    @Override
    protected String subject() {
        // Maps type to the subject word handed to the superclass, e.g. 4 gives "article".
        switch (type) {
            case 3:
                return "photo";
            case 4:
                return "article";
            default:
                return "video";
        }
    }

    @Override
    protected Object parse(Moment moment) {
        // Each moment is parsed into the model of its kind, e.g. type 4 gives an InfoModel.
        switch (type) {
            case 3:
                return PhotoModel.parse(moment);
            case 4:
                return InfoModel.parse(moment);
            default:
                return NormalVideoModel.parse(moment);
        }
    }
}
