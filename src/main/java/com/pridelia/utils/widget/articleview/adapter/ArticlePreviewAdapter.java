/*
 * Shows a list of article nodes as text, photo or video rows through BaseQuickAdapter. A node's
 * type serves as its view type, which picks the holder subclass and layout when a row is created.
 * convert then casts the holder back to that subclass and calls its bindData. Each holder binds
 * its views through ButterKnife in its constructor. Nodes of any other type get a plain holder on
 * a placeholder layout and are not filled.
 */
package com.pridelia.utils.widget.articleview.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class ArticlePreviewAdapter extends BaseQuickAdapter<ArticleNode, BaseViewHolder> {
    public ArticlePreviewAdapter() {
        // Starts with an empty LinkedList as its data.
        super(new LinkedList<>());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // Cases must match getDefItemViewType, which returns the node type; e.g. a node of type 2
        // gets a PhotoNodeViewHolder on the photo layout.
        switch (viewType){
            case ArticleNode.NODE_TYPE_TEXT:
                baseViewHolder = new TextNodeViewHolder(getItemView(R.layout.article_preview_text_node, parent));
                break;
            case ArticleNode.NODE_TYPE_PHOTO:
                baseViewHolder = new PhotoNodeViewHolder(getItemView(R.layout.article_preview_photo_node, parent));
                break;

            case ArticleNode.NODE_TYPE_VIDEO:
                baseViewHolder = new VideoNodeViewHolder(getItemView(R.layout.article_preview_video_node, parent));
                break;
            // Any type outside 1 to 3 lands here, such as 0 from a node made with the no-argument
            // constructor.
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
        // The casts hold only because onCreateDefViewHolder built the holder from this same type;
        // unknown types match no case and stay as inflated.
        switch (item.getType()) {
            case ArticleNode.NODE_TYPE_TEXT:
                ((TextNodeViewHolder)helper).bindData(item);
                break;
            case ArticleNode.NODE_TYPE_PHOTO:
                ((PhotoNodeViewHolder)helper).bindData(item);
                break;

            case ArticleNode.NODE_TYPE_VIDEO:
                ((VideoNodeViewHolder)helper).bindData(item);
                break;
        }
    }

    public class TextNodeViewHolder extends BaseViewHolder {
        @BindView(R.id.textNodeTv)
        TextView textNodeTv;
        public TextNodeViewHolder(View view) {
            super(view);
            // Fills textNodeTv through the matching _ViewBinding class, so it is set before
            // bindData runs.
            ButterKnife.bind(this, view);
        }

        public void bindData(ArticleNode item){
            textNodeTv.setText(item.getText());
            int styleId;
            // TEXT_STYLE_UNDEFINED and any unlisted value fall back to the main body style.
            switch (item.getTextStyle()){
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
            // The one-argument setTextAppearance exists only from API 23; older versions need the
            // Context overload.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textNodeTv.setTextAppearance(styleId);
            }else{
                textNodeTv.setTextAppearance(itemView.getContext(), styleId);
            }
        }
    }

    public class PhotoNodeViewHolder extends BaseViewHolder{
        @BindView(R.id.photoIv)
        ImageView photoIv;
        @BindView(R.id.introductionTv)
        TextView introductionTv;
        public PhotoNodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(ArticleNode item){
            // Loads the node's url as a bitmap, showing the default image until it arrives.
            Glide.with(itemView.getContext()).asBitmap()
                    .load(item.getUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(photoIv);
            // Both branches set visibility because holders are reused, so a caption hidden for one
            // node must be shown again for the next; null text counts as empty.
            if(!TextUtils.isEmpty(item.getText())){
                introductionTv.setVisibility(View.VISIBLE);
                introductionTv.setText(item.getText());
            }else{
                introductionTv.setVisibility(View.GONE);
            }
        }
    }

    public class VideoNodeViewHolder extends BaseViewHolder{
        @BindView(R.id.coverIv)
        ImageView coverIv;
        public VideoNodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(ArticleNode item){
            // Video rows show only the still from coverUrl, not the url.
            Glide.with(itemView.getContext())
                    .load(item.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
        }
    }
}
