/*
 * Renders a read-only preview of a list of photo, text and video nodes, each with its own row
 * layout and holder. Each item reports its type through getItemType, and getDefItemViewType passes
 * that type to the list. onCreateDefViewHolder picks the holder for the type, and convert casts
 * both the holder and the item back to the matching pair before binding. The holders reuse editing
 * layouts but switch off the editing parts, so the nodes can only be viewed.
 */
package com.pridelia.page.publish.info.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.info.model.PhotoNode;
import com.pridelia.page.publish.info.model.TextNode;
import com.pridelia.page.publish.info.model.VideoNode;
import com.pridelia.utils.widget.ZanyEditText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PublishInfoPreviewAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Type codes that items must return from getItemType; any other value gets no holder from
     * onCreateDefViewHolder.
     */
    public static final int NODE_TYPE_PHOTO = 1;
    public static final int NODE_TYPE_TEXT = 2;
    public static final int NODE_TYPE_VIDEO = 3;

    public PublishInfoPreviewAdapter() {
        // The layout id 0 is never inflated, because onCreateDefViewHolder picks a layout for each
        // type.
        super(0, new LinkedList<>());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's own type decides which holder and layout its row gets.
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case NODE_TYPE_PHOTO:
                baseViewHolder = new PhotoNodeViewHolder(getItemView(R.layout.preview_photo_node, parent));
                break;
            case NODE_TYPE_TEXT:
                baseViewHolder = new TextNodeViewHolder(getItemView(R.layout.text_node, parent));
                break;

            case NODE_TYPE_VIDEO:
                baseViewHolder = new VideoNodeViewHolder(getItemView(R.layout.video_node, parent));
                break;
        }
        // Null for any type other than the three codes.
        return baseViewHolder;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts hold only because the holder was created for this same type code; an item
        // whose type says photo but that is not a PhotoNode throws ClassCastException here.
        switch (item.getItemType()) {
            case NODE_TYPE_PHOTO:
                ((PhotoNodeViewHolder) helper).bindData((PhotoNode) item);
                break;
            case NODE_TYPE_TEXT:
                ((TextNodeViewHolder) helper).bindData((TextNode)item);
                break;
            case NODE_TYPE_VIDEO:
                ((VideoNodeViewHolder) helper).bindData((VideoNode)item);
                break;
        }
    }

    public class PhotoNodeViewHolder extends BaseViewHolder {
        @BindView(R.id.photoIv)
        ImageView photoIv;
        @BindView(R.id.introductionEt)
        EditText introductionEt;
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.editIntroductionLabel)
        View editIntroductionLabel;
        @BindView(R.id.deleteBtn)
        View deleteBtn;

        /**
         * The last node bound to this holder; it is replaced on every bind as rows are reused.
         */
        PhotoNode photoNode;

        public PhotoNodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // INVISIBLE rather than GONE hides these controls but keeps their space in the row
            // layout.
            editIntroductionLabel.setVisibility(View.INVISIBLE);
            deleteBtn.setVisibility(View.INVISIBLE);
            // Turning off the cursor and focus keeps the introduction shown but stops the user
            // from editing it; the empty hint leaves a blank introduction blank.
            introductionEt.setCursorVisible(false);
            introductionEt.setFocusable(false);
            introductionEt.setFocusableInTouchMode(false);
            introductionEt.setHint("");
        }

        public void bindData(PhotoNode data) {
            photoNode = data;
            // Expands the introduction area only when there is text, without animation, so a
            // reused row snaps to the right state. Both branches are needed because a recycled
            // holder may still be expanded from its previous item.
            if (!TextUtils.isEmpty(photoNode.getDescription())) {
                expandableLayout.expand(false);
            } else {
                expandableLayout.collapse(false);
            }
            // Glide loads the photo asynchronously and shows default_image_bg until it arrives;
            // into(photoIv) also replaces any earlier request on this recycled view.
            Glide.with(itemView.getContext()).asBitmap().load(photoNode.getPhotoUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(photoIv);
            introductionEt.setText(photoNode.getDescription());
        }
    }

    public class TextNodeViewHolder extends BaseViewHolder {

        @BindView(R.id.textNodeEt)
        ZanyEditText textNodeEt;

        public TextNodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Same read-only setup as the photo introduction: the text shows but cannot be edited.
            textNodeEt.setCursorVisible(false);
            textNodeEt.setFocusable(false);
            textNodeEt.setFocusableInTouchMode(false);
            textNodeEt.setHint("");
        }

        public void bindData(TextNode data) {
            textNodeEt.setText(data.getText());
            // Maps the node's style code to a style resource: code 1 gives TextNodeBigTitleStyle,
            // while 3, 0 or any unknown code such as 7 falls back to TextNodeMainBodyStyle.
            int textStyle;
            // 1 = big title, 2 = small title, 3 = main body
            switch (data.getTextStyle()) {
                case 1:
                    textStyle = R.style.TextNodeBigTitleStyle;
                    break;
                case 2:
                    textStyle = R.style.TextNodeSmallTitleStyle;
                    break;
                case 3:
                    textStyle = R.style.TextNodeMainBodyStyle;
                    break;
                default:
                    textStyle = R.style.TextNodeMainBodyStyle;
                    break;
            }
            // From API 23 the one-argument setTextAppearance is used; older versions need the
            // overload that takes a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textNodeEt.setTextAppearance(textStyle);
            } else {
                textNodeEt.setTextAppearance(itemView.getContext(), textStyle);
            }
        }
    }

    public class VideoNodeViewHolder extends BaseViewHolder {
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.deleteBtn)
        View deleteBtn;

        public VideoNodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Hidden, so a video cannot be removed from the preview.
            deleteBtn.setVisibility(View.INVISIBLE);
        }

        public void bindData(VideoNode data) {
            // Only the cover image is shown, and the placeholder fills the view until Glide
            // finishes loading.
            Glide.with(itemView.getContext()).load(data.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
        }
    }
}
