/*
 * Connects a CollectionMessageAdapter.ViewHolder to the views of one inflated row and later
 * releases them. The constructor looks up each view by id in the source view and assigns it to the
 * matching holder field. unbind nulls those same fields, so the holder no longer references the
 * row.
 */
package com.pridelia.page.my.message.notifymessage.collectionmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CollectionMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectionMessageAdapter.ViewHolder target;

    @UiThread
    public CollectionMessageAdapter$ViewHolder_ViewBinding(CollectionMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, and the
        // quoted field name labels that failure.
        target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
        target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
        target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
        target.otherFavouriteMessageTv = Utils.findRequiredViewAsType(source, R.id.otherFavouriteMessageTv, "field 'otherFavouriteMessageTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        // The field name mediaReleaseDataTv differs from its id mediaReleaseDateTv, so the holder
        // field and the layout id have to stay matched exactly as written here.
        target.mediaReleaseDataTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv, "field 'mediaReleaseDataTv'", TextView.class);
        target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'", TextView.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionMessageAdapter.ViewHolder target = this.target;
        // A second call to unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otherHeadIv = null;
        target.otherNameTv = null;
        target.otherTimeTv = null;
        target.otherFavouriteMessageTv = null;
        target.coverIv = null;
        target.mediaReleaseDataTv = null;
        target.mediaTitleTv = null;
        target.playIv = null;
    }
}
