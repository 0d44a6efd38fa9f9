/*
 * Binds every view field of SearchFavoriteAdapter.HasTitleHolder to its view inside a titled
 * favorite row, and releases those references again. The constructor looks up each id under the
 * given root view and writes the typed result straight into the holder's package-visible fields,
 * so the holder is usable as soon as construction returns. unbind() then nulls the same fields and
 * its own target reference, and may run only once per binding.
 */
package com.pridelia.page.my.favorite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can later drop the row's view
 * references through unbind().
 */
public class SearchFavoriteAdapter$HasTitleHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets this to null, and that is how a second unbind() call is
   * detected.
   */
  private SearchFavoriteAdapter.HasTitleHolder target;

  /**
   * Must run on the UI thread because it walks the view hierarchy. Each lookup searches source's
   * subtree for the id and casts the view to the given class. The quoted text names the field in
   * the exception raised when the id is absent or the view has another class, so a layout that
   * lacks one of these ids fails when the holder is created rather than at first use.
   */
  @UiThread
  public SearchFavoriteAdapter$HasTitleHolder_ViewBinding(SearchFavoriteAdapter.HasTitleHolder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_containerLayout, "field 'llContainerLayout'", LinearLayout.class);
    target.llPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotoLayout'", LinearLayout.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_image_photo1, "field 'ivPhoto1'", ImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_image_photo2, "field 'ivPhoto2'", ImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_image_photo3, "field 'ivPhoto3'", ImageView.class);
    target.flVideoCountTime = Utils.findRequiredViewAsType(source, R.id.fl_video_count_time, "field 'flVideoCountTime'", FrameLayout.class);
    target.llclassValidInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_valid_info, "field 'llclassValidInfo'", LinearLayout.class);
    target.tvClassValidInfoImage = Utils.findRequiredViewAsType(source, R.id.iv_class_valid_info_icon, "field 'tvClassValidInfoImage'", ImageView.class);
    target.tvClassValidInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_valid_info, "field 'tvClassValidInfo'", TextView.class);
    target.tvSubjectTag = Utils.findRequiredViewAsType(source, R.id.tv_subject_tag, "field 'tvSubjectTag'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super. The target is copied to a local and cleared first,
   * so a repeated call hits the null check and throws instead of touching the holder again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFavoriteAdapter.HasTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be collected even while the holder object itself
    // stays referenced.
    target.tvTypeName = null;
    target.tvMore = null;
    target.ivRight = null;
    target.llMore = null;
    target.rlType = null;
    target.ivCover = null;
    target.tvContentCount = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.llContainerLayout = null;
    target.llPhotoLayout = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.flVideoCountTime = null;
    target.llclassValidInfo = null;
    target.tvClassValidInfoImage = null;
    target.tvClassValidInfo = null;
    target.tvSubjectTag = null;
  }
}
