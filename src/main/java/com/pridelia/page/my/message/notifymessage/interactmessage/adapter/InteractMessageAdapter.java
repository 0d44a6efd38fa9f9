/*
 * Shows interaction messages in a RecyclerView, choosing one of four row layouts by each message's
 * type. BaseQuickAdapter asks getDefItemViewType for the item's type, and onCreateDefViewHolder
 * turns that type into a matching holder. convert then casts the holder back and calls its
 * bindData to fill the row. Because rows are recycled, each bindData sets the visibilities it may
 * change on every branch, so a row does not keep state from an earlier message. Taps on the
 * avatar, the name and a few other child views are registered in the holder constructors.
 */
package com.pridelia.page.my.message.notifymessage.interactmessage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.message.notifymessage.interactmessage.model.InteractMessage;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtools.RxTextTool;

import java.util.LinkedList;

public class InteractMessageAdapter extends BaseQuickAdapter<InteractMessage, BaseViewHolder> {
    public InteractMessageAdapter() {
        // Starts with an empty LinkedList, so the list shows nothing until messages are added
        // through BaseQuickAdapter.
        super(new LinkedList<>());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The message's own type doubles as the RecyclerView view type, so a recycled row of type
        // 3 always gets a CommentViewHolder back.
        return getItem(position).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // Types 1 to 4 map to the like, collection, comment and order rows. For example, type 3
        // inflates comment_message_item and wraps it in a CommentViewHolder, whose constructor
        // binds its views.
        switch (viewType) {
            case 1:
                baseViewHolder = new LikeViewHolder(getItemView(R.layout.like_message_item, parent));
                break;
            case 2:
                baseViewHolder = new CollectionViewHolder(getItemView(R.layout.collection_message_item, parent));
                break;
            case 3:
                baseViewHolder = new CommentViewHolder(getItemView(R.layout.comment_message_item, parent));
                break;
            case 4:
                baseViewHolder = new OrderViewHolder(getItemView(R.layout.order_message_item, parent));
                break;
            default:
                // Any other type, such as 0 or 9, gets a plain BaseViewHolder on the
                // wild_card_item layout.
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractMessage item) {
        // The casts below hold because the holder was created for the same item type; an unknown
        // type matches no case, so its wild-card row is shown as inflated.
        switch (item.getType()) {
            case 1:
                ((LikeViewHolder) helper).bindData(item);
                break;
            case 2:
                ((CollectionViewHolder) helper).bindData(item);
                break;
            case 3:
                ((CommentViewHolder) helper).bindData(item);
                break;
            case 4:
                ((OrderViewHolder) helper).bindData(item);
                break;
        }
    }

    /**
     * Row for a like notice: the other user's avatar, name and time, the media's cover, title and
     * date, and, for target type 5, the user's own comment.
     */
    public static class LikeViewHolder extends BaseViewHolder {

        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.otherLikeMessageTv)
        TextView otherLikeMessageTv;
        @BindView(R.id.myCommentTv)
        TextView myCommentTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDateTv;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.playIv)
        ImageView playIv;
        @BindView(R.id.myLayout)
        View myLayout;

        public LikeViewHolder(View view) {
            super(view);
            // Views must be bound before any bindData call; addOnClickListener makes taps on the
            // avatar and the name report to the adapter's item child click listener.
            ButterKnife.bind(this, view);
            this.addOnClickListener(R.id.otherHeadIv);
            this.addOnClickListener(R.id.otherNameTv);
        }

        public void bindData(InteractMessage data) {
            otherNameTv.setText(data.getOtherName());

            // The avatar is cropped to a circle and shows default_head until the image loads; the
            // cover uses default_image_bg as its placeholder.
            Glide.with(itemView.getContext()).load(data.getOtherAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .apply(RequestOptions.circleCropTransform())
                    .into(otherHeadIv);

            Glide.with(itemView.getContext()).load(data.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);

            otherTimeTv.setText(DateFormatUtil.getStandardDate(data.getOtherTime()));
            mediaTitleTv.setText(data.getMediaTitle());
            // The release date is formatted with the day-only pattern yyyy-MM-dd, while the other
            // user's time goes through getStandardDate.
            mediaReleaseDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getMediaReleaseDate()));
            // The play icon appears only for target types 1 and 7. INVISIBLE rather than GONE
            // keeps its space, so the cover and text do not shift between rows.
            playIv.setVisibility((data.getTargetType() == 1 || data.getTargetType() == 7) ? View.VISIBLE : View.INVISIBLE);

            // For target type 5, myLayout is shown with the user's name and comment, and the
            // message text becomes other_like_comment_message. Every other type hides myLayout and
            // uses other_like_media_message. Both branches set the visibility, because the holder
            // may have shown the other case before.
            switch (data.getTargetType()) {
                case 5:
                    myLayout.setVisibility(View.VISIBLE);
                    // Each color or size call styles the segment appended just before it: the name
                    // plus ': ' in 0xFF909090 at 1.1 times size, then the comment in 0xFF606060.
                    RxTextTool.getBuilder("")
                            .append(data.getMyName() + ": ")
                            .setForegroundColor(0xFF909090)
                            .setProportion(1.1f)
                            .append(data.getMyComment())
                            .setForegroundColor(0xFF606060)
                            .into(myCommentTv);
                    otherLikeMessageTv.setText(R.string.other_like_comment_message);
                    break;
                default:
                    myLayout.setVisibility(View.GONE);
                    otherLikeMessageTv.setText(R.string.other_like_media_message);
                    break;
            }
        }
    }


    /**
     * Row for a collection notice; it has no own-comment area and registers clicks only on the
     * avatar and the name.
     */
    public static class CollectionViewHolder extends BaseViewHolder {

        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.otherFavouriteMessageTv)
        TextView otherFavouriteMessageTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDataTv;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.playIv)
        ImageView playIv;

        public CollectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.addOnClickListener(R.id.otherHeadIv);
            this.addOnClickListener(R.id.otherNameTv);
        }

        public void bindData(InteractMessage data) {
            otherNameTv.setText(data.getOtherName());

            Glide.with(itemView.getContext()).load(data.getOtherAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .apply(RequestOptions.circleCropTransform())
                    .into(otherHeadIv);

            Glide.with(itemView.getContext()).load(data.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);

            // Target types 1 to 3 use collect_my_dynamic, and 7 or 8 use collect_my_goods. Any
            // other type, such as 5, clears the text, so a recycled row keeps no old message.
            switch (data.getTargetType()) {
                case 1:
                case 2:
                case 3:
                    otherFavouriteMessageTv.setText(R.string.collect_my_dynamic);
                    break;
                case 7:
                case 8:
                    otherFavouriteMessageTv.setText(R.string.collect_my_goods);
                    break;
                default:
                    otherFavouriteMessageTv.setText("");
                    break;
            }
            otherTimeTv.setText(DateFormatUtil.getStandardDate(data.getOtherTime()));
            mediaTitleTv.setText(data.getMediaTitle());
            mediaReleaseDataTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getMediaReleaseDate()));
            // Same rule as the like row: the play icon shows only for types 1 and 7, so type 2 or
            // 8 gets its text without the icon.
            playIv.setVisibility((data.getTargetType() == 1
                    || data.getTargetType() == 7)
                    ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Row for a comment notice; besides the avatar and the name, it reports taps on replyBtn
     * through the adapter's child click listener.
     */
    public static class CommentViewHolder extends BaseViewHolder {

        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.otherCommentMessageTv)
        TextView otherCommentMessageTv;
        @BindView(R.id.myCommentTv)
        TextView myCommentTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDateTv;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.playIv)
        ImageView playIv;
        @BindView(R.id.myLayout)
        View myLayout;

        public CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.addOnClickListener(R.id.otherHeadIv);
            this.addOnClickListener(R.id.otherNameTv);
            this.addOnClickListener(R.id.replyBtn);
        }

        public void bindData(InteractMessage data) {
            otherNameTv.setText(data.getOtherName());

            // Unlike the other rows, both images here use plain white as their placeholder.
            Glide.with(itemView.getContext()).load(data.getOtherAvatar())
                    .apply(RequestOptions.placeholderOf(android.R.color.white))
                    .apply(RequestOptions.circleCropTransform())
                    .into(otherHeadIv);

            Glide.with(itemView.getContext()).load(data.getCover())
                    .apply(RequestOptions.placeholderOf(android.R.color.white)).into(coverIv);

            otherTimeTv.setText(DateFormatUtil.getStandardDate(data.getOtherTime()));
            mediaTitleTv.setText(data.getMediaTitle());
            mediaReleaseDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getMediaReleaseDate()));
            playIv.setVisibility((data.getTargetType() == 1
                    || data.getTargetType() == 7)
                    ? View.VISIBLE : View.INVISIBLE);

            // Target type 5 shows the user's own comment in myLayout and prefixes the other user's
            // comment with other_reply. Any other type hides myLayout and uses the prefix
            // other_comment. In both cases the prefix is 0xFF909090 at 1.1 times size, and the
            // other user's comment is 0xFF333333.
            switch (data.getTargetType()) {
                case 5:
                    myLayout.setVisibility(View.VISIBLE);
                    RxTextTool.getBuilder("")
                            .append(data.getMyName() + ": ")
                            .setForegroundColor(0xFF909090)
                            .setProportion(1.1f)
                            .append(data.getMyComment())
                            .setForegroundColor(0xFF606060)
                            .into(myCommentTv);

                    RxTextTool.getBuilder("")
                            .append(StringUtils.getString(R.string.other_reply))
                            .setForegroundColor(0xFF909090)
                            .setProportion(1.1f)
                            .append(data.getOtherComment())
                            .setForegroundColor(0xFF333333)
                            .into(otherCommentMessageTv);
                    break;
                default:
                    myLayout.setVisibility(View.GONE);
                    RxTextTool.getBuilder("")
                            .append(StringUtils.getString(R.string.other_comment))
                            .setForegroundColor(0xFF909090)
                            .setProportion(1.1f)
                            .append(data.getOtherComment())
                            .setForegroundColor(0xFF333333)
                            .into(otherCommentMessageTv);
                    break;
            }
        }
    }

    /**
     * Row for an order notice: the other user's header, the order number and contact, the cover,
     * title, price and quantity, plus a refunded or rejected-refund area chosen by order status.
     */
    public static class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.ordernoTv)
        TextView ordernoTv;
        @BindView(R.id.contactTv)
        TextView contactTv;
        @BindView(R.id.otherOrderMessageTv)
        TextView otherOrderMessageTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDateTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.quantityTv)
        TextView quantityTv;
        @BindView(R.id.refundedLayout)
        View refundedLayout;
        @BindView(R.id.rejectRefundLayout)
        View rejectRefundLayout;
        @BindView(R.id.rejectReasonTv)
        TextView rejectReasonTv;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.addOnClickListener(R.id.otherHeadIv);
            this.addOnClickListener(R.id.otherNameTv);
            // Taps on orderLayout, as well as on the avatar and the name, are reported to the
            // adapter's child click listener.
            this.addOnClickListener(R.id.orderLayout);
        }

        public void bindData(InteractMessage data) {
            otherNameTv.setText(data.getOtherName());
            Glide.with(itemView.getContext()).load(data.getOtherAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .into(otherHeadIv);

            Glide.with(itemView.getContext()).load(data.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);

            // The time is shown in full with the pattern yyyy-MM-dd HH:mm:ss, instead of going
            // through getStandardDate as in the other rows.
            otherTimeTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd HH:mm:ss", data.getOtherTime()));
            mediaTitleTv.setText(data.getMediaTitle());
            ordernoTv.setText(String.valueOf(data.getOrderNo()));
            contactTv.setText(data.getContact());
            otherOrderMessageTv.setText(data.getOtherOrderMessage());
            mediaReleaseDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getMediaReleaseDate()));
            // The price text is the currency_symbols string followed by priceFormat of the price;
            // the quantity is prefixed with x, so a quantity of 3 reads x3.
            priceTv.setText(StringUtils.getString(R.string.currency_symbols) + StringUtils.priceFormat(data.getPrice()));
            quantityTv.setText("x" + data.getQuantity());

            // Status 4 shows only the refunded area, status 5 shows only the rejected area with
            // its reason, and any other status hides both. Each case sets both layouts, because a
            // recycled row may still show the previous order's state.
            switch (data.getOrderStatus()) {
                case 4:
                    refundedLayout.setVisibility(View.VISIBLE);
                    rejectRefundLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    refundedLayout.setVisibility(View.GONE);
                    rejectRefundLayout.setVisibility(View.VISIBLE);
                    rejectReasonTv.setText(data.getRejectReason());
                    break;
                default:
                    refundedLayout.setVisibility(View.GONE);
                    rejectRefundLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
