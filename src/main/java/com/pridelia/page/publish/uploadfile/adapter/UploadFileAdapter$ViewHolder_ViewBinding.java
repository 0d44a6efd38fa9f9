/*
 * Connects each field of an UploadFileAdapter.ViewHolder to its view in a row layout by id, and
 * clears those fields again on unbind. The constructor fills all eight fields from source. unbind
 * nulls them, and it can run only once per binding.
 */
package com.pridelia.page.publish.uploadfile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelProgressBar;

public class UploadFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the binding as cleared.
   */
  private UploadFileAdapter.ViewHolder target;

  @UiThread
  public UploadFileAdapter$ViewHolder_ViewBinding(UploadFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source has no view with this id or the
    // view is not of the given class.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.statusMask = Utils.findRequiredView(source, R.id.statusMask, "field 'statusMask'");
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.labelProgressBar = Utils.findRequiredViewAsType(source, R.id.labelProgressBar, "field 'labelProgressBar'", LabelProgressBar.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.trailTv = Utils.findRequiredViewAsType(source, R.id.trailTv, "field 'trailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFileAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.statusMask = null;
    target.statusIv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.labelProgressBar = null;
    target.deleteBtn = null;
    target.trailTv = null;
  }
}
