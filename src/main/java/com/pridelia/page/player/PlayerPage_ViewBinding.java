/*
 * Finds the rl_player layout and the player view in PlayerPage's layout and stores them in its
 * fields; unbind clears them. Built with only the activity, it searches the window's decor view.
 */
package com.pridelia.page.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds PlayerPage's player container and player view.
 */
public class PlayerPage_ViewBinding implements Unbinder {
  private PlayerPage target;

  @UiThread
  public PlayerPage_ViewBinding(PlayerPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerPage_ViewBinding(PlayerPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPage target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPlayer = null;
    target.player = null;
  }
}
