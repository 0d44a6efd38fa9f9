/*
 * Connects the seventeen view fields of SearchFavoriteAdapter.MyHolder to the views of a plain
 * favorite row, and disconnects them later. Construction fills every field from the given root in
 * one pass, and unbind() sets the same fields back to null and then refuses any further call.
 */
package com.pridelia.page.my.favorite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SearchFavoriteAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here marks the binding as already released.
   */
  private SearchFavoriteAdapter.MyHolder target;

  /**
   * Runs on the UI thread. A missing id or a view of another class makes the lookup throw, and the
   * quoted field name appears in that error, so layout and holder must stay in step.
   */
  @UiThread
  public SearchFavoriteAdapter$MyHolder_ViewBinding(SearchFavoriteAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Only this binding has the selection indicator; the titled row binding has no such field.
    target.ivItemSelection = Utils.findRequiredViewAsType(source, R.id.iv_item_selection, "field 'ivItemSelection'", ImageView.class);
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
   * Overrides must call super. Reading target into a local and nulling it before clearing the
   * fields makes a second call fail on the null check with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFavoriteAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no reference to any view of its row.
    target.ivItemSelection = null;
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
