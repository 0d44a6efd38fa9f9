// Stand-in for com.unionpay.tsmservice.widget.UPSaftyKeyboard (UnionPay's safety keyboard, part of
// a payment SDK): the fields and the hide hook that the committed UPSaftyKeyboard$1 uses.
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    /** Told when the keyboard shows. */
    public interface OnShowListener {
        void onShow();
    }

    /** Told when the keyboard hides. */
    public interface OnHideListener {
        void onHide();
    }

    /** Told which editor the keyboard now types into. */
    public interface OnEditorChangeListener {
        void onEditorChanged(int editor);
    }

    OnShowListener onShowListener;
    OnHideListener onHideListener;
    OnEditorChangeListener onEditorChangeListener;
    int currentEditor;

    /** What the keyboard does once hidden: nothing is shown here. */
    static void access$8400(UPSaftyKeyboard keyboard) {
    }
}
