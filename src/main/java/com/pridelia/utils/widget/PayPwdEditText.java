package com.pridelia.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.utils.TextWatcherAdapter;

/**
 * Input for a numeric pay password, drawn as a row of cells (split by thin lines) with a dot in
 * each typed place. The typing goes to a digits-only field lying under the cells, which a tap on
 * the row focuses. initStyle sets the length and the look; the finish listener hears the password
 * once it has that many digits.
 */
public class PayPwdEditText extends RelativeLayout {

    private static final String DOT = "●";

    private EditText editText;
    private LinearLayout cellLayout;
    private TextView[] cells = new TextView[0];
    private int pwdLength = 6;
    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cells are not clickable, so a tap passes through them to the field below.
        cellLayout = new LinearLayout(context);
        cellLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(cellLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                showDots();
                if (s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgdrawable     background drawable of the row
     * @param pwdlength      number of digits
     * @param splilinewidth  width of the split lines, in dp
     * @param splilinecolor  colour resource of the split lines
     * @param pwdcolor       colour resource of the dots
     * @param pwdsize        size of the dots, in sp
     */
    public void initStyle(int bgdrawable, int pwdlength, float splilinewidth, int splilinecolor, int pwdcolor, int pwdsize) {
        pwdLength = pwdlength;
        setBackgroundResource(bgdrawable);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        cellLayout.removeAllViews();
        cells = new TextView[pwdlength];
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splilinewidth,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < pwdlength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splilinecolor));
                cellLayout.addView(line, new LinearLayout.LayoutParams(lineWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(getContext(), pwdcolor));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdsize);
            cellLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        showDots();
    }

    private void showDots() {
        int length = editText.getText().length();
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < length ? DOT : "");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The digits typed so far.
     */
    public String getPwdText() {
        return editText.getText().toString();
    }

    public void clearText() {
        editText.setText("");
    }
}
