/*
 * Binds a PhotoViewHolder to its row's children when ButterKnife.bind runs in the holder's
 * constructor. Besides the author and counter views, it fills three photo layout containers and
 * six image slots. It hooks debounced listeners on the avatar, user name and container views that
 * call onViewClicked. unbind, valid once, clears the twenty holder fields and then detaches the
 * three listeners kept here.
 */
package com.pridelia.page.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DiscoveryAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the binding was released already.
   */
  private DiscoveryAdapter.PhotoViewHolder target;

  /**
   * This and the next two fields keep the avatar, user name and container views only to undo their
   * listeners.
   */
  private View view2131755415;

  private View view2131755608;

  private View view2131755427;

  @UiThread
  public DiscoveryAdapter$PhotoViewHolder_ViewBinding(final DiscoveryAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The avatar view is found once, cast for the field, and reused for the listener; a missing or
    // non-ImageView child throws naming this field and method.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClicked'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    // The three photo layouts are declared as plain View on the holder, so findRequiredView is
    // enough and no widget type is checked.
    target.onePhotoLayout = Utils.findRequiredView(source, R.id.onePhotoLayout, "field 'onePhotoLayout'");
    target.twoPhotoLayout = Utils.findRequiredView(source, R.id.twoPhotoLayout, "field 'twoPhotoLayout'");
    target.threePhotoLayout = Utils.findRequiredView(source, R.id.threePhotoLayout, "field 'threePhotoLayout'");
    // Six image slots follow: one for the single-photo case, two for the double and three for the
    // triple, which bindData fills according to the cover count.
    target.onePhotoIv = Utils.findRequiredViewAsType(source, R.id.onePhotoIv, "field 'onePhotoIv'", ImageView.class);
    target.twoPhotoIv0 = Utils.findRequiredViewAsType(source, R.id.twoPhotoIv0, "field 'twoPhotoIv0'", ImageView.class);
    target.twoPhotoIv1 = Utils.findRequiredViewAsType(source, R.id.twoPhotoIv1, "field 'twoPhotoIv1'", ImageView.class);
    target.threePhotoIv0 = Utils.findRequiredViewAsType(source, R.id.threePhotoIv0, "field 'threePhotoIv0'", ImageView.class);
    target.threePhotoIv1 = Utils.findRequiredViewAsType(source, R.id.threePhotoIv1, "field 'threePhotoIv1'", ImageView.class);
    target.threePhotoIv2 = Utils.findRequiredViewAsType(source, R.id.threePhotoIv2, "field 'threePhotoIv2'", ImageView.class);
    // The container has no holder field; it is fetched only to receive a listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.containerLayout, "method 'onViewClicked'");
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAdapter.PhotoViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.userNameTv = null;
    target.releaseDateTv = null;
    target.watchNumTv = null;
    target.titleTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.onePhotoLayout = null;
    target.twoPhotoLayout = null;
    target.threePhotoLayout = null;
    target.onePhotoIv = null;
    target.twoPhotoIv0 = null;
    target.twoPhotoIv1 = null;
    target.threePhotoIv0 = null;
    target.threePhotoIv1 = null;
    target.threePhotoIv2 = null;

    // Detaching the listeners releases their captured reference to the holder.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
