/*
 * Offers a bottom dialog for picking male or female and reports the choice as a one-letter code.
 * The caller may preset the code with setSex before showing, so that updateView, run when the view
 * is created, highlights the matching button. Choosing a button stores its code, refreshes the
 * highlight, notifies the listener and dismisses; cancel dismisses without notifying.
 */
package com.pridelia.page.my.customer.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;

public class CustomerSexBottomDialog extends DialogFragment {

    public static final String MALE = "m";
    public static final String FEMALE = "f";
    /**
     * Default code; it matches neither button, so with it no button is highlighted.
     */
    public static final String UNKNOWN = "x";

    @BindView(R.id.maleBtn)
    TextView maleBtn;
    @BindView(R.id.femaleBtn)
    TextView femaleBtn;
    Unbinder unbinder;
    private String sex = UNKNOWN;

    Listener listener = null;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public static CustomerSexBottomDialog newInstance() {
        CustomerSexBottomDialog fragment = new CustomerSexBottomDialog();
        // The style is set here, before the dialog exists, so the bottom-dialog theme applies when
        // it is created.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogTheme);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_sex_bottom_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        updateView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window placement is set on resume because the dialog and its window exist by then; it
        // pins the sheet to the bottom at full width and content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateView() {
        maleBtn.setSelected(sex.equals(CustomerSexBottomDialog.MALE));
        femaleBtn.setSelected(sex.equals(FEMALE));

    }

    /**
     * Male and female fall through to the shared notify-and-dismiss path below; cancel returns
     * early, so the listener never sees it and sex keeps its previous value.
     */
    @OnClick({R.id.maleBtn, R.id.femaleBtn, R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maleBtn:
                sex = MALE;
                break;
            case R.id.femaleBtn:
                sex = FEMALE;
                break;
            case R.id.cancelBtn:
                dismiss();
                return;
        }
        updateView();
        if (listener != null) {
            listener.onClick(sex);
        }
        dismiss();
    }

    public interface Listener {
        void onClick(String sex);
    }

}
