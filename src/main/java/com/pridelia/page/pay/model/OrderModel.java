/*
 * Carries one order's data (goods, seller, quantity, prices, guarantee items, a content-count
 * label) between Android components as a Parcelable. An instance is filled through the Builder,
 * through the setters after the no-argument constructor, or from a Parcel. The Parcel constructor
 * must read fields in exactly the order and types that writeToParcel writes them. The two static
 * getContentValue helpers build a localized content-count label from either an OrderEntity or a
 * Moment, choosing the wording by a goods-type or subject string.
 */
package com.pridelia.page.pay.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.AgreementBackup;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.moment.backup.MediaSummary;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.utils.ListUtil;

import java.util.List;

public class OrderModel implements Parcelable {
    String orderId;
    String title;
    String coverUrl;
    long buyNum;
    String goodsId;
    String sellerId;
    String sellerName;
    String sellerAvatar;
    String subject;
    int subjectIndex;
    double singlePrice;
    double totalPrice;
    double totalPayPrice;
    String source;
    String sourceUrl;
    List<GuaranteeItem> guaranteeItemList;
    int version;
    /**
     * Both the setter and the getter map null to "", but the no-argument and Parcel constructors
     * can leave the raw field null, which toString prints as it is.
     */
    String contentCountString;


    /**
     * Leaves every reference null and every number zero; callers fill fields through the setters.
     */
    public OrderModel() {

    }

    /**
     * Reads values in the same sequence and with the same types as writeToParcel; adding, removing
     * or reordering a field on only one side shifts every later read and corrupts the object.
     */
    protected OrderModel(Parcel in) {
        orderId = in.readString();
        title = in.readString();
        coverUrl = in.readString();
        buyNum = in.readLong();
        goodsId = in.readString();
        sellerId = in.readString();
        sellerName = in.readString();
        sellerAvatar = in.readString();
        subject = in.readString();
        subjectIndex = in.readInt();
        singlePrice = in.readDouble();
        totalPrice = in.readDouble();
        totalPayPrice = in.readDouble();
        source = in.readString();
        sourceUrl = in.readString();
        // Rebuilds each element with GuaranteeItem.CREATOR; a list written as null by
        // writeTypedList comes back null rather than empty.
        guaranteeItemList = in.createTypedArrayList(GuaranteeItem.CREATOR);
        version = in.readInt();
        contentCountString = in.readString();
    }


    /**
     * Android looks up this static CREATOR field by name to rebuild OrderModel instances and
     * arrays from a Parcel.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    /**
     * Copies every Builder value through the setters, so a null contentCountString is stored as ""
     * and the guarantee list reference is shared with the builder, not copied.
     */
    private OrderModel(Builder builder) {
        setOrderId(builder.orderId);
        setTitle(builder.title);
        setCoverUrl(builder.coverUrl);
        setBuyNum(builder.buyNum);
        setGoodsId(builder.goodsId);
        setSellerId(builder.sellerId);
        setSellerName(builder.sellerName);
        setSellerAvatar(builder.sellerAvatar);
        setSubject(builder.subject);
        setSubjectIndex(builder.subjectIndex);
        setSinglePrice(builder.singlePrice);
        setTotalPrice(builder.totalPrice);
        setTotalPayPrice(builder.totalPayPrice);
        setSource(builder.source);
        setSourceUrl(builder.sourceUrl);
        setGuaranteeItemList(builder.guaranteeItemList);
        setVersion(builder.version);
        setContentCountString(builder.contentCountString);
    }

    /**
     * The Builder constructor is private, so this factory is the only way to get one.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public void setSellerAvatar(String sellerAvatar) {
        this.sellerAvatar = sellerAvatar;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getSubjectIndex() {
        return subjectIndex;
    }

    public void setSubjectIndex(int subjectIndex) {
        this.subjectIndex = subjectIndex;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(double totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public List<GuaranteeItem> getGuaranteeItemList() {
        return guaranteeItemList;
    }

    public void setGuaranteeItemList(List<GuaranteeItem> guaranteeItemList) {
        this.guaranteeItemList = guaranteeItemList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Covers instances whose field was never set through the setter, such as after the no-argument
     * constructor.
     */
    public String getContentCountString() {
        return contentCountString == null ? "" : contentCountString;
    }

    public void setContentCountString(String contentCountString) {
        this.contentCountString = contentCountString == null ? "" : contentCountString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeString(title);
        parcel.writeString(coverUrl);
        parcel.writeLong(buyNum);
        parcel.writeString(goodsId);
        parcel.writeString(sellerId);
        parcel.writeString(sellerName);
        parcel.writeString(sellerAvatar);
        parcel.writeString(subject);
        parcel.writeInt(subjectIndex);
        parcel.writeDouble(singlePrice);
        parcel.writeDouble(totalPrice);
        parcel.writeDouble(totalPayPrice);
        parcel.writeString(source);
        parcel.writeString(sourceUrl);
        // Each GuaranteeItem is flattened by its own writeToParcel; a null list is written as a
        // marker that reads back as null.
        parcel.writeTypedList(guaranteeItemList);
        parcel.writeInt(version);
        parcel.writeString(contentCountString);
    }


    @Override
    public String toString() {
        return "OrderModel{" +
                "orderId='" + orderId + '\'' +
                ", title='" + title + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", buyNum=" + buyNum +
                ", goodsId='" + goodsId + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerAvatar='" + sellerAvatar + '\'' +
                ", subject='" + subject + '\'' +
                ", subjectIndex=" + subjectIndex +
                ", singlePrice=" + singlePrice +
                ", totalPrice=" + totalPrice +
                ", totalPayPrice=" + totalPayPrice +
                ", source='" + source + '\'' +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", guaranteeItemList=" + guaranteeItemList +
                ", version=" + version +
                ", contentCountString=" + contentCountString +
                '}';
    }

    /**
     * Each method stores one value and returns the same builder for chaining; values never set
     * stay null or zero, and build can be called repeatedly to get separate OrderModel instances
     * from the same values.
     */
    public static final class Builder {
        private String orderId;
        private String title;
        private String coverUrl;
        private long buyNum;
        private String goodsId;
        private String sellerId;
        private String sellerName;
        private String sellerAvatar;
        private String subject;
        private int subjectIndex;
        private double singlePrice;
        private double totalPrice;
        private double totalPayPrice;
        private String source;
        private String sourceUrl;
        private List<GuaranteeItem> guaranteeItemList;
        private int version;
        private String contentCountString;

        private Builder() {
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder buyNum(long val) {
            buyNum = val;
            return this;
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder sellerId(String val) {
            sellerId = val;
            return this;
        }

        public Builder sellerName(String val) {
            sellerName = val;
            return this;
        }

        public Builder sellerAvatar(String val) {
            sellerAvatar = val;
            return this;
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Builder subjectIndex(int val) {
            subjectIndex = val;
            return this;
        }

        public Builder singlePrice(double val) {
            singlePrice = val;
            return this;
        }

        public Builder totalPrice(double val) {
            totalPrice = val;
            return this;
        }

        public Builder totalPayPrice(double val) {
            totalPayPrice = val;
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

        public Builder guaranteeItemList(List<GuaranteeItem> val) {
            guaranteeItemList = val;
            return this;
        }

        public Builder version(int val) {
            version = val;
            return this;
        }

        /**
         * Delegates to the private constructor, which applies the setters' null handling.
         */
        public OrderModel build() {
            return new OrderModel(this);
        }

        public Builder contentCountString(String val) {
            contentCountString = val;
            return this;
        }
    }


    /**
     * Returns null when the entity is null, its goods type is null or matches neither branch, or
     * the course data cannot be read. For "major_course" the label is the class count followed by
     * the class_count text, e.g. a class count of 12 gives "12" plus that resource; for
     * "video_course" or "video" the video stage count is formatted into content_count_value.
     */
    public static String getContentValue(OrderEntity orderEntity) {
        String content = null;
        if (orderEntity != null) {
            // Only the first agreement backup is used; a list that ListUtil.isEmpty reports as
            // empty yields null here and skips the major-course label.
            AgreementBackup agreementBackup = ListUtil.isEmpty(orderEntity.getAgreementBackup()) ? null : orderEntity.getAgreementBackup().get(0);
            //专业课
            if(orderEntity.getGoodsType() != null && orderEntity.getGoodsType().equals("major_course")) {
                if(agreementBackup != null && !TextUtils.isEmpty(agreementBackup.getMoreBackup())) {
                    // The course details come from the backup's JSON text; a null result from the
                    // conversion leaves content null.
                    MajorCourse majorCourse = JsonUtil.toObject(agreementBackup.getMoreBackup(), MajorCourse.class);
                    if (majorCourse != null) {
                        content = majorCourse.getClassCount() + MyApp.getAppContext().getString(R.string.class_count);
                    }
                }
            }//视频课程
            else if (orderEntity.getGoodsType() != null && (orderEntity.getGoodsType().equals("video_course") || orderEntity.getGoodsType().equals("video"))) {
                // Concatenating with "" turns the stage count into a String before it is passed as
                // the format argument.
                content = MyApp.getAppContext().getString(R.string.content_count_value, "" + orderEntity.getVideoStages());
            }



        }
        return content;
    }

    /**
     * Mirrors the OrderEntity version but switches on the moment's subject. For "major_course" it
     * reads the JSON from moment.getMoreBackup() directly; for "video_course" or "video" it uses
     * the media summary's count. Every unmatched or missing case returns null.
     */
    public static String getContentValue(Moment moment) {
        String content = null;
        if (moment != null) {
            //专业课
            if(moment.getSubject() != null && moment.getSubject().equals("major_course")) {
                // An empty or null backup string skips parsing, so the method returns null.
                if(!TextUtils.isEmpty( moment.getMoreBackup())) {
                    MajorCourse majorCourse = JsonUtil.toObject(moment.getMoreBackup(), MajorCourse.class);
                    if (majorCourse != null) {
                        content = majorCourse.getClassCount() + MyApp.getAppContext().getString(R.string.class_count);
                    }
                }

            }//视频课程
            else if (moment.getSubject() != null && (moment.getSubject().equals("video_course") || moment.getSubject().equals("video"))) {

                MediaSummary mediaSummary = moment.getMediaSummary();
                // Without a media summary there is no count to show, so content stays null.
                if (mediaSummary != null) {
                    content = MyApp.getAppContext().getString(R.string.content_count_value, "" + mediaSummary.getCount());
                }
            }
        }
        return content;
    }
}
