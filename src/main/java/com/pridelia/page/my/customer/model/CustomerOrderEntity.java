/*
 * Holds one customer order, which can be read from JSON by fastjson under the key names in its
 * JSONField annotations, passed between components as a Parcelable, or made with the Builder.
 * String getters turn null into "", except the two amounts, which turn null into "0". The name
 * methods turn stored payment-method, status and type codes into display text, using application
 * resources or the Subject lookup.
 */
package com.pridelia.page.my.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.model.Subject;
import com.alibaba.fastjson.annotation.JSONField;

public class CustomerOrderEntity implements Parcelable {
    /**
     * fastjson reads and writes this field under the key "orderCode"; the fields below likewise
     * use the annotated key, not the Java field name.
     */
    @JSONField(name = "orderCode")
    String orderId;

    @JSONField(name = "name")
    String orderName;

    @JSONField(name = "type")
    String orderType;

    @JSONField(name = "payMethod")
    String payMethod;

    @JSONField(name = "status")
    String orderStatus;

    /**
     * Stored as a long and 0 when absent; this class never formats or converts it.
     */
    @JSONField(name = "payTime")
    long payTime;

    /**
     * Both amounts stay strings as received; when either is missing, its getter reports "0" rather
     * than a number.
     */
    @JSONField(name = "amount")
    String amountReceivable;

    @JSONField(name = "payAmount")
    String amountCollected;

    /**
     * Creates an empty order whose fields are filled later through setters.
     */
    public CustomerOrderEntity() {
    }

    private CustomerOrderEntity(Builder builder) {
        setOrderId(builder.orderId);
        setOrderName(builder.orderName);
        setOrderType(builder.orderType);
        setPayMethod(builder.payMethod);
        setOrderStatus(builder.orderStatus);
        setPayTime(builder.payTime);
        setAmountReceivable(builder.amountReceivable);
        setAmountCollected(builder.amountCollected);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field written as null comes
     * back as null.
     */
    protected CustomerOrderEntity(Parcel in) {
        orderId = in.readString();
        orderName = in.readString();
        orderType = in.readString();
        payMethod = in.readString();
        orderStatus = in.readString();
        payTime = in.readLong();
        amountReceivable = in.readString();
        amountCollected = in.readString();
    }

    /**
     * Must stay in step with the Parcel constructor; reordering or adding a field on one side only
     * shifts every later value when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderName);
        dest.writeString(orderType);
        dest.writeString(payMethod);
        dest.writeString(orderStatus);
        dest.writeLong(payTime);
        dest.writeString(amountReceivable);
        dest.writeString(amountCollected);
    }

    public static final Creator<CustomerOrderEntity> CREATOR = new Creator<CustomerOrderEntity>() {
        @Override
        public CustomerOrderEntity createFromParcel(Parcel in) {
            return new CustomerOrderEntity(in);
        }

        @Override
        public CustomerOrderEntity[] newArray(int size) {
            return new CustomerOrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setAmountReceivable(String amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountCollected(String amountCollected) {
        this.amountCollected = amountCollected;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public String getOrderName() {
        return orderName==null?"":orderName;
    }

    public String getOrderType() {
        return orderType==null?"":orderType;
    }

    public String getPayMethod() {
        return payMethod==null?"":payMethod;
    }

    /**
     * Goes through getPayMethod, so null becomes "" and yields "". Otherwise "1" or "5" gives the
     * alipay string, "2" or "6" gives wechat, "3" gives bank card and "4" gives apple pay; any
     * other code gives "".
     */
    public String getPayMethodName(){
        String payName = "";
        if(!TextUtils.isEmpty(getPayMethod())){
            if(getPayMethod().equals("1")||getPayMethod().equals("5")){
                payName= MyApp.getAppContext().getResources().getString(R.string.alipay);
            }else if(getPayMethod().equals("2")||getPayMethod().equals("6")){
                payName =  MyApp.getAppContext().getResources().getString(R.string.wechat);
            }else if(getPayMethod().equals("3")){
                payName =  MyApp.getAppContext().getResources().getString(R.string.bank_card);
            }else if(getPayMethod().equals("4")){
                payName =  MyApp.getAppContext().getResources().getString(R.string.apple_pay);
            }
        }
        return payName;
    }

    /**
     * Passes the type code, "" when null, to Subject.getSubjectName and returns whatever that
     * lookup gives.
     */
    public String getOrderTypeName(){
        return Subject.getSubjectName(getOrderType());
    }

    public String getOrderStatus() {
        return orderStatus==null?"":orderStatus;
    }

    /**
     * Only status "1" has a label, the payed string; null, empty or any other status gives "".
     */
    public String getOrderStatusName(){
        String statusName = "";
        if(!TextUtils.isEmpty(orderStatus)){
            if(orderStatus.equals("1")){
                statusName = MyApp.getAppContext().getResources().getString(R.string.payed);
            }
        }
        return statusName;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getAmountReceivable() {
        return amountReceivable==null?"0":amountReceivable;
    }

    public String getAmountCollected() {
        return amountCollected==null?"0":amountCollected;
    }


    /**
     * Collects values for the private constructor; any field not given stays null or 0.
     */
    public static final class Builder {
        private String orderId;
        private String orderName;
        private String orderType;
        private String payMethod;
        private String orderStatus;
        private long payTime;
        private String amountReceivable;
        private String amountCollected;

        private Builder() {
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder orderName(String val) {
            orderName = val;
            return this;
        }

        public Builder orderType(String val) {
            orderType = val;
            return this;
        }

        public Builder payMethod(String val) {
            payMethod = val;
            return this;
        }

        public Builder orderStatus(String val) {
            orderStatus = val;
            return this;
        }

        public Builder payTime(long val) {
            payTime = val;
            return this;
        }

        public Builder amountReceivable(String val) {
            amountReceivable = val;
            return this;
        }

        public Builder amountCollected(String val) {
            amountCollected = val;
            return this;
        }

        public CustomerOrderEntity build() {
            return new CustomerOrderEntity(this);
        }
    }
}
