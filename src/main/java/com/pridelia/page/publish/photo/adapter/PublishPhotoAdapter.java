/*
 * Shows the photos of an image-text record, each row with the image loaded by Glide, a delete
 * button and an expandable area holding an introduction EditText. Each ViewHolder keeps the
 * PublishPhotoItem it last bound in data and writes every text change back into it, so the item
 * list always carries what the user typed. Tapping the photo marks the item expanded, opens the
 * area and shows the keyboard; delete taps are passed to the adapter's child click listener rather
 * than handled here. bindData must run before any text change or tap, because data is null until
 * then.
 */
package com.pridelia.page.publish.photo.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.publish.photo.model.PublishPhotoItem;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.KeyboardUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

import net.cachapa.expandablelayout.ExpandableLayout;

/*
 * 图文记录 图片adapter*/
public class PublishPhotoAdapter extends BaseQuickAdapter<PublishPhotoItem, PublishPhotoAdapter.ViewHolder> {
    @BindView(R.id.deleteBtn)
    ImageView deleteBtn;
    @BindView(R.id.expandableLayout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.introductionEt)
    EditText introductionEt;
    @BindView(R.id.photoIv)
    ImageView photoIv;
    @BindView(R.id.photoLayout)
    FrameLayout photoLayout;

    /**
     * Starts with an empty LinkedList and uses publish_photo_item for every row.
     */
    public PublishPhotoAdapter() {
        super(R.layout.publish_photo_item, new LinkedList<PublishPhotoItem>());
    }

    @Override
    protected void convert(ViewHolder helper, PublishPhotoItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.photoIv)
        ImageView photoIv;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;
        @BindView(R.id.photoLayout)
        FrameLayout photoLayout;
        @BindView(R.id.introductionEt)
        EditText introductionEt;
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;
        // 输入字数过滤器
        InputNumFilter inputNumFilter;

        /**
         * The item this holder currently shows; replaced on every bind because holders are reused
         * across rows.
         */
        PublishPhotoItem data;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registers deleteBtn so its clicks reach the adapter's child click listener with the
            // row position.
            addOnClickListener(R.id.deleteBtn);

            introductionEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including the setText in bindData, stores the trimmed text into
                    // the current item; for example typing "  hi " saves "hi".
                    data.setIntroduction(s.toString().trim());
                }
            });

            // Limits the introduction through InputNumFilter with the values 50 and false;
            // setFilters replaces any filters set in the layout.
            inputNumFilter = new InputNumFilter(50, false);
            introductionEt.setFilters(new InputFilter[]{inputNumFilter});

            introductionEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // A hardware Enter key event is consumed, so no new line is inserted; IME
                    // actions arrive with a null event and fall through to default handling.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                    return false;
                }
            });
        }

        public void bindData(PublishPhotoItem item) {
            // data must be updated before setText below, because the watcher fires on setText and
            // would otherwise write this text into the previous item.
            data = item;
            // Passing false skips the animation, so a reused row shows its item's open or closed
            // state at once.
            if (data.isExpand()) {
                // 展开
                expandableLayout.expand(false);
            } else {
                expandableLayout.collapse(false);
            }
            introductionEt.setText(data.getIntroduction());
            // The placeholder image shows until Glide finishes loading the photo URL.
            Glide.with(itemView.getContext()).load(data.getPhotoUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(photoIv);
        }

        @OnClick(R.id.photoLayout)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.photoLayout:
                    // Storing the expanded flag keeps the area open when the row is bound again;
                    // no path here collapses it.
                    data.setExpand(true);
                    expandableLayout.expand(false);
                    // Shows the keyboard on introductionEt so the user can type as soon as the
                    // area opens.
                    KeyboardUtil.showKeyboard(itemView.getContext(),introductionEt);
                    break;
                default:
                    break;
            }
        }


    }
}
