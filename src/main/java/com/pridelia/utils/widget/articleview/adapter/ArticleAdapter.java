package com.pridelia.utils.widget.articleview.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.pridelia.R;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.KeyboardUtil;
import com.pridelia.utils.widget.articleview.event.EventArticleTextNodeFocusChanged;
import com.pridelia.utils.widget.articleview.event.EventArticleTextNodeTextChanged;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Editable rows of an article, one per ArticleNode; the view type of a row is the node's type.
 * Edits are written straight into the nodes. The text row whose field has focus is tracked, so
 * ArticleView can insert media at the cursor and restyle that node.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleNode, BaseViewHolder> {

    /**
     * The text row whose field has focus, or null when no text field has focus.
     */
    TextNodeViewHolder focusedTextNodeViewHolder;

    public ArticleAdapter() {
        super(new LinkedList<>());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // Any value other than the three node types gets a plain holder with the wild_card_item
        // layout, as in ArticlePreviewAdapter.
        switch (viewType) {
            case ArticleNode.NODE_TYPE_TEXT:
                baseViewHolder = new TextNodeViewHolder(getItemView(R.layout.text_node, parent));
                break;
            case ArticleNode.NODE_TYPE_PHOTO:
                baseViewHolder = new PhotoNodeViewHolder(getItemView(R.layout.preview_photo_node, parent));
                break;
            case ArticleNode.NODE_TYPE_VIDEO:
                baseViewHolder = new VideoNodeViewHolder(getItemView(R.layout.video_node, parent));
                break;
            default:
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
        }
        return baseViewHolder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleNode item) {
        // The casts hold because the holder was built for the same node type.
        switch (item.getType()) {
            case ArticleNode.NODE_TYPE_TEXT:
                ((TextNodeViewHolder) helper).bindData(item);
                break;
            case ArticleNode.NODE_TYPE_PHOTO:
                ((PhotoNodeViewHolder) helper).bindData(item);
                break;
            case ArticleNode.NODE_TYPE_VIDEO:
                ((VideoNodeViewHolder) helper).bindData(item);
                break;
        }
    }

    /**
     * Data position (headers not counted) of the text node whose field has focus, or null when
     * none has focus.
     */
    public Integer getFocusdTextNodePosition() {
        if (focusedTextNodeViewHolder == null) {
            return null;
        }
        int position = focusedTextNodeViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        return position - getHeaderLayoutCount();
    }

    /**
     * The text node whose field has focus, or null.
     */
    public ArticleNode getFocusedTextNode() {
        Integer position = getFocusdTextNodePosition();
        if (position == null) {
            return null;
        }
        return getItem(position);
    }

    /**
     * The field that has focus, or null.
     */
    public EditText getFocusedTextNodeEditText() {
        if (focusedTextNodeViewHolder == null) {
            return null;
        }
        return focusedTextNodeViewHolder.textNodeEt;
    }

    public class TextNodeViewHolder extends BaseViewHolder {
        EditText textNodeEt;

        ArticleNode node;
        /**
         * True while bindData sets the text, so that setText is not taken for an edit.
         */
        boolean binding;

        public TextNodeViewHolder(View view) {
            super(view);
            textNodeEt = (EditText) view.findViewById(R.id.textNodeEt);
            textNodeEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (node != null && !binding) {
                        node.setText(s.toString());
                        EventBus.getDefault().post(new EventArticleTextNodeTextChanged());
                    }
                }
            });
            textNodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When focus moves from one text row to another, the old row reports the loss
                    // first and the new row the gain after it.
                    if (hasFocus) {
                        focusedTextNodeViewHolder = TextNodeViewHolder.this;
                    } else if (focusedTextNodeViewHolder == TextNodeViewHolder.this) {
                        focusedTextNodeViewHolder = null;
                    }
                    EventBus.getDefault().post(new EventArticleTextNodeFocusChanged(hasFocus));
                }
            });
        }

        public void bindData(ArticleNode item) {
            node = item;
            binding = true;
            textNodeEt.setText(item.getText());
            binding = false;
            int styleId;
            // TEXT_STYLE_UNDEFINED and any unknown value fall back to the main body style.
            switch (item.getTextStyle()) {
                case ArticleNode.TEXT_STYLE_BIG_TITLE:
                    styleId = R.style.TextNodeBigTitleStyle;
                    break;
                case ArticleNode.TEXT_STYLE_SMALL_TITLE:
                    styleId = R.style.TextNodeSmallTitleStyle;
                    break;
                case ArticleNode.TEXT_STYLE_MAIN_BODY:
                    styleId = R.style.TextNodeMainBodyStyle;
                    break;
                default:
                    styleId = R.style.TextNodeMainBodyStyle;
                    break;
            }
            // setTextAppearance(int) exists only from API 23 (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textNodeEt.setTextAppearance(styleId);
            } else {
                textNodeEt.setTextAppearance(itemView.getContext(), styleId);
            }
        }
    }

    public class PhotoNodeViewHolder extends BaseViewHolder {
        ImageView photoIv;
        EditText introductionEt;
        ExpandableLayout expandableLayout;
        View editIntroductionLabel;

        ArticleNode node;
        boolean binding;

        public PhotoNodeViewHolder(View view) {
            super(view);
            photoIv = (ImageView) view.findViewById(R.id.photoIv);
            introductionEt = (EditText) view.findViewById(R.id.introductionEt);
            expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandableLayout);
            editIntroductionLabel = view.findViewById(R.id.editIntroductionLabel);
            // Delete goes to the adapter's child-click listener, which ArticleView sets.
            addOnClickListener(R.id.deleteBtn);
            introductionEt.setFilters(new InputFilter[]{new InputNumFilter(PublishUtil.MAX_PHOTO_DESC_LENGTH, false)});
            introductionEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A photo node keeps its description in its text.
                    if (node != null && !binding) {
                        node.setText(s.toString().trim());
                    }
                }
            });
            editIntroductionLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded state is stored on the node so bindData restores it after the
                    // row is recycled.
                    if (node != null) {
                        node.setExpand(true);
                    }
                    expandableLayout.expand(false);
                    KeyboardUtil.showKeyboard(itemView.getContext(), introductionEt);
                }
            });
        }

        public void bindData(ArticleNode item) {
            node = item;
            if (item.isExpand()) {
                expandableLayout.expand(false);
            } else {
                expandableLayout.collapse(false);
            }
            binding = true;
            introductionEt.setText(item.getText());
            binding = false;
            Glide.with(itemView.getContext()).asBitmap()
                    .load(item.getUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(photoIv);
        }
    }

    public class VideoNodeViewHolder extends BaseViewHolder {
        ImageView coverIv;

        public VideoNodeViewHolder(View view) {
            super(view);
            coverIv = (ImageView) view.findViewById(R.id.coverIv);
            addOnClickListener(R.id.deleteBtn);
        }

        public void bindData(ArticleNode item) {
            Glide.with(itemView.getContext())
                    .load(item.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
        }
    }
}
