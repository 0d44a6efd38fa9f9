/*
 * Keeps the chosen sex in one int field and mirrors it onto three buttons whenever the sheet's
 * views exist. setSex can run before onCreateView; in that case updateView does nothing and
 * onCreateView applies the value later. A click sets the field, refreshes the buttons, reports the
 * new index to the listener and then dismisses. onDestroyView drops the button references so later
 * calls to setSex don't touch detached views.
 */
package com.pridelia.page.edituserinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.utils.widget.BaseBottomDialogFragment;

/**
 * Bottom sheet for picking the user's sex by index: 0 female, 1 male, 2 not given. The current
 * choice is shown selected; a pick goes to the listener and closes the sheet, cancel only closes
 * it.
 */
public class UserSexBottomDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    public static final int FEMALE = 0;
    public static final int MALE = 1;
    public static final int UNKNOWN = 2;

    /**
     * Starts as UNKNOWN, so a sheet opened without setSex shows the third button selected.
     */
    int sex = UNKNOWN;
    Listener listener = null;

    TextView femaleBtn;
    TextView maleBtn;
    TextView unknownBtn;

    public static UserSexBottomDialog newInstance() {
        return new UserSexBottomDialog();
    }

    /**
     * May be called before the sheet is shown; the buttons follow when it opens.
     */
    public void setSex(int sex) {
        // A value outside 0 to 2 is stored as given and leaves no button selected.
        this.sex = sex;
        updateView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_sex_bottom_dialog, container, false);
        femaleBtn = (TextView) view.findViewById(R.id.femaleBtn);
        maleBtn = (TextView) view.findViewById(R.id.maleBtn);
        unknownBtn = (TextView) view.findViewById(R.id.unknownBtn);
        femaleBtn.setOnClickListener(this);
        maleBtn.setOnClickListener(this);
        unknownBtn.setOnClickListener(this);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
        // Applies a sex set before the views existed, when updateView had returned early.
        updateView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        femaleBtn = null;
        maleBtn = null;
        unknownBtn = null;
    }

    void updateView() {
        // All three buttons are assigned together in onCreateView and cleared together in
        // onDestroyView, so testing one of them covers all three.
        if (femaleBtn == null) {
            return;
        }
        femaleBtn.setSelected(sex == FEMALE);
        maleBtn.setSelected(sex == MALE);
        unknownBtn.setSelected(sex == UNKNOWN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.femaleBtn:
                sex = FEMALE;
                break;
            case R.id.maleBtn:
                sex = MALE;
                break;
            case R.id.unknownBtn:
                sex = UNKNOWN;
                break;
            // Of the views this sheet listens to, only cancel reaches here: sex stays as it was
            // and the listener is not called.
            default:
                dismiss();
                return;
        }
        updateView();
        // Without a listener, a pick still updates the field and the buttons.
        if (listener != null) {
            listener.onClick(sex);
        }
        dismiss();
    }

    public interface Listener {
        void onClick(int sex);
    }
}
