/*
 * Dispatches keyboard messages by their what code to the keyboard's show, hide and editor-change
 * listeners.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;

  UPSaftyKeyboard$1(UPSaftyKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    // Returning false for unknown codes lets the Handler run its own handleMessage.
    boolean handled = true;
    switch (message.what)
    {
    case 0:
      if (this.keyboard.onShowListener != null)
        this.keyboard.onShowListener.onShow();
      break;
    case 1:
      if (this.keyboard.onHideListener != null)
        this.keyboard.onHideListener.onHide();
      // Runs even when no hide listener is set.
      UPSaftyKeyboard.access$8400(this.keyboard);
      break;
    case 2:
      if (this.keyboard.onEditorChangeListener != null)
      {
        // The editor index comes from arg1 and is stored only when an editor-change listener
        // exists.
        this.keyboard.currentEditor = message.arg1;
        this.keyboard.onEditorChangeListener.onEditorChanged(this.keyboard.currentEditor);
      }
      break;
    default:
      handled = false;
      break;
    }
    return handled;
  }
}
