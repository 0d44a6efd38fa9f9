/*
 * Wraps a server Order for display and for passing between Android components as a Parcelable. The
 * constructor pulls the seller backup, buyer backup, product backups, first product and its media
 * summary out of the order. Most getters read from those sources when they exist, copy the result
 * into a matching local field, and otherwise return whatever a setter or the parcel stored.
 * Derived values such as status text, payment label, cover list and operation list are computed on
 * demand.
 */
package com.pridelia.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.city.model.City;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.eshop.BuyerBackup;
import com.pridelia.model.eshop.MediaSummary;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.eshop.ProductsBackup;
import com.pridelia.model.eshop.SellerBackup;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderEntity implements Parcelable {
    /**
     * Raw refund status values from the order, matched in the private getStatusString(String) to
     * pick the refund label shown to buyer or seller.
     */
    public static final String statusRefunding = "refunding";
    public static final String statusRefunded = "refunded";
    public static final String statusRejected = "rejected";
    //已删除状态
    public static final int STATUS_DELETED = -1;
    /**
     * Local copies that getters refresh from the wrapped order or its backups when those exist;
     * without them these fields hold setter or parcel values, and they are what writeToParcel
     * carries.
     */
    private String orderId;
    private String orderCode;
    private String goodsType;
    private int status;
    private List<String> cover;
    private String title;
    private long createTime;
    private String sellerName;
    private String buyerName;
    private String buyerPhone;
    private String sellerId;
    private int sellerLevel;
    private int buyerLevel;
    private String sellerAvatar;
    private String buyerAvatar;
    /**
     * Starts at 0.0 so getAmount gives a number when no order is wrapped and nothing was set.
     */
    private Double amount = 0.0;
    private Double payAmount;
    private int videoStages;
    private String source;
    private String sourceUrl;
    private String router;
    private String userAvatar;
    private String userName;
    private String userId;
    private boolean hasMore = false;
    private String momentId;
    private String typeName;
    private boolean showTypeNameLayout = false;
    /**
     * Defaults to one item when there is no product backup to read a count from.
     */
    private int num = 1;
    private boolean isBuyer = false;

    public boolean isBuyer() {
        return isBuyer;
    }

    public void setBuyer(boolean buyer) {
        isBuyer = buyer;
    }

    /**
     * Built lazily once from the order's operation strings, skipping empty ones. After the first
     * build the list is cached, so later changes to the order's operations are not picked up.
     * Returns null when the order has no operations and nothing was set or unparceled.
     */
    public List<OperationModel> getOperationList() {
        if(order != null && !ListUtil.isEmpty(order.getOperations()) && operationList == null) {
            operationList = new ArrayList<>();
            for (String string : order.getOperations()) {
                if(!TextUtils.isEmpty(string)) {
                    OperationModel operationModel = new OperationModel(string);
                    operationList.add(operationModel);
                }
            }
        }
        return operationList;
    }

    public void setOperationList(List<OperationModel> operationList) {
        this.operationList = operationList;
    }

    /**
     * The wrapped order; null when the entity was built from a null order, in which case every
     * getter falls back to its local field.
     */
    private Order order;

    /**
     * Captured once in the constructor or read from the parcel, so replacing the order's backups
     * afterwards is not seen through these fields.
     */
    SellerBackup seller;
    BuyerBackup buyer;
    List<ProductsBackup> productsBackupList;
    ProductsBackup product;
    MediaSummary mediaSummary;
    /**
     * Overwritten by getStatusString on each call; starts empty so it parcels as empty text until
     * then.
     */
    String statusString = "";
    String cityName = "";
    String createTimeString;


    boolean isMyOrder = false;
    String headImageUrl;
    /**
     * Filled by getOperationList or setOperationList; unparceling always sets a non-null list, so
     * the lazy build in getOperationList is skipped after that.
     */
    List<OperationModel> operationList;
    String refundId;
    String feedbackStatusString;

    public String getHeadImageUrl() {
        // Shows the other party: a buyer sees the seller's avatar, a seller sees the buyer's.
        // Recomputed on every call while that backup exists, so setHeadImageUrl only lasts without it.
        if(isBuyer() ? seller != null : buyer != null) {
            headImageUrl = isBuyer() ? seller.getAvatar() : buyer.getAvatar();
        }
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getFeedbackStatusString() {
        return feedbackStatusString;
    }

    public void setFeedbackStatusString(String feedbackStatusString) {
        this.feedbackStatusString = feedbackStatusString;
    }

    /**
     * Formatted from the order's create time on every call while an order is wrapped; otherwise
     * the value from setCreateTimeString or the parcel is returned.
     */
    public String getCreateTimeString() {
        if(order != null) {
            this.createTimeString = TimeUtils.dateToYYYYMMDDHHSS(order.getCreateTime());
        }
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public String getMomentId() {
        // Taken from the first product backup, the same entry the constructor stores as product.
        if(!ListUtil.isEmpty(productsBackupList)) {
            momentId = productsBackupList.get(0).getMomentId();
        }
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getBuyerUserId() {
        // setUserId only shows through here when there is no buyer backup, since the buyer's id
        // overwrites the field on each call.
        if(buyer != null) {
            userId = buyer.getId();
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuyerName() {
        if(buyer != null) {
            buyerName = buyer.getName();
        }
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * A null order leaves every backup null. Only the first product backup becomes product, and
     * only its media summary feeds getVideoStages.
     */
    public OrderEntity(Order order) {
        super();
        this.order = order;
        if (order != null) {
            seller = order.getSellerBackup();
            buyer = order.getBuyerBackup();
            productsBackupList = order.getProductsBackup();
        }
        if (!ListUtil.isEmpty(productsBackupList)) {
            product = productsBackupList.get(0);
            mediaSummary = product.getMediaSummary();
        }
    }

    public String getUserAvatar() {
        if(buyer != null) {
            userAvatar = buyer.getAvatar();
        }
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        if(seller != null) {
            userName = seller.getName();
        }
        return userName;
    }

    public String getBuyerPhone() {
        if(seller != null) {
            buyerPhone = seller.getTel();
        }
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTypeName() {
        // Maps the first product's subject key to a display name through GoodsType; getGoodsType
        // returns the raw key instead.
        if(product != null) {
            typeName = GoodsType.getValueByKey(product.getSubject());
        }
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isShowTypeNameLayout() {
        return showTypeNameLayout;
    }

    public void setShowTypeNameLayout(boolean showTypeNameLayout) {
        this.showTypeNameLayout = showTypeNameLayout;
    }

    public int getNum() {
        // Reads the count of the first product only, even when the order holds several product
        // backups.
        if(product != null) {
            num = product.getCount();
        }
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOrderCode() {
        if(order != null) {
            orderCode = order.getCode();
        }
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        if(order != null) {
            orderId = order.getId();
        }
        return orderId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsType() {
        if(product != null) {
            goodsType = product.getSubject();
        }
        return goodsType;
    }

    /**
     * Writes through to the order because getStatus reads the order first; setting only the local
     * field would be overwritten on the next getStatus call.
     */
    public void setStatus(int status) {
        this.status = status;
        if(order != null) {
            order.setStatus(status);
        }
    }

    public int getStatus() {
        if(order != null) {
            status = order.getStatus();
        }
        return status;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public List<String> getCover() {
        // An empty product cover list does not replace the current value.
        if (product != null && !ListUtil.isEmpty(product.getCover())) {
            cover = product.getCover();
        }
        // When nothing else is available a one-element list holding an empty string is returned,
        // so callers can read index 0 without a size check; the list comes from Arrays.asList and
        // is fixed-size, so add or remove throws UnsupportedOperationException.
        if(cover == null) {
            cover = Arrays.asList("");
        }
        return cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        if(product != null) {
            title = product.getTitle();
        }
        // Null and empty titles both come back as an empty string.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        if(order != null) {
            createTime = order.getCreateTime();
        }
        return createTime;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerName() {
        if(seller != null) {
            sellerName = seller.getName();
        }
        return sellerName;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        if(seller != null) {
            sellerId = seller.getId();
        }
        return sellerId;
    }

    public void setSellerLevel(int sellerLevel) {
        this.sellerLevel = sellerLevel;
    }

    public int getSellerLevel() {
        if (seller != null) {
            sellerLevel = seller.getLevel();
        }
        return sellerLevel;
    }

    public int getBuyerLevel() {
        if (buyer != null) {
            buyerLevel = buyer.getLevel();
        }
        return buyerLevel;
    }

    public void setSellerAvatar(String sellerAvatar) {
        this.sellerAvatar = sellerAvatar;
    }

    public String getSellerAvatar() {
        if(seller != null) {
            sellerAvatar = seller.getAvatar();
        }
        return sellerAvatar;
    }

    public String getBuyerAvatar() {
        if (buyer != null) {
            buyerAvatar = buyer.getAvatar();
        }
        return buyerAvatar;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAmount() {
        if(order != null) {
            amount = order.getAmount();
        }
        return amount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public Double getPayAmount() {
        if(order != null) {
            payAmount = order.getPayAmount();
        }
        return payAmount;
    }

    public void setVideoStages(int videoStages) {
        this.videoStages = videoStages;
    }

    public int getVideoStages() {
        // Counts entries in the first product's media summary; without one it returns the set or
        // parceled value.
        if(mediaSummary != null) {
            videoStages = mediaSummary.getCount();
        }
        return videoStages;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        // With an order its source is returned as is, null included; only without an order is a
        // null source turned into an empty string.
        return order != null ? order.getSource() : TextUtils.isEmpty(source) ? "" : source;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return order != null ? order.getSourceUrl() : "";
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getRouter() {
        // Uses the router of the first agreement backup when there is one; a null or empty result
        // becomes an empty string.
        if(!ListUtil.isEmpty(getAgreementBackup())) {
            router = getAgreementBackup().get(0).getRouter();
        }
        return TextUtils.isEmpty(router) ? "" : router;
    }

    public String getStatusString() {
        // Goes through getStatus so the order's current status is used, then caches the label in
        // statusString so it is carried in the parcel.
        statusString = OrderStatusEnum.getValueByKey(getStatus());
        return statusString;
    }

    public String getCityName() {
        // A city id with no matching city keeps the previous name, which starts as an empty
        // string.
        if (product != null) {
            City city = DummyDataUtil.getCityById(product.getCityId());
            if (city != null) {
                cityName = city.getCity();
            }
        }
        return cityName;
    }

    public String getMoreBackupJson() {
        // Raw extra-data JSON of the first agreement backup, or null with no order or no
        // agreements; hasConsumptionGuarantee parses the same text.
        return order != null && !ListUtil.isEmpty(order.getAgreementBackup()) ? order.getAgreementBackup().get(0).getMoreBackup() : null;
    }

    public String getMobile() {
        return seller != null ? seller.getTel() : "";
    }

    public long getPayTime() {
        return order != null ? order.getPayTime() : 0;
    }

    public String getPayCode() {
        return order != null ? order.getPayCode() : "";
    }

    public int getPayMethod() {
        return order != null ? order.getPayMethod() : 0;
    }

    public String getPayMethodString() {
        // Codes 1 or 5 give the alipay text, 2 or 6 the weixin text, 3 the bank card text and 4
        // the Apple Pay text. For example code 6 fails the first test and returns R.string.weixin;
        // any other code, including the 0 returned without an order, gives an empty string.
        if(getPayMethod() == 1 || getPayMethod() == 5) {
            return MyApp.getAppContext().getResources().getString(R.string.alipay);
        } else if(getPayMethod() == 2 || getPayMethod() == 6) {
            return  MyApp.getAppContext().getResources().getString(R.string.weixin);
        } else if(getPayMethod() == 3){
            return  MyApp.getAppContext().getResources().getString(R.string.bank_card);
        } else if(getPayMethod() == 4){
            return  MyApp.getAppContext().getResources().getString(R.string.apple_pay);
        }
        return "";
    }

    public String getBuyerUserName() {
        return buyer != null ? buyer.getName() : "";
    }

    public String getBuyerMobile() {
        return buyer != null ? buyer.getMobile() : "";
    }

    public List<AgreementBackup> getAgreementBackup() {
        // Without an order a fresh empty list is made on each call, so anything added to it is
        // lost.
        return order != null ? order.getAgreementBackup() : new ArrayList<AgreementBackup>();
    }

    //是否有保障
    public boolean hasConsumptionGuarantee() {
        // True only when the first agreement backup is a major_course with non-empty extra JSON
        // that parses to a MajorCourse whose consumption guarantee flag is set.
        if(order != null && !ListUtil.isEmpty(order.getAgreementBackup()) && !TextUtils.isEmpty(order.getAgreementBackup().get(0).subject) && order.getAgreementBackup().get(0).getSubject().equals(Subject.major_course) &&
                !TextUtils.isEmpty(order.getAgreementBackup().get(0).getMoreBackup())) {
            // Parse errors are swallowed and treated as no guarantee, so malformed JSON yields
            // false instead of an exception.
            try {
                MajorCourse majorCourse = JsonUtil.toObject(order.getAgreementBackup().get(0).getMoreBackup(), MajorCourse.class);
                if(majorCourse != null && majorCourse.getConsumptionGuarantee()) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    private  String getStatusString(String status) {
        // For refunding a buyer sees the refunding text and a seller the after-sale text; for
        // rejected a buyer sees the dismissed text and a seller the rejected text. refunded reads
        // the same for both, and unknown values give an empty string.
        if(TextUtils.isEmpty(status)) {
            return "";
        } else if(status.equals(statusRefunding)) {
            return isBuyer() ? MyApp.getAppContext().getString(R.string.refunding) : MyApp.getAppContext().getString(R.string.after_sale);
        } else if(status.equals(statusRefunded)) {
            return  MyApp.getAppContext().getString(R.string.refunded);
        } else if(status.equals(statusRejected)){
            return isBuyer() ? MyApp.getAppContext().getString(R.string.a_refund_was_dismissed) : MyApp.getAppContext().getString(R.string.rejected);
        }
        return "";
    }

    public String getRefundStatusString() {
        // Depends on isBuyer, so setBuyer must be called first for the viewer's side to get the
        // right wording.
        return  order != null && !TextUtils.isEmpty(order.getRefundStatus()) ? getStatusString(order.getRefundStatus()) : "";
    }

    public void setRefundId(String refundId) {
        // Stores null as an empty string.
        this.refundId = refundId == null ? "" : refundId;
    }

    public String getRefundId() {
        return  order != null ? order.getRefundId() : null;
    }

    public double getUserFee() {
        return  order != null ? order.getUserFee() : 0;
    }

    public String getSellerAccid() {
        // An empty accid is reported as null, the same as a missing seller.
        return seller != null && !TextUtils.isEmpty(seller.getAccid()) ? seller.getAccid() : null;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor reads in exactly this
        // sequence, so any added, removed or reordered field must change both places together.
        dest.writeString(this.orderId);
        dest.writeString(this.orderCode);
        dest.writeString(this.goodsType);
        dest.writeInt(this.status);
        dest.writeStringList(this.cover);
        dest.writeString(this.title);
        dest.writeLong(this.createTime);
        dest.writeString(this.sellerName);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerPhone);
        dest.writeString(this.sellerId);
        dest.writeInt(this.sellerLevel);
        dest.writeInt(this.buyerLevel);
        dest.writeString(this.sellerAvatar);
        dest.writeString(this.buyerAvatar);
        // writeValue keeps a null Double distinct from zero, matching readValue in the Parcel
        // constructor.
        dest.writeValue(this.amount);
        dest.writeValue(this.payAmount);
        dest.writeInt(this.videoStages);
        dest.writeString(this.source);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.router);
        dest.writeString(this.userAvatar);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        // Booleans travel as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        // The order and its backups are written separately, so after unparceling seller, buyer and
        // product are separate copies rather than references into the restored order.
        dest.writeParcelable(this.order, flags);
        dest.writeString(this.statusString);
        dest.writeParcelable(this.seller, flags);
        dest.writeParcelable(this.buyer, flags);
        dest.writeTypedList(this.productsBackupList);
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.mediaSummary, flags);
        dest.writeString(this.cityName);
        dest.writeString(this.createTimeString);
        dest.writeByte(this.isMyOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.headImageUrl);
        dest.writeList(this.operationList);
        dest.writeString(this.refundId);
        dest.writeString(this.feedbackStatusString);
        dest.writeString(this.momentId);
        dest.writeString(this.typeName);
        dest.writeByte(this.showTypeNameLayout ? (byte) 1 : (byte) 0);
        dest.writeInt(this.num);
        dest.writeByte(this.isBuyer ? (byte) 1 : (byte) 0);
    }

    protected OrderEntity(Parcel in) {
        this.orderId = in.readString();
        this.orderCode = in.readString();
        this.goodsType = in.readString();
        this.status = in.readInt();
        this.cover = in.createStringArrayList();
        this.title = in.readString();
        this.createTime = in.readLong();
        this.sellerName = in.readString();
        this.buyerName = in.readString();
        this.buyerPhone = in.readString();
        this.sellerId = in.readString();
        this.sellerLevel = in.readInt();
        this.buyerLevel = in.readInt();
        this.sellerAvatar = in.readString();
        this.buyerAvatar = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.payAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.videoStages = in.readInt();
        this.source = in.readString();
        this.sourceUrl = in.readString();
        this.router = in.readString();
        this.userAvatar = in.readString();
        this.userName = in.readString();
        this.userId = in.readString();
        this.hasMore = in.readByte() != 0;
        this.order = in.readParcelable(Order.class.getClassLoader());
        this.statusString = in.readString();
        this.seller = in.readParcelable(SellerBackup.class.getClassLoader());
        this.buyer = in.readParcelable(BuyerBackup.class.getClassLoader());
        this.productsBackupList = in.createTypedArrayList(ProductsBackup.CREATOR);
        this.product = in.readParcelable(ProductsBackup.class.getClassLoader());
        this.mediaSummary = in.readParcelable(MediaSummary.class.getClassLoader());
        this.cityName = in.readString();
        this.createTimeString = in.readString();
        this.isMyOrder = in.readByte() != 0;
        this.headImageUrl = in.readString();
        // A fresh list is needed because readList appends into the list it is given.
        this.operationList = new ArrayList<OperationModel>();
        in.readList(this.operationList, OperationModel.class.getClassLoader());
        this.refundId = in.readString();
        this.feedbackStatusString = in.readString();
        this.momentId = in.readString();
        this.typeName = in.readString();
        this.showTypeNameLayout = in.readByte() != 0;
        this.num = in.readInt();
        this.isBuyer = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild OrderEntity objects and arrays from a
     * Parcel.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };
}
