/*
 * Shows a list of Guarantee entries in a bottom-anchored DialogFragment, with each entry drawn as
 * a title row above a detail row. showAsDropDown measures an anchor view on screen and passes the
 * anchor's bottom edge as marginTop to newInstance, which also stores the list. Both values live
 * only in plain fields, so they must be set before the dialog is shown. onViewCreated runs init to
 * wire the close button and inflate one item_guarantee row per entry. onResume then stretches the
 * window from marginTop down to the bottom of the screen.
 */
package com.pridelia.page.detail.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.model.moment.entity.Guarantee;

import java.util.List;

public class DialogSafeguard extends DialogFragment {
    /**
     * Distance in pixels from the top of the screen to the top of the sheet. onResume subtracts it
     * from the display height.
     */
    int marginTop;
    List<Guarantee> data;
    public List<Guarantee> getData() {
        return data;
    }

    public void setData(List<Guarantee> data) {
        this.data = data;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    View mView;
    /**
     * The style is set in the constructor so that it is in place before the dialog is created.
     */
    public DialogSafeguard() {
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme);
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_safeguard, null);
        return mView;
    }

    public static DialogSafeguard newInstance(List<Guarantee> data, int marginTop) {
        DialogSafeguard dialog = new DialogSafeguard();
        dialog.setData(data);
        dialog.setMarginTop(marginTop);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            // For example, a display height of 1920 and a marginTop of 420 give a 1500-pixel
            // window whose top sits on the anchor's bottom edge. Resources.getSystem gives the
            // metrics of the whole display.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels - marginTop);
        }
    }

    private void init() {
        mView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null or empty list leaves ll_guarantee with no rows, but the close button is still
        // wired.
        if (data != null && !data.isEmpty()) {
            LinearLayout llGuarantee = (LinearLayout) mView.findViewById(R.id.ll_guarantee);
            int size = data.size();
            for (int i = 0; i < size; i++) {
                View guaranteeView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_guarantee, null);
                LinearLayout llSafeguardTitle = (LinearLayout) guaranteeView.findViewById(R.id.ll_safeguard_title);
                // Only the first row's title loses its top margin, so the list starts flush with
                // the container. Later rows keep the margin set in the layout.
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llSafeguardTitle.getLayoutParams();
                    layoutParams.topMargin = 0;
                    llSafeguardTitle.setLayoutParams(layoutParams);
                }
                TextView tvTitle = (TextView) guaranteeView.findViewById(R.id.tv_title);
                TextView tvDetail = (TextView) guaranteeView.findViewById(R.id.tv_detail);
                tvTitle.setText(data.get(i).getName());
                tvDetail.setText(data.get(i).getDetail());
                // Rows are appended in the order of the list.
                llGuarantee.addView(guaranteeView);
            }
        }

    }

    public static DialogSafeguard showAsDropDown(FragmentActivity activity, List<Guarantee> guaranteeList, View dependenceView) {
        int[] viewLocation = new int[2];
        dependenceView.getLocationOnScreen(viewLocation);
        int statusBarHeight = 0;
        try {
            // Index 1 holds the anchor's top y in screen coordinates, so the status bar height is
            // already included.
            statusBarHeight = viewLocation[1];
        } catch (Exception e) {

        }
        // Margin is the view's top y on screen plus its getHeight(), e.g. y 300 and height 120
        // give 420.
        DialogSafeguard dialog = DialogSafeguard.newInstance(guaranteeList, dependenceView.getHeight() + statusBarHeight);
        // The dialog is shown through the activity's support fragment manager with an empty tag.
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }
}
