/*
 * Binds the PhotoView of a PhotoViewPage activity, found by id inside its window or a given root
 * view, and clears that field on unbind.
 */
package com.pridelia.page.photoview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewPage_ViewBinding implements Unbinder {
  private PhotoViewPage target;

  @UiThread
  public PhotoViewPage_ViewBinding(PhotoViewPage target) {
    // Without an explicit root, the activity's decor view is searched, which holds the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewPage_ViewBinding(PhotoViewPage target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewPage target = this.target;
    // Throws on a repeated unbind because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
