/*
 * A bottom sheet that lets the user pick one of three text style codes for one item and reports
 * the pick back. The caller sets position, textStyle and listener before the sheet is shown.
 * onCreateView marks the current style. A tap on one of the three rows moves the mark, tells the
 * listener and closes the sheet. The view fields are usable only between the bind in onCreateView
 * and the unbind in onDestroyView.
 */
package com.pridelia.page.publish.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.utils.widget.BaseBottomDialogFragment;

public class EditTextNodeStyleBottomDialog extends BaseBottomDialogFragment {

    /**
     * Receives the position given to setPosition, unchanged, together with the chosen code 1, 2 or
     * 3.
     */
    public interface Listener {
        void onSelect(int position, int textStyle);
    }

    Listener listener;
    /**
     * Style code that is marked when the view is created; it is read only in onCreateView, so
     * setting it later does not move the mark on a sheet already shown.
     */
    int textStyle;
    /**
     * Opaque to this class: it is only stored and passed back through Listener.onSelect, so the
     * caller can tell which item was edited.
     */
    int position;
    Unbinder unbinder;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static EditTextNodeStyleBottomDialog newInstance() {
        return new EditTextNodeStyleBottomDialog();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_text_node_syle_bottom_dialog, container, false);
        // Binding must come before the switch, since it fills the icon fields that the switch
        // uses; a textStyle outside 1 to 3, such as 0, makes no icon visible here.
        unbinder = ButterKnife.bind(this, view);
        // 1 = big title, 2 = small title, 3 = main body
        switch (textStyle) {
            case 1:
                bigTitleSelectIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                smallTitleSelectIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                mainBodySelectIcon.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    /**
     * Hides all three marks so that the next one shown is the only one; calling this before
     * onCreateView or after onDestroyView touches null fields.
     */
    public void clearSelectIcon() {
        bigTitleSelectIcon.setVisibility(View.INVISIBLE);
        smallTitleSelectIcon.setVisibility(View.INVISIBLE);
        mainBodySelectIcon.setVisibility(View.INVISIBLE);
    }



    @BindView(R.id.bigTitleSelectIcon)
    ImageView bigTitleSelectIcon;
    @BindView(R.id.bigTitleLayout)
    RelativeLayout bigTitleLayout;
    @BindView(R.id.smallTitleSelectIcon)
    ImageView smallTitleSelectIcon;
    @BindView(R.id.smallTitleLayout)
    RelativeLayout smallTitleLayout;
    @BindView(R.id.mainBodySelectIcon)
    ImageView mainBodySelectIcon;
    @BindView(R.id.mainBodyLayout)
    RelativeLayout mainBodyLayout;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; a second unbind on the same binding throws,
        // so this must run once per created view.
        unbinder.unbind();
    }

    /**
     * Each row maps to a fixed code, so tapping smallTitleLayout with position 4 calls onSelect(4,
     * 2). The mark is moved first, so it is right even when the listener is null, and the sheet is
     * dismissed after the listener returns.
     */
    @OnClick({R.id.bigTitleLayout, R.id.smallTitleLayout, R.id.mainBodyLayout})
    public void onViewClicked(View view) {
        clearSelectIcon();
        switch (view.getId()) {
            case R.id.bigTitleLayout:
                bigTitleSelectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelect(position, 1);
                }
                break;
            case R.id.smallTitleLayout:
                smallTitleSelectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelect(position, 2);
                }
                break;
            case R.id.mainBodyLayout:
                mainBodySelectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelect(position, 3);
                }
                break;
        }
        dismiss();
    }
}
