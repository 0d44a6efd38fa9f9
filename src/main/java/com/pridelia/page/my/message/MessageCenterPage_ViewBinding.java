/*
 * Looks up the title text and message list of a MessageCenterPage in its view tree and stores them
 * in the page's fields. Taps on the back button are sent to the page's onViewClicked. unbind
 * undoes both: it clears the fields and the listener, and a second call throws.
 */
package com.pridelia.page.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of MessageCenterPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MessageCenterPage_ViewBinding implements Unbinder {
  /**
   * The page being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private MessageCenterPage target;

  private View titleBackBtnView;

  @UiThread
  public MessageCenterPage_ViewBinding(MessageCenterPage target) {
    // Searches the activity's whole decor view, so the page's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterPage_ViewBinding(final MessageCenterPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.messageCenterRv = Utils.findRequiredViewAsType(source, R.id.messageCenterRv, "field 'messageCenterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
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
    MessageCenterPage target = this.target;
    // Clearing target first means a second unbind always fails here, even if the previous one
    // stopped partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageCenterRv = null;

    // Removing the listener drops the anonymous listener's hold on the page, so the button no
    // longer reaches it.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
