// Stand-in for cn.kevin.floatingeditor.FloatEditorActivity (FloatingEditor, not served here): a
// text editor floating over the page that opened it.
//
// openEditor starts this activity, which inflates the holder's layout at the bottom of a
// transparent window and tells the callback onAttached. The EditText gets the hint, the input
// filters and, if one is set, the default value (cursor at its end), and the keyboard comes up.
// The submit view calls onSubmit with the text; the cancel view, the back key or a tap outside the
// layout call onCancel with it; either way the keyboard goes down and the editor closes.
// The manifest entry wants a translucent theme without title bar
// (@android:style/Theme.Translucent.NoTitleBar).
package cn.kevin.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class FloatEditorActivity extends Activity {

    private static final String EXTRA_HOLDER = "cn.kevin.floatingeditor.HOLDER";
    private static final String EXTRA_HINT = "cn.kevin.floatingeditor.HINT";

    // The callback and the filters are objects of the opener, so they are kept here, not in the
    // Intent; a newer openEditor replaces them.
    private static EditorCallback sCallback;
    private static InputFilter[] sFilters;
    private static String sDefaultValue;

    private EditorCallback callback;
    private EditText editText;
    private boolean closed;

    /**
     * Opens an editor over the current page (see the class comment). filters may be null.
     */
    public static void openEditor(Context context, EditorCallback callback, EditorHolder holder, String hint,
                                  InputFilter[] filters) {
        sCallback = callback;
        sFilters = filters;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        intent.putExtra(EXTRA_HOLDER, holder);
        intent.putExtra(EXTRA_HINT, hint);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The text that the next editor opens with; null for an empty editor.
     */
    public static void setDefaultValue(String value) {
        sDefaultValue = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = sCallback;
        EditorHolder holder = (EditorHolder) getIntent().getSerializableExtra(EXTRA_HOLDER);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout root = new FrameLayout(this);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        View content = LayoutInflater.from(this).inflate(holder.layoutResId, root, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        root.addView(content, lp);
        // Taps on the layout itself do not count as taps outside it.
        content.setClickable(true);
        setContentView(root);

        editText = (EditText) content.findViewById(holder.editTextId);
        editText.setHint(getIntent().getStringExtra(EXTRA_HINT));
        if (sFilters != null) {
            editText.setFilters(sFilters);
        }
        if (sDefaultValue != null) {
            editText.setText(sDefaultValue);
            editText.setSelection(editText.getText().length());
        }
        editText.requestFocus();

        content.findViewById(holder.cancelViewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        content.findViewById(holder.submitViewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        if (callback != null) {
            callback.onAttached(root);
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        if (closed) {
            return;
        }
        String content = editText.getText().toString();
        close();
        if (callback != null) {
            callback.onCancel(content);
        }
    }

    private void submit() {
        if (closed) {
            return;
        }
        String content = editText.getText().toString();
        close();
        if (callback != null) {
            callback.onSubmit(content);
        }
    }

    private void close() {
        closed = true;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && !closed && callback != null) {
            // Closed from outside (e.g. finish() by someone else): that is a cancel too.
            closed = true;
            callback.onCancel(editText.getText().toString());
        }
        if (isFinishing() && sCallback == callback) {
            // Let go of the opener's objects once its editor is gone.
            sCallback = null;
            sFilters = null;
        }
        super.onDestroy();
    }
}
