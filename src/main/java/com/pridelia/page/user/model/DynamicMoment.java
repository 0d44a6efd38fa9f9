/*
 * Extends a moment with optional photo, video and info records, which are null until assigned, and
 * an editable flag that starts false. The copy constructor passes an existing moment to the
 * parent.
 */
package com.pridelia.page.user.model;

import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.model.moment.entity.Moment;

public class DynamicMoment extends Moment {
    public PhotoModel photoModel = null;
    public NormalVideoModel normalVideoModel = null;
    public InfoModel infoModel = null;
    /**
     * This is package-private, so code outside this package changes it only through setEditable.
     */
    boolean editable = false;

    public DynamicMoment() {
    }

    public DynamicMoment(Moment moment) {
        super(moment);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
