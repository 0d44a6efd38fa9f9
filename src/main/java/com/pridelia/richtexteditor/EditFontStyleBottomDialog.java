/*
 * Shows a bottom sheet where the user picks one of three text styles, marks the current choice
 * with a check icon and reports each pick to a listener. The caller sets the current style string
 * before showing it. onCreateView falls back to the saved state when no style was set, then
 * reveals the icon of the matching row. A click on a row clears all icons, reveals that row's
 * icon, passes "huge", "large" or "small" to the listener if one is set, and dismisses. Views are
 * bound in onCreateView and released in onDestroyView through the stored unbinder.
 */
package com.pridelia.richtexteditor;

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

public class EditFontStyleBottomDialog extends BaseBottomDialogFragment {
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
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which releases the
     * view fields and the row click listeners.
     */
    Unbinder unbinder;
    /**
     * Should be set before the view is created. It is kept across recreation through the saved
     * instance state. A null value or one other than the three names marks no row.
     */
    String fontStyle;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * May be null; each click checks it before calling, so without a listener the dialog still
     * marks the row and dismisses.
     */
    Listener listener;


    public static EditFontStyleBottomDialog newInstance() {
        return new EditFontStyleBottomDialog();
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_text_style_bottom_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The saved value is only a fallback, so a style set through setFontStyle before a
        // recreation takes precedence over the saved one.
        if (fontStyle == null && savedInstanceState != null) {
            fontStyle = savedInstanceState.getString("fontStyle");
        }
        // A null style is mapped to the empty string because switching on a null String throws
        // NullPointerException; the empty string matches no case, so no icon is revealed.
        switch (fontStyle == null ? "" : fontStyle) {
            case "huge":
                bigTitleSelectIcon.setVisibility(View.VISIBLE);
                break;
            case "large":
                smallTitleSelectIcon.setVisibility(View.VISIBLE);
                break;
            case "small":
                mainBodySelectIcon.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    /**
     * INVISIBLE keeps each icon's space in the layout, so the rows do not shift when the selection
     * changes.
     */
    public void clearSelectIcon() {
        bigTitleSelectIcon.setVisibility(View.INVISIBLE);
        smallTitleSelectIcon.setVisibility(View.INVISIBLE);
        mainBodySelectIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back when the style field is null.
        outState.putString("fontStyle", fontStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bigTitleLayout, R.id.smallTitleLayout, R.id.mainBodyLayout})
    public void onViewClicked(View view) {
        // Clearing first means only the clicked row shows its icon, whatever was marked before.
        clearSelectIcon();
        switch (view.getId()) {
            case R.id.bigTitleLayout:
                bigTitleSelectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelect("huge");
                }
                break;
            case R.id.smallTitleLayout:
                smallTitleSelectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelect("large");
                }
                break;
            case R.id.mainBodyLayout:
                mainBodySelectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onSelect("small");
                }
                break;
        }
        // Dismisses only after the listener has run, so the listener is called while the dialog is
        // still showing.
        dismiss();
    }

    /**
     * Receives one of the three style names, "huge", "large" or "small", when a row is clicked.
     */
    public interface Listener {
        void onSelect(String fontStyle);
    }
}
