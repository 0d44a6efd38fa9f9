/*
 * Dialog that asks for one line of text with a title, a hint and a length limit, all set through
 * newInstance before it is shown. The input filters drop spaces and emoji and cap the length, and
 * the count filter reports the current length to a counter label. A text watcher shows the clear
 * button only while the field has text. OK hands the trimmed text to the Listener, clears the
 * field and dismisses. Cancel notifies the Listener, if any, and dismisses.
 */
package com.pridelia.page.publish;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeSpaceInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;

public class CommonAddDialog extends DialogFragment {
    @BindView(R.id.clearBtn)
    ImageView clearBtn;
    @BindView(R.id.et)
    EditText et;
    /**
     * Like titleResId and maxInputNum, this is read only in onCreateView, so it must be set before
     * the view is created.
     */
    int hintResId;
    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    /**
     * Optional. If it is null, OK does nothing and the dialog stays open, while cancel still
     * dismisses.
     */
    Listener listener;
    int maxInputNum;
    @BindView(R.id.maxInputNumTv)
    TextView maxInputNumTv;
    int titleResId;
    @BindView(R.id.titleTv)
    TextView titleTv;
    Unbinder unbinder;

    public static CommonAddDialog newInstance(int titleResId, int hintResId, int maxInputNum) {
        CommonAddDialog fragment = new CommonAddDialog();
        // The normal style, combined with the custom theme.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogTheme);
        fragment.setTitleResId(titleResId);
        fragment.setHintResId(hintResId);
        fragment.setMaxInputNum(maxInputNum);
        return fragment;
    }

    public Listener getListener() {
        return this.listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getTitleResId() {
        return this.titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getHintResId() {
        return this.hintResId;
    }

    public void setHintResId(int hintResId) {
        this.hintResId = hintResId;
    }

    public int getMaxInputNum() {
        return this.maxInputNum;
    }

    public void setMaxInputNum(int maxInputNum) {
        this.maxInputNum = maxInputNum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_add, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        this.titleTv.setText(this.titleResId);
        this.et.setHint(this.hintResId);
        // The filter reports each new length through its listener, which keeps the counter label
        // current.
        InputNumFilter inputNumFilter = new InputNumFilter(this.maxInputNum, false);
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int num) {
                CommonAddDialog.this.inputNumTv.setText(String.valueOf(num));
            }
        });
        // Filters run in array order, so the count filter sees text that the space and emoji
        // filters have already stripped.
        this.et.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), inputNumFilter});
        // The field starts empty, and the counter changes only when the filter runs, so it is
        // seeded with zero.
        this.inputNumTv.setText("0");
        this.maxInputNumTv.setText(String.valueOf(this.maxInputNum));
        this.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // View.INVISIBLE keeps the button's space in the layout.
                if (s.length() != 0) {
                    CommonAddDialog.this.clearBtn.setVisibility(View.VISIBLE);
                } else {
                    CommonAddDialog.this.clearBtn.setVisibility(View.INVISIBLE);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is the full screen width minus UIHelper.dip2px(50.0f). Height -2 is
            // LayoutParams.WRAP_CONTENT. This is set in onResume because the dialog's window
            // exists by then.
            attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels - UIHelper.dip2px(50.0f);
            attributes.height = -2;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is gone. The listener and resource ids
        // stay set.
        this.unbinder.unbind();
    }

    @OnClick({R.id.cancelBtn, R.id.okBtn, R.id.clearBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearBtn:
                this.et.setText("");
                return;
            case R.id.okBtn:
                if (this.listener != null) {
                    // Whitespace-only input shows a toast and keeps the dialog open. Otherwise the
                    // trimmed text is delivered, and the field is cleared before dismissing.
                    if (TextUtils.isEmpty(this.et.getText().toString().trim())) {
                        ToastX.show(R.string.please_input_tag_label);
                        return;
                    }
                    this.listener.onOk(this.et.getText().toString().trim());
                    this.et.setText("");
                    dismiss();
                    return;
                }
                return;
            case R.id.cancelBtn:
                if (this.listener != null) {
                    // Cancel dismisses whether or not a listener is set.
                    this.listener.onCancel();
                }
                dismiss();
                return;
            default:
                return;
        }
    }

    public interface Listener {
        void onCancel();

        void onOk(String str);
    }
}
