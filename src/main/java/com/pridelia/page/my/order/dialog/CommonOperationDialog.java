package com.pridelia.page.my.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.utils.widget.BaseBottomDialogFragment;

/**
 * Bottom sheet with a list of operations (in linearLayout) above a cancel button that closes it.
 */
public class CommonOperationDialog extends BaseBottomDialogFragment {
    @BindView(R.id.ll_operation_content)
    LinearLayout linearLayout;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_operation, container, false);
        unbinder = ButterKnife.bind(this, view);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
