/*
 * Bottom sheet for choosing a text node's style, where 1 is the big title, 2 the small title and 3
 * the main body. The caller sets position and textStyle before showing it, and onCreateView marks
 * the icon of the current style. A tap on one of the three rows marks that row, reports the node
 * position and the new style to the listener, and dismisses the sheet.
 */
package com.pridelia.utils.widget.articleview;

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

/**
 * 文章编辑字体样式，普通正文，大标题，小标题
 */

public class EditTextStyleBottomDialog extends BaseBottomDialogFragment {

    public interface Listener{
        void onSelect(int position,int textStyle);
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
    Unbinder unbinder;
    /**
     * Supplied by the caller and read only in onCreateView and onViewClicked, so both must be set
     * before show.
     */
    int position;
    int textStyle;

    /**
     * Called once per row tap; ArticleView uses it to write the style into its adapter's node.
     */
    Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static EditTextStyleBottomDialog newInstance() {
        return new EditTextStyleBottomDialog();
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
        View view = inflater.inflate(R.layout.edit_text_style_bottom_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A style other than 1, 2 or 3 leaves every icon in its layout's default state.
        switch (textStyle){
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
     * Hides all three marks so that only the tapped row's mark is visible afterwards.
     */
    public void clearSelectIcon(){
        bigTitleSelectIcon.setVisibility(View.INVISIBLE);
        smallTitleSelectIcon.setVisibility(View.INVISIBLE);
        mainBodySelectIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the bound fields hold null until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.bigTitleLayout, R.id.smallTitleLayout, R.id.mainBodyLayout})
    public void onViewClicked(View view) {
        clearSelectIcon();
        switch (view.getId()) {
            case R.id.bigTitleLayout:
                bigTitleSelectIcon.setVisibility(View.VISIBLE);
                if (listener!=null){
                    listener.onSelect(position,1);
                }
                break;
            case R.id.smallTitleLayout:
                smallTitleSelectIcon.setVisibility(View.VISIBLE);
                if (listener!=null){
                    listener.onSelect(position,2);
                }
                break;
            case R.id.mainBodyLayout:
                mainBodySelectIcon.setVisibility(View.VISIBLE);
                if (listener!=null){
                    listener.onSelect(position,3);
                }
                break;
        }
        dismiss();
    }
}
