/*
 * Shows a single-line text editor and hands the entered string back to the caller as an activity
 * result. onCreate first binds the views, then injects route extras that supply the title, action
 * label, hint, initial text and character limit. It then installs an emoji filter and a length
 * filter, and a watcher that shows or hides the clear button. onViewClicked handles the three
 * clickable views: back cancels, clear empties the field, and the action button returns the text
 * under EXTRA_KEY_INPUT_STRING, but only when the text is non-empty.
 */
package com.pridelia.page.publish.inputtitle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 支持删除全部内容的功能
 */
@Route(path = "/publish/inputtitle/SingleLineInputPage")
public class SingleLineInputPage extends AppCompatActivity {
    /**
     * Key under which the action button stores the entered text in the result intent.
     */
    public static final String EXTRA_KEY_INPUT_STRING = "com.pridelia.extra.EXTRA_KEY_INPUT_STRING";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    @BindView(R.id.maxInputNumTv)
    TextView maxInputNumTv;
    @BindView(R.id.deleteBtn)
    ImageView deleteBtn;
    /**
     * Limit given to InputNumFilter and shown in maxInputNumTv. It stays 0 when no extra is
     * supplied, because the injector falls back to the field's current value.
     */
    @Autowired
    int maxInputNum;
    /**
     * These defaults only hold until injection, which writes null for any missing extra.
     */
    @Autowired
    String pageTitle = "";
    @Autowired
    String hint = "";
    @Autowired
    String action = "";
    @Autowired
    String text = "";

    InputNumFilter inputNumFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_single_line_input);
        ButterKnife.bind(this);
        // Injection has to come before the setText calls below, because they read the injected
        // fields.
        ARouter.getInstance().inject(this);
        titleTv.setText(pageTitle);
        titleActionBtn.setText(action);
        inputNumFilter = new InputNumFilter(maxInputNum, false);
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int num) {
                inputNumTv.setText(String.valueOf(num));
            }
        });
        // Filters run in array order, so emoji are stripped before InputNumFilter counts the text
        // and reports the count to inputNumTv.
        inputEt.setFilters(new InputFilter[]{new ExcludeEmojiInputFilter(), inputNumFilter});
        // The initial text is set after the filters are installed, so it is held to the same emoji
        // and length limits as typed input.
        inputEt.setText(text);
        inputEt.setHint(hint);
        // Moves the cursor to the end of any preset text.
        inputEt.setSelection(inputEt.getText().length());
        // The watcher is added after setText, so the preset text does not trigger it. The clear
        // button keeps its layout visibility until the first edit.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteBtn.setVisibility(View.INVISIBLE);
                }
            }
        });
        maxInputNumTv.setText(String.valueOf(maxInputNum));
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn, R.id.deleteBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // Cancels with no data intent, so the caller receives no string.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.deleteBtn:
                // Clearing the field fires afterTextChanged, which hides the clear button.
                inputEt.setText("");
                break;
            case R.id.titleActionBtn:
                // With an empty field the action button does nothing and the page stays open.
                if (inputEt.getText().length() > 0) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_KEY_INPUT_STRING, inputEt.getText().toString());
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }
}
