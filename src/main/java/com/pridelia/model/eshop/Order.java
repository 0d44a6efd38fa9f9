/*
 * Model of a shop order: ids, status, amounts, payment and refund details, snapshots of buyer,
 * seller and products, and nested sub-orders of the same type. It travels between Android
 * components as a Parcelable, where writeToParcel and the Parcel constructor must keep one shared
 * field order. It can also be assembled through the nested Builder, whose build() copies every
 * value through the normal setters so their null-to-empty rules apply. Nested Time, Range and
 * Status classes hold string and int constants, and getOrderStatusValue maps a status code to one
 * of the Range filter strings.
 */
package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.model.AgreementBackup;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    /**
     * Integer codes for the payment method. payMethod is a nullable Integer, so an order may hold
     * null as well as PAY_METHOD_NONE.
     */
    public static final int PAY_METHOD_NONE = -1;
    public static final int PAY_METHOD_ALIPAY = 1;
    public static final int PAY_METHOD_WECHATPAY = 2;
    public static final int PAY_METHOD_BANK_CARD = 3;
    public static final int PAY_METHOD_APPLE_PAY = 4;
    public static final int PAY_METHOD_ALIPAY_APP = 5;
    public static final int PAY_METHOD_WECHATPAY_APP = 6;


    /**
     * This default applies only to orders made with new Order(). The Parcel constructor overwrites
     * it with the parcelled value, and the Builder path goes through setType, which turns an unset
     * builder type into "" rather than this default.
     */
    String type = "pingPlus";

    String id;
    String code;
    String buyerId;
    String sellerId;
    Integer status;

    /**
     * Both lists may be null, and a Parcel round trip keeps null as null. subOrdersBackup nests
     * whole Order objects, each parcelled with all its own fields and sub-orders.
     */
    List<ProductsBackup> productsBackup;
    List<Order> subOrdersBackup;

    long createTime;
    long updateTime;
    /**
     * amount and payAmount are separate values; getCharge subtracts userFee from payAmount, not
     * from amount.
     */
    double amount;
    double payAmount;
    String source;
    String sourceUrl;

    Integer payMethod;
    String payCode;
    long payTime;
    BuyerBackup buyerBackup;
    Integer buyerHided;
    Integer sellerHided;
    String router;
    OrderPay orderPayBackup;
    SellerBackup sellerBackup;
    int count;
    String momentId;
    List<String> operations;
    String refundId;
    String refundStatus;
    double userFee;
    List<AgreementBackup> agreementBackup;


    /**
     * Both this getter and setType map null to "", so callers need no null check.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    /**
     * Holds only string constants for time windows and has no instance state.
     */
    public static class Time {

        public static final String ONE_WEEK = "oneweek";
        public static final String TWO_WEEK = "twoweek";
        public static final String THREE_DAY = "threeday";
        public static final String ONE_MONTH = "onemonth";
        public static final String TWO_MONTH = "twomonth";


    }

    /**
     * Order-list filter strings; every one except ALL is also a possible result of
     * getOrderStatusValue. The Parcelable parts carry no state: writeToParcel writes nothing and
     * the Parcel constructor reads nothing.
     */
    public static class Range implements Parcelable {

        public static final String ALL = "all";
        public static final String NOPAY = "nopay";
        public static final String CANCELLED = "cancelled";
        public static final String NOSHIP = "noship";
        public static final String UNCONFIRM = "unconfirm";
        public static final String AFTERSALE = "aftersale";

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public Range() {
        }

        protected Range(Parcel in) {
        }

        public static final Parcelable.Creator<Range> CREATOR = new Parcelable.Creator<Range>() {
            @Override
            public Range createFromParcel(Parcel source) {
                return new Range(source);
            }

            @Override
            public Range[] newArray(int size) {
                return new Range[size];
            }
        };
    }


    /**
     * Leaves every field at its Java default except type, which starts as "pingPlus".
     */
    public Order() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. refundId, type, refundStatus,
     * userFee and agreementBackup come last on both sides, so a new field has to be appended at
     * the same position in both methods. Nullable Integer fields use readValue so that a parcelled
     * null comes back as null instead of 0.
     */
    protected Order(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.buyerId = in.readString();
        this.sellerId = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productsBackup = in.createTypedArrayList(ProductsBackup.CREATOR);
        // Recursive: each sub-order is rebuilt through this same CREATOR.
        this.subOrdersBackup = in.createTypedArrayList(Order.CREATOR);
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.amount = in.readDouble();
        this.payAmount = in.readDouble();
        this.source = in.readString();
        this.sourceUrl = in.readString();
        this.payMethod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payCode = in.readString();
        this.payTime = in.readLong();
        this.buyerBackup = in.readParcelable(BuyerBackup.class.getClassLoader());
        this.buyerHided = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellerHided = (Integer) in.readValue(Integer.class.getClassLoader());
        this.router = in.readString();
        this.orderPayBackup = in.readParcelable(OrderPay.class.getClassLoader());
        this.sellerBackup = in.readParcelable(SellerBackup.class.getClassLoader());
        this.count = in.readInt();
        this.momentId = in.readString();
        // createStringArrayList mirrors writeStringList, so a null operations list comes back
        // null.
        this.operations = in.createStringArrayList();
        refundId = in.readString();
        type = in.readString();
        refundStatus = in.readString();
        userFee = in.readDouble();
        agreementBackup = in.createTypedArrayList(AgreementBackup.CREATOR);
    }

    /**
     * The getter never returns null, and setRefundId stores "" in place of null; refundStatus
     * follows the same rule below.
     */
    public String getRefundId() {
        return refundId == null ? "" : refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId == null ? "" : refundId;
    }

    public String getRefundStatus() {
        return refundStatus == null ? "" : refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus == null ? "" : refundStatus;
    }

    public double getUserFee() {
        return userFee;
    }

    public void setUserFee(double userFee) {
        this.userFee = userFee;
    }

    /**
     * Returns the stored list itself, possibly null; unlike getAgreementBackup it has no empty
     * default.
     */
    public List<String> getOperations() {
        return operations;
    }

    public void setOperations(List<String> operations) {
        this.operations = operations;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * When the field is null, each call returns a fresh empty list that is not stored, so items
     * added to it are lost; use setAgreementBackup to keep a list.
     */
    public List<AgreementBackup> getAgreementBackup() {
        return agreementBackup == null ? new ArrayList<>() : agreementBackup;
    }

    public void setAgreementBackup(List<AgreementBackup> agreementBackup) {
        this.agreementBackup = agreementBackup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The label comes from OrderStatusEnum.getValueByKey, given the raw and possibly null status.
     */
    public String getStatusName() {
        return OrderStatusEnum.getValueByKey(status);
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * May be null; getMomentId reads element 0 of this list.
     */
    public List<ProductsBackup> getProductsBackup() {
        return productsBackup;
    }

    public void setProductsBackup(List<ProductsBackup> productsBackup) {
        this.productsBackup = productsBackup;
    }

    public List<Order> getSubOrdersBackup() {
        return subOrdersBackup;
    }

    public void setSubOrdersBackup(List<Order> subOrdersBackup) {
        this.subOrdersBackup = subOrdersBackup;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns "" instead of null, while setSourceUrl stores null as given.
     */
    public String getSourceUrl() {
        return sourceUrl != null ? sourceUrl : "";
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public BuyerBackup getBuyerBackup() {
        return buyerBackup;
    }

    public void setBuyerBackup(BuyerBackup buyerBackup) {
        this.buyerBackup = buyerBackup;
    }

    public Integer getBuyerHided() {
        return buyerHided;
    }

    public void setBuyerHided(Integer buyerHided) {
        this.buyerHided = buyerHided;
    }

    public Integer getSellerHided() {
        return sellerHided;
    }

    public void setSellerHided(Integer sellerHided) {
        this.sellerHided = sellerHided;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public OrderPay getOrderPayBackup() {
        return orderPayBackup;
    }

    public void setOrderPayBackup(OrderPay orderPayBackup) {
        this.orderPayBackup = orderPayBackup;
    }

    public SellerBackup getSellerBackup() {
        return sellerBackup;
    }

    public void setSellerBackup(SellerBackup sellerBackup) {
        this.sellerBackup = sellerBackup;
    }

    /**
     * Ignores the momentId field: the value is taken from the first product backup, or is null
     * when ListUtil reports the products list empty. setMomentId and the parcel still carry the
     * field, but this getter never reads it.
     */
    public String getMomentId() {
        return !ListUtil.isEmpty(getProductsBackup()) ? getProductsBackup().get(0).getMomentId() : null;
    }

    /**
     * Net charge is payAmount minus userFee in double arithmetic, with no rounding: payAmount 50.0
     * and userFee 2.5 give 47.5.
     */
    public double getCharge() {
        return payAmount - userFee;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel format. Strings, primitives and typed lists are written directly,
     * nullable Integers go through writeValue so that null survives, and nested Parcelables go
     * through writeParcelable so the reader can rebuild them by class. Any change here needs the
     * same change at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.buyerId);
        dest.writeString(this.sellerId);
        dest.writeValue(this.status);
        dest.writeTypedList(this.productsBackup);
        dest.writeTypedList(this.subOrdersBackup);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.payAmount);
        dest.writeString(this.source);
        dest.writeString(this.sourceUrl);
        dest.writeValue(this.payMethod);
        dest.writeString(this.payCode);
        dest.writeLong(this.payTime);
        dest.writeParcelable(this.buyerBackup, flags);
        dest.writeValue(this.buyerHided);
        dest.writeValue(this.sellerHided);
        dest.writeString(this.router);
        dest.writeParcelable(this.orderPayBackup, flags);
        dest.writeParcelable(this.sellerBackup, flags);
        dest.writeInt(this.count);
        dest.writeString(this.momentId);
        dest.writeStringList(this.operations);
        dest.writeString(this.refundId);
        dest.writeString(this.type);
        dest.writeString(this.refundStatus);
        dest.writeDouble(this.userFee);
        dest.writeTypedList(this.agreementBackup);
    }

    /**
     * Android uses this to rebuild an Order from a Parcel, and the Parcel constructor uses it
     * again for the nested sub-orders.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Integer status codes; as in Range, the Parcelable methods carry no state.
     */
    public static class Status implements Parcelable {

//等待买家付款
        public static final int UNPAY = 0;
//等待卖家发货
        public static final int PAYED = 1;
//交易关闭
        public static final int CANCELED = 2;
//等待卖家发货
        public static final int UNSHIPPING = 3;
//等待买家确认收货
        public static final int UNCONFIRM = 4;
//买家已签收
        public static final int CONFIRMED = 5;
//待退款
        public static final int TOREFUND = 6;
//已退货
        public static final int RETURNED = 7;
//已申请退款
        public static final int REFUNDEDING = 8;
//退款成功
        public static final int REFUNDED = 9;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public Status() {
        }

        protected Status(Parcel in) {
        }

        public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel source) {
                return new Status(source);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };
    }


    /**
     * Maps a status code to a Range filter string by comparing it against OrderStatusEnum entries
     * in turn: the NOPAY entry gives "nopay", CANCEL gives "cancelled", WAITING_SHIP gives
     * "noship", WAITING_AFFIRM gives "unconfirm" and SALES_RETURN gives "aftersale". Any other
     * code returns "", which differs from Range.ALL.
     */
    public static String getOrderStatusValue(int orderStatus) {

        String ret = "";

        if (orderStatus == OrderStatusEnum.STATUS_0_NOPAY.getStatus())
            ret = "nopay";
        else if (orderStatus == OrderStatusEnum.STATUS_2_CANCEL.getStatus())
            ret = "cancelled";
        else if (orderStatus == OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus())
            ret = "noship";
        else if (orderStatus == OrderStatusEnum.STATUS_4_WAITING_AFFIRM.getStatus())
            ret = "unconfirm";
        else if (orderStatus == OrderStatusEnum.STATUS_6_SALES_RETURN.getStatus())
            ret = "aftersale";
        return ret;
    }

    /**
     * Copies each builder value through the public setters, so their rules apply: a null type,
     * refundId or refundStatus becomes "", and an unset type replaces the "pingPlus" default with
     * "". Lists are assigned by reference, so orders built from one builder share the same list
     * objects.
     */
    private Order(Builder builder) {
        setId(builder.id);
        setCode(builder.code);
        setBuyerId(builder.buyerId);
        setSellerId(builder.sellerId);
        setStatus(builder.status);
        setProductsBackup(builder.productsBackup);
        setSubOrdersBackup(builder.subOrdersBackup);
        setCreateTime(builder.createTime);
        setUpdateTime(builder.updateTime);
        setAmount(builder.amount);
        setPayAmount(builder.payAmount);
        setSource(builder.source);
        setSourceUrl(builder.sourceUrl);
        setPayMethod(builder.payMethod);
        setPayCode(builder.payCode);
        setPayTime(builder.payTime);
        setBuyerBackup(builder.buyerBackup);
        setBuyerHided(builder.buyerHided);
        setSellerHided(builder.sellerHided);
        setRouter(builder.router);
        setOrderPayBackup(builder.orderPayBackup);
        setSellerBackup(builder.sellerBackup);
        setCount(builder.count);
        setMomentId(builder.momentId);
        setOperations(builder.operations);
        setRefundId(builder.refundId);
        setType(builder.type);
        setRefundStatus(builder.refundStatus);
        setUserFee(builder.userFee);
        setAgreementBackup(builder.agreementBackup);
    }

    /**
     * Entry point for the Builder, whose constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fluent builder in which each method stores one value and returns this. Fields start as null,
     * 0 or 0.0, and build() can be called more than once, each call making a new Order from the
     * current values.
     */
    public static final class Builder {
        private String id;
        private String code;
        private String buyerId;
        private String sellerId;
        private Integer status;
        private List<ProductsBackup> productsBackup;
        private List<Order> subOrdersBackup;
        private long createTime;
        private long updateTime;
        private double amount;
        private double payAmount;
        private String source;
        private String sourceUrl;
        private Integer payMethod;
        private String payCode;
        private long payTime;
        private BuyerBackup buyerBackup;
        private Integer buyerHided;
        private Integer sellerHided;
        private String router;
        private OrderPay orderPayBackup;
        private SellerBackup sellerBackup;
        private int count;
        private String momentId;
        private List<String> operations;
        private String refundId;
        private String type;
        private String refundStatus;
        private double userFee;
        private List<AgreementBackup> agreementBackup;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder buyerId(String val) {
            buyerId = val;
            return this;
        }

        public Builder sellerId(String val) {
            sellerId = val;
            return this;
        }

        public Builder status(Integer val) {
            status = val;
            return this;
        }

        public Builder productsBackup(List<ProductsBackup> val) {
            productsBackup = val;
            return this;
        }

        public Builder subOrdersBackup(List<Order> val) {
            subOrdersBackup = val;
            return this;
        }

        public Builder createTime(long val) {
            createTime = val;
            return this;
        }

        public Builder updateTime(long val) {
            updateTime = val;
            return this;
        }

        public Builder amount(double val) {
            amount = val;
            return this;
        }

        public Builder payAmount(double val) {
            payAmount = val;
            return this;
        }

        public Builder source(String val) {
            source = val;
            return this;
        }

        public Builder sourceUrl(String val) {
            sourceUrl = val;
            return this;
        }

        public Builder payMethod(Integer val) {
            payMethod = val;
            return this;
        }

        public Builder payCode(String val) {
            payCode = val;
            return this;
        }

        public Builder payTime(long val) {
            payTime = val;
            return this;
        }

        public Builder buyerBackup(BuyerBackup val) {
            buyerBackup = val;
            return this;
        }

        public Builder buyerHided(Integer val) {
            buyerHided = val;
            return this;
        }

        public Builder sellerHided(Integer val) {
            sellerHided = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
            return this;
        }

        public Builder orderPayBackup(OrderPay val) {
            orderPayBackup = val;
            return this;
        }

        public Builder sellerBackup(SellerBackup val) {
            sellerBackup = val;
            return this;
        }

        public Builder count(int val) {
            count = val;
            return this;
        }

        public Builder momentId(String val) {
            momentId = val;
            return this;
        }

        public Builder operations(List<String> val) {
            operations = val;
            return this;
        }

        public Builder refundId(String val) {
            refundId = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder refundStatus(String val) {
            refundStatus = val;
            return this;
        }

        public Builder userFee(double val) {
            userFee = val;
            return this;
        }

        /**
         * Stored by reference; the Order getter substitutes an empty list only when this stays
         * null.
         */
        public Builder agreementBackup(List<AgreementBackup> val) {
            agreementBackup = val;
            return this;
        }

        /**
         * Delegates to the private Order constructor and leaves the builder's values unchanged.
         */
        public Order build() {
            return new Order(this);
        }
    }
}
