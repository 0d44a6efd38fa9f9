package com.pridelia.utils.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box: one line of text whose keyboard action is "search". The search action hands the
 * typed text to the ActionCallback.
 */
public class MyEditText extends LinearLayout {
    EditText editText;
    ActionCallback actionCallback;

    public interface ActionCallback {
        void actionSearch(String content);
    }

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && actionCallback != null) {
                    actionCallback.actionSearch(getValue());
                    return true;
                }
                return false;
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The typed text, never null.
     */
    public String getValue() {
        return editText.getText().toString();
    }

    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    public void setActionSearch(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }
}
