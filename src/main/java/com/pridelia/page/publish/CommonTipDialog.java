package com.pridelia.page.publish;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.utils.UIHelper;

/**
 * A centred notice with one message (e.g. why a publication was rejected) and a "got it" button
 * that closes it.
 */
public class CommonTipDialog extends DialogFragment {
    /**
     * Kept in a plain field, like CommonAddDialog's settings, so a dialog recreated by the system
     * shows no message.
     */
    String tip;

    public static CommonTipDialog newInstance(String tip) {
        CommonTipDialog fragment = new CommonTipDialog();
        // The normal style, combined with the app's dialog theme.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogTheme);
        fragment.tip = tip;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_tip, container, false);
        TextView tipTv = (TextView) view.findViewById(R.id.tipTv);
        tipTv.setText(tip);
        view.findViewById(R.id.gotItBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Screen width minus 50dp, as CommonAddDialog; the height follows the message.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels - UIHelper.dip2px(50.0f);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }
}
