/*
 * Screen for editing a block of text. It reads initial text, a length limit, a title and a hint
 * from routing extras, uses defaults for any that are missing, and shows a live character count
 * against the limit. Finishing returns the text under EXTRA_KEY_INPUT_STRING with RESULT_OK, while
 * the back button returns RESULT_CANCELED.
 */
package com.pridelia.page.publish.inputintroduction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/publish/inputintroduction/InputIntroductionPage")
public class InputIntrodutionPage extends AppCompatActivity {
    public static final int DEFAULT_MAX_INPUT_NUM = 5000;
    /**
     * Extra key under which the finished text is returned to the caller.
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

    InputNumFilter inputNumFilter;
    @Autowired
    String text;

    @Autowired
    int maxInputNum = 0;

    @Autowired
    String title;

    @Autowired
    String hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_input_introdution);
        ButterKnife.bind(this);
        // Runs before the fallbacks below, which read the injected fields.
        ARouter.getInstance().inject(this);
        if (maxInputNum == 0) {
            maxInputNum = DEFAULT_MAX_INPUT_NUM;
        }
        if (TextUtils.isEmpty(title)) {
            title = StringUtils.getString(R.string.course_introduction);
        }
        if (TextUtils.isEmpty(hint)) {
            hint = StringUtils.getString(R.string.please_input_introduction);
        }
        titleTv.setText(title);
        titleActionBtn.setText(R.string.finish);
        // The filter is built with the final limit, so the shown maximum and the filter agree. Its
        // listener writes the running count into inputNumTv.
        inputNumFilter = new InputNumFilter(maxInputNum);
        inputNumTv.setText("0");
        maxInputNumTv.setText(String.valueOf(maxInputNum));
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int num) {
                inputNumTv.setText(String.valueOf(num));
            }
        });
        inputEt.setFilters(new InputFilter[]{inputNumFilter});
        // The initial text is set after the filter is installed, so it passes through the filter.
        // A null text leaves the field empty, and the cursor is then moved to the end.
        inputEt.setText(text);
        inputEt.setSelection(inputEt.getText().length());
        inputEt.setHint(hint);
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                // Empty input neither returns a result nor closes the screen, so the user must
                // type something or press back.
                if (inputEt.getText().length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_KEY_INPUT_STRING, inputEt.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
