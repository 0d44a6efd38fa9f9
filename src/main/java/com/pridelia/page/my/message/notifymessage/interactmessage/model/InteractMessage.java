/*
 * Flattens a server Message of type comment, favorite, praise or order into one view object
 * holding the sender, the moment it concerns and the fields specific to that type. The static
 * parse method switches on the message type string, converts the message content into the matching
 * content class, works out the target type and display strings, and then fills the object through
 * Builder. Builder only collects values; build hands itself to the private constructor, which
 * copies each field through the plain setters. Fields a branch does not set keep Java defaults
 * (null or 0). Any exception during parsing is swallowed, and parse then returns null.
 */
package com.pridelia.page.my.message.notifymessage.interactmessage.model;

import com.pridelia.R;
import com.pridelia.model.message.entity.Message;
import com.pridelia.model.message.view.CommentContent;
import com.pridelia.model.message.view.FavoriteContent;
import com.pridelia.model.message.view.OrderContent;
import com.pridelia.model.message.view.PraiseContent;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.utils.StringUtils;

public class InteractMessage {
    /**
     * Kind of interaction as set by parse: 1 for praise, 2 for favorite, 3 for comment, 4 for
     * order; 0 when built another way without setting it.
     */
    int type;

    /**
     * Id of the sender of the message, the other user who acted.
     */
    String otherId;

    /**
     * Id of the moment the interaction concerns, taken from the content's moment in every branch
     * of parse.
     */
    String goodsId;
    String otherName;
    String otherAvatar;
    /**
     * Creation time of the message itself, kept apart from mediaReleaseDate, which is the creation
     * time of the moment.
     */
    long otherTime;
    String mediaTitle;
    /**
     * Only the comment branch of parse fills this and otherComment: the id and text of the
     * sender's new comment.
     */
    String otherCommentId;
    String otherComment;
    long mediaReleaseDate;
    /**
     * Cover of the moment; the name of the moment's title is mediaTitle above.
     */
    String cover;

    /**
     * For comment, favorite and praise this is the moment's router; for orders it is the order's
     * own router instead.
     */
    String router;

    /**
     * Raw moment subject string, set only by the comment branch; the same subject is also turned
     * into targetType.
     */
    String goodsType;


    /**
     * Either 5 when the interaction aims at a comment (a reply or a praised comment) or the value
     * MessageUtil derives from the moment subject.
     */
    int targetType;

    String myAvatar;

    /**
     * Text of the comment the interaction answers or praises, with myName as that comment's user;
     * comment and praise fill both with "" when there is no such comment, and favorite and order
     * leave them null.
     */
    String myComment;

    String myName;

    String contact;

    /**
     * Localized status line for an order, chosen by order status in parse; empty when the status
     * is not one of 0 to 5.
     */
    String otherOrderMessage;

    /**
     * Order code as shown to users, kept apart from orderId, which holds the order's id.
     */
    String orderNo;

    String orderId;

    double price;

    int quantity;

    String refundRouter;

    /**
     * Copy of the order status for statuses 0 to 5; any other status also leaves it 0, so 0 alone
     * does not prove an unpaid order.
     */
    int orderStatus;

    /**
     * Reason a refund was rejected, copied as given from the order content whatever the status.
     */
    String rejectReason;

    /**
     * Leaves every field at its default; the setters must fill it afterwards.
     */
    public InteractMessage() {
    }

    /**
     * Copies the builder's values one by one through the setters, which only assign, so no value
     * is checked or converted here.
     */
    private InteractMessage(Builder builder) {
        setType(builder.type);
        setOtherId(builder.otherId);
        setGoodsId(builder.goodsId);
        setOtherName(builder.otherName);
        setOtherAvatar(builder.otherAvatar);
        setCover(builder.cover);
        setOtherTime(builder.otherTime);
        setMediaTitle(builder.mediaTitle);
        setMediaReleaseDate(builder.mediaReleaseDate);
        setTargetType(builder.targetType);
        setRouter(builder.router);
        setGoodsType(builder.goodsType);
        setOtherCommentId(builder.otherCommentId);
        setOtherComment(builder.otherComment);
        setMyAvatar(builder.myAvatar);
        setMyComment(builder.myComment);
        setMyName(builder.myName);
        setOrderNo(builder.orderNo);
        setContact(builder.contact);
        setOtherOrderMessage(builder.otherOrderMessage);
        setPrice(builder.price);
        setQuantity(builder.quantity);
        setRefundRouter(builder.refundRouter);
        setOrderStatus(builder.orderStatus);
        setRejectReason(builder.rejectReason);
        setOrderId(builder.orderId);
    }

    /**
     * Entry point for Builder, whose own constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getOtherTime() {
        return otherTime;
    }

    public void setOtherTime(long otherTime) {
        this.otherTime = otherTime;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public long getMediaReleaseDate() {
        return mediaReleaseDate;
    }

    public void setMediaReleaseDate(long mediaReleaseDate) {
        this.mediaReleaseDate = mediaReleaseDate;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getOtherCommentId() {
        return otherCommentId;
    }

    public void setOtherCommentId(String otherCommentId) {
        this.otherCommentId = otherCommentId;
    }

    public String getOtherComment() {
        return otherComment;
    }

    public void setOtherComment(String otherComment) {
        this.otherComment = otherComment;
    }

    public String getMyAvatar() {
        return myAvatar;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public String getMyComment() {
        return myComment;
    }

    public void setMyComment(String myComment) {
        this.myComment = myComment;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getOtherOrderMessage() {
        return otherOrderMessage;
    }

    public void setOtherOrderMessage(String otherOrderMessage) {
        this.otherOrderMessage = otherOrderMessage;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRefundRouter() {
        return refundRouter;
    }

    public void setRefundRouter(String refundRouter) {
        this.refundRouter = refundRouter;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    // Returns null for unknown message types or when the content can't be parsed.
    public static InteractMessage parse(Message message) {
        // Starts as null so an unknown type, which matches no case, falls through the switch and
        // is returned as null.
        InteractMessage interactMessage = null;
        try {
            // A null type makes the String switch throw a NullPointerException, which the outer
            // catch swallows, so parse returns null.
            switch (message.getType()) {
                case "comment": {
                    // Any failure to convert the content, or a missing sender, moment or comment
                    // read below without its own guard, throws into the outer catch and drops the
                    // whole message.
                    CommentContent commentContent = message.getContent().toJavaObject(CommentContent.class);
                    int targetType;
                    // Start empty rather than null so a top-level comment, with no origin comment,
                    // still yields "" for myComment and myName.
                    String eComment = "";
                    String eName = "";

                    // A reply to another comment targets that comment instead of the moment
                    if (commentContent.getComment().getOriginComment() != null) {
                        targetType = 5;
                    } else {
                        // A top-level comment takes its target type from the moment subject; a
                        // missing moment throws here and the message parses to null.
                        targetType = MessageUtil.convertMomentSubjectToTargetType(commentContent.getMoment().getSubject());
                    }

                    // With no origin comment getOriginComment returns null and this call throws;
                    // the empty catch keeps eComment as "" and parsing goes on.
                    try {
                        eComment = commentContent.getComment().getOriginComment().getContent();
                    } catch (Exception e) {
                    }

                    // Same guard as above for the origin comment's user, so eName stays "" for a
                    // top-level comment.
                    try {
                        eName = commentContent.getComment().getOriginComment().getUser();
                    } catch (Exception e) {
                    }

                    // Type 3; here otherComment holds the sender's new comment while myComment and
                    // myName describe the comment it replies to.
                    interactMessage = InteractMessage.newBuilder()
                            .type(3)
                            .otherAvatar(commentContent.getSender().getAvatar())
                            .otherId(commentContent.getSender().getId())
                            .otherName(commentContent.getSender().getName())
                            .goodsId(commentContent.getMoment().getId())
                            .goodsType(commentContent.getMoment().getSubject())
                            .otherTime(message.getCreateTime())
                            .mediaReleaseDate(commentContent.getMoment().getCreateTime())
                            .cover(commentContent.getMoment().getCover())
                            .targetType(targetType)
                            .mediaTitle(commentContent.getMoment().getTitle())
                            .myComment(eComment)
                            .myName(eName)
                            .router(commentContent.getMoment().getRouter())

                            .otherComment(commentContent.getComment().getContent())
                            .otherCommentId(commentContent.getComment().getId())
                            .build();
                    break;
                }
                case "favorite": {
                    // A favorite has no comment data, so myComment and myName stay null here
                    // rather than the "" that comment and praise use.
                    FavoriteContent favoriteContent = message.getContent().toJavaObject(FavoriteContent.class);
                    // Favorites always target the moment, so the subject alone gives the target
                    // type.
                    int targetType = MessageUtil.convertMomentSubjectToTargetType(favoriteContent.getMoment().getSubject());
                    // Type 2, built only from sender and moment data.
                    interactMessage = InteractMessage.newBuilder()
                            .type(2)
                            .otherAvatar(favoriteContent.getSender().getAvatar())
                            .otherId(favoriteContent.getSender().getId())
                            .otherName(favoriteContent.getSender().getName())
                            .goodsId(favoriteContent.getMoment().getId())
                            .otherTime(message.getCreateTime())
                            .mediaReleaseDate(favoriteContent.getMoment().getCreateTime())
                            .cover(favoriteContent.getMoment().getCover())
                            .targetType(targetType)
                            .router(favoriteContent.getMoment().getRouter())
                            .mediaTitle(favoriteContent.getMoment().getTitle())
                            .build();
                    break;
                }
                case "praise": {
                    // Unlike comment, praise tests getComment itself: a praised comment gives
                    // target type 5, otherwise the moment subject decides.
                    PraiseContent praiseContent = message.getContent().toJavaObject(PraiseContent.class);
                    int targetType;
                    // A praise on a comment targets that comment instead of the moment
                    if (praiseContent.getComment() != null) {
                        targetType = 5;
                    } else {
                        targetType = MessageUtil.convertMomentSubjectToTargetType(praiseContent.getMoment().getSubject());
                    }
                    // Empty defaults for when the praise is on the moment and getComment returns
                    // null.
                    String eComment = "";
                    String eName = "";
                    // Each read sits in its own try so that a missing comment, which makes
                    // getContent throw, leaves eComment as "" without losing the whole praise.
                    try {
                        eComment = praiseContent.getComment().getContent();
                    } catch (Exception e) {
                    }
                    try {
                        eName = praiseContent.getComment().getUser();
                    } catch (Exception e) {
                    }

                    // Type 1; myComment and myName carry the praised comment, or "" when the
                    // moment itself was praised.
                    interactMessage = InteractMessage.newBuilder()
                            .type(1)
                            .otherAvatar(praiseContent.getSender().getAvatar())
                            .otherId(praiseContent.getSender().getId())
                            .otherName(praiseContent.getSender().getName())
                            .goodsId(praiseContent.getMoment().getId())
                            .otherTime(message.getCreateTime())
                            .mediaReleaseDate(praiseContent.getMoment().getCreateTime())
                            .cover(praiseContent.getMoment().getCover())
                            .targetType(targetType)
                            .router(praiseContent.getMoment().getRouter())
                            .mediaTitle(praiseContent.getMoment().getTitle())
                            .myComment(eComment)
                            .myName(eName)
                            .build();
                    break;
                }
                case "order": {
                    // Order content also carries the moment, whose subject gives the target type
                    // as for favorites.
                    OrderContent order = message.getContent().toJavaObject(OrderContent.class);
                    int targetType = MessageUtil.convertMomentSubjectToTargetType(order.getMoment().getSubject());
                    // Defaults used when the status matches no case below: empty message and
                    // status 0.
                    String otherOrderMessage = "";
                    int orderStatus = 0;
                    // Each known status 0 to 5 picks its own string resource and copies the same
                    // number to orderStatus; for example status 4 gives the refunded text and
                    // orderStatus 4, while status 9 gives "" and 0.
                    switch (order.getStatus()) {
                        case 0:
                            otherOrderMessage = StringUtils.getString(R.string.order_message_status_nopay);
                            orderStatus = 0;
                            break;
                        case 1:
                            otherOrderMessage = StringUtils.getString(R.string.order_message_status_payed);
                            orderStatus = 1;
                            break;
                        case 2:
                            // Only the confirmed status reads the amount, formats it with
                            // priceFormat and passes it into the string; a missing amount throws
                            // here and the whole message parses to null.
                            otherOrderMessage = StringUtils.getString(R.string.order_message_status_confirmed, StringUtils.priceFormat(order.getAmount().doubleValue()));
                            orderStatus = 2;
                            break;
                        case 3:
                            otherOrderMessage = StringUtils.getString(R.string.order_message_status_refunding);
                            orderStatus = 3;
                            break;
                        case 4:
                            otherOrderMessage = StringUtils.getString(R.string.order_message_status_refunded);
                            orderStatus = 4;
                            break;
                        case 5:
                            otherOrderMessage = StringUtils.getString(R.string.order_message_status_reject_refund);
                            orderStatus = 5;
                            break;
                    }
                    // Type 4; goodsType, comment fields, price, quantity and contact are not set
                    // here and keep their defaults.
                    interactMessage = InteractMessage.newBuilder()
                            .type(4)
                            .otherAvatar(order.getSender().getAvatar())
                            .otherId(order.getSender().getId())
                            .otherName(order.getSender().getName())
                            .goodsId(order.getMoment().getId())
                            .otherTime(message.getCreateTime())
                            .mediaReleaseDate(order.getMoment().getCreateTime())
                            .cover(order.getMoment().getCover())
                            .targetType(targetType)
                            .mediaTitle(order.getMoment().getTitle())
                            .orderNo(order.getCode())
                            .orderId(order.getId())
                            .refundRouter(order.getRefundRouter())
                            .router(order.getRouter())
                            .otherOrderMessage(otherOrderMessage)
                            .orderStatus(orderStatus)
                            .rejectReason(order.getRefundRejectReason())
                            .build();
                    break;
                }
            }
        } catch (Exception e) {
        }

        // Null for an unknown type or any failure above; otherwise the built object.
        return interactMessage;
    }

    /**
     * Mutable builder whose setters each store one value and return this for chaining; nothing is
     * required before build, so any field left unset reaches the object as null or 0.
     */
    public static final class Builder {
        private int type;
        private String otherId;
        private String goodsId;
        private String otherName;
        private String otherAvatar;
        private String cover;
        private long otherTime;
        private String mediaTitle;
        private long mediaReleaseDate;
        private int targetType;
        private String router;
        private String goodsType;
        private String otherCommentId;
        private String otherComment;
        private String myAvatar;
        private String myComment;
        private String myName;
        private String orderNo;
        private String contact;
        private String otherOrderMessage;
        private double price;
        private int quantity;
        private String refundRouter;
        private int orderStatus;
        private String rejectReason;
        private String orderId;

        /**
         * Private so that callers must go through InteractMessage.newBuilder.
         */
        private Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder otherId(String val) {
            otherId = val;
            return this;
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder otherName(String val) {
            otherName = val;
            return this;
        }

        public Builder otherAvatar(String val) {
            otherAvatar = val;
            return this;
        }

        public Builder cover(String val) {
            cover = val;
            return this;
        }

        public Builder otherTime(long val) {
            otherTime = val;
            return this;
        }

        public Builder mediaTitle(String val) {
            mediaTitle = val;
            return this;
        }

        public Builder mediaReleaseDate(long val) {
            mediaReleaseDate = val;
            return this;
        }

        public Builder targetType(int val) {
            targetType = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
            return this;
        }

        public Builder goodsType(String val) {
            goodsType = val;
            return this;
        }

        public Builder otherCommentId(String val) {
            otherCommentId = val;
            return this;
        }

        public Builder otherComment(String val) {
            otherComment = val;
            return this;
        }

        public Builder myAvatar(String val) {
            myAvatar = val;
            return this;
        }

        public Builder myComment(String val) {
            myComment = val;
            return this;
        }

        public Builder myName(String val) {
            myName = val;
            return this;
        }

        public Builder orderNo(String val) {
            orderNo = val;
            return this;
        }

        public Builder contact(String val) {
            contact = val;
            return this;
        }

        public Builder otherOrderMessage(String val) {
            otherOrderMessage = val;
            return this;
        }

        public Builder price(double val) {
            price = val;
            return this;
        }

        public Builder quantity(int val) {
            quantity = val;
            return this;
        }

        public Builder refundRouter(String val) {
            refundRouter = val;
            return this;
        }

        public Builder orderStatus(int val) {
            orderStatus = val;
            return this;
        }

        public Builder rejectReason(String val) {
            rejectReason = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }


        /**
         * May be called more than once; each call makes a new InteractMessage with the builder's
         * current values, so later builder changes do not alter objects already built.
         */
        public InteractMessage build() {
            return new InteractMessage(this);
        }
    }
}
