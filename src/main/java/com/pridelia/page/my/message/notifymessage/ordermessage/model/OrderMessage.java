/*
 * Mutable data holder for an order-related notification: goods, counterpart, media, order number,
 * price, quantity, status and route strings. Instances come either from the no-argument
 * constructor plus setters, or from newBuilder(), chained Builder methods and build(), which
 * passes each of the nineteen builder values through the matching setter. Nothing is validated, so
 * any combination of values is accepted, and values never given stay at Java defaults (null for
 * strings, 0 for numbers). The fields are package-private, so code in this package can also write
 * them directly without going through the setters.
 */
package com.pridelia.page.my.message.notifymessage.ordermessage.model;

public class OrderMessage {
    String goodsId;
    String otherId;
    String otherName;
    String otherAvatar;
    String cover;
    long otherTime;
    String mediaTitle;
    String orderNo;
    String contact;
    String otherOrderMessage;
    long mediaReleaseDate;//媒体发布时间
    /**
     * Kept as a double exactly as passed; no rounding or currency scale is applied anywhere in
     * this class.
     */
    double price;
    int quantity;
    int targetType;
    String router;
    String refundRouter;
    int orderStatus;
    String rejectReason;
    String orderId;


    /**
     * Leaves every field at its default (null or 0), so the caller must fill values through the
     * setters afterwards.
     */
    public OrderMessage() {

    }

    /**
     * Reached only from Builder.build(); it copies through the setters rather than assigning
     * fields, so any logic later added to a setter also applies to built instances.
     */
    private OrderMessage(Builder builder) {
        setGoodsId(builder.goodsId);
        setOtherId(builder.otherId);
        setOtherName(builder.otherName);
        setOtherAvatar(builder.otherAvatar);
        setCover(builder.cover);
        setOtherTime(builder.otherTime);
        setMediaTitle(builder.mediaTitle);
        setOrderNo(builder.orderNo);
        setContact(builder.contact);
        setOtherOrderMessage(builder.otherOrderMessage);
        setMediaReleaseDate(builder.mediaReleaseDate);
        setPrice(builder.price);
        setQuantity(builder.quantity);
        setTargetType(builder.targetType);
        setRouter(builder.router);
        setRefundRouter(builder.refundRouter);
        setOrderStatus(builder.orderStatus);
        setRejectReason(builder.rejectReason);
        setOrderId(builder.orderId);
    }

    /**
     * Each call returns a new Builder, so separate builds never share state unless a caller reuses
     * one builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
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

    public long getMediaReleaseDate() {
        return mediaReleaseDate;
    }

    public void setMediaReleaseDate(long mediaReleaseDate) {
        this.mediaReleaseDate = mediaReleaseDate;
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

    /**
     * Mirrors every field of the outer class; each method stores its value and returns this for
     * chaining, and calling the same method twice keeps only the last value.
     */
    public static final class Builder {
        private String goodsId;
        private String otherId;
        private String otherName;
        private String otherAvatar;
        private String cover;
        private long otherTime;
        private String mediaTitle;
        private String orderNo;
        private String contact;
        private String otherOrderMessage;
        private long mediaReleaseDate;
        private double price;
        private int quantity;
        private int targetType;
        private String router;
        private String refundRouter;
        private int orderStatus;
        private String rejectReason;
        private String orderId;

        /**
         * Private so that newBuilder() is the only way to get a builder.
         */
        private Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder otherId(String val) {
            otherId = val;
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

        public Builder mediaReleaseDate(long val) {
            mediaReleaseDate = val;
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

        public Builder targetType(int val) {
            targetType = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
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
         * Each call creates a new instance from the builder's current values; they are copied, so
         * changing the builder afterwards does not alter an instance already built, and one
         * builder can yield several instances.
         */
        public OrderMessage build() {
            return new OrderMessage(this);
        }
    }
}
