package com.pridelia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridelia.R;

/**
 * Input for a 6-digit SMS verification code, drawn as six boxes with one typed digit in each. The
 * typing goes to a digits-only field (at most 6) lying invisibly over the boxes. A box holding a
 * digit has a dark border, an empty one a light border.
 */
public class VerifyCodeInputView extends FrameLayout {
    public static final int CODE_LENGTH = 6;

    private EditText etCode;
    private Callback inputAction;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float density;

    /**
     * Called when the keyboard's "next"/"done" action (or Enter) is used in the code field.
     */
    public interface Callback {
        void onNext();
    }

    public VerifyCodeInputView(Context context) {
        this(context, null);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setColor(ContextCompat.getColor(context, R.color.text_dark));
        digitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));

        etCode = new EditText(context);
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        etCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        etCode.setSingleLine(true);
        etCode.setBackground(null);
        etCode.setTextColor(Color.TRANSPARENT);
        etCode.setCursorVisible(false);
        etCode.setLongClickable(false);
        addView(etCode, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (inputAction != null) {
                        inputAction.onNext();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Draws the six boxes side by side across the width, each with its digit centred.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String code = getVerifyCode();
        float gap = 8 * density;
        float boxWidth = (getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH;
        float half = boxPaint.getStrokeWidth() / 2;
        Paint.FontMetrics fontMetrics = digitPaint.getFontMetrics();
        float baseline = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2f;
        for (int i = 0; i < CODE_LENGTH; i++) {
            boolean filled = i < code.length();
            float left = i * (boxWidth + gap);
            box.set(left + half, half, left + boxWidth - half, getHeight() - half);
            boxPaint.setColor(ContextCompat.getColor(getContext(),
                    filled ? R.color.text_dark : R.color.divider));
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (filled) {
                String digit = String.valueOf(code.charAt(i));
                canvas.drawText(digit, box.centerX(), baseline, digitPaint);
            }
        }
    }

    /**
     * The watcher is told of every change of the code, whether typed or set with setVerifyCode.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        etCode.addTextChangedListener(watcher);
    }

    /**
     * The digits typed so far ("" when none), at most 6.
     */
    public String getVerifyCode() {
        return etCode.getText().toString();
    }

    /**
     * Replaces the code (null clears it); more than 6 characters are cut to the first 6 by the
     * field's length limit.
     */
    public void setVerifyCode(String verifyCode) {
        etCode.setText(verifyCode == null ? "" : verifyCode);
        etCode.setSelection(etCode.getText().length());
    }

    public void setInputAction(Callback callback) {
        this.inputAction = callback;
    }
}
