/*
 * Holds one customer's profile and transaction totals. An instance comes from the nested Builder,
 * from a Parcel through CREATOR, or from the no-argument constructor followed by setters. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * always change together. String getters turn null into "", except the two follow-up times, which
 * turn null into "0". The sex code is checked as "f", "m" or "x" and turned into a localized label
 * through the application context resources.
 */
package com.pridelia.page.my.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;

public class CustomerEntity implements Parcelable {
    String id;
    String name;
    String avatar;
    String phone;
    /**
     * Primitive totals default to 0 when never set, and their getters return them unchanged.
     */
    double totalTransactionPrice;
    int totalTransactionOrderCount;
    String buyerId;

    String customerType;
    /**
     * Follow-up times are kept as strings; when unset, their getters report "0" rather than "".
     */
    String followupTime;
    String nextFollowupTime;
    String sex;
    String customerFrom;
    String remark;

    /**
     * Every field goes through its setter, so any logic later added to a setter also applies to
     * objects made by the Builder.
     */
    private CustomerEntity(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setAvatar(builder.avatar);
        setPhone(builder.phone);
        setTotalTransactionPrice(builder.totalTransactionPrice);
        setTotalTransactionOrderCount(builder.totalTransactionOrderCount);
        setBuyerId(builder.buyerId);
        setCustomerType(builder.customerType);
        setFollowupTime(builder.followupTime);
        setNextFollowupTime(builder.nextFollowupTime);
        setSex(builder.sex);
        setCustomerFrom(builder.customerFrom);
        setRemark(builder.remark);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a field written as null comes back
     * as null, and the getters then supply the defaults.
     */
    protected CustomerEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        phone = in.readString();
        totalTransactionPrice = in.readDouble();
        totalTransactionOrderCount = in.readInt();
        buyerId = in.readString();
        customerType = in.readString();
        followupTime = in.readString();
        nextFollowupTime = in.readString();
        sex = in.readString();
        customerFrom = in.readString();
        remark = in.readString();
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field, or
     * values land in the wrong fields when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(phone);
        dest.writeDouble(totalTransactionPrice);
        dest.writeInt(totalTransactionOrderCount);
        dest.writeString(buyerId);
        dest.writeString(customerType);
        dest.writeString(followupTime);
        dest.writeString(nextFollowupTime);
        dest.writeString(sex);
        dest.writeString(customerFrom);
        dest.writeString(remark);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<CustomerEntity> CREATOR = new Creator<CustomerEntity>() {
        @Override
        public CustomerEntity createFromParcel(Parcel in) {
            return new CustomerEntity(in);
        }

        @Override
        public CustomerEntity[] newArray(int size) {
            return new CustomerEntity[size];
        }
    };

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getBuyerId() {
        return buyerId==null?"":buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * Leaves every field null or 0, so until setters run, the string getters return "" or "0" and
     * the totals read 0.
     */
    public CustomerEntity(){}

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalTransactionPrice(double totalTransactionPrice) {
        this.totalTransactionPrice = totalTransactionPrice;
    }

    public void setTotalTransactionOrderCount(int totalTransactionOrderCount) {
        this.totalTransactionOrderCount = totalTransactionOrderCount;
    }

    public void setFollowupTime(String followupTime) {
        this.followupTime = followupTime;
    }

    public void setNextFollowupTime(String nextFollowUpTime) {
        this.nextFollowupTime = nextFollowUpTime;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * True only for exactly "f"; the isEmpty check keeps a null sex from reaching equals, and "x"
     * or any other code gives false here and in isMan.
     */
    public boolean islady(){
       return !TextUtils.isEmpty(sex)&& sex.equals("f");
    }

    public boolean isMan(){
        return !TextUtils.isEmpty(sex)&& sex.equals("m");
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCustomerFrom(String customerFrom) {
        this.customerFrom = customerFrom;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public double getTotalTransactionPrice() {
        return totalTransactionPrice;
    }

    public int getTotalTransactionOrderCount() {
        return totalTransactionOrderCount;
    }

    public String getCustomerType() {
        return customerType==null?"":customerType;
    }

    public String getFollowupTime() {
        return followupTime==null?"0":followupTime;
    }

    public String getNextFollowupTime() {
        return nextFollowupTime==null?"0":nextFollowupTime;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    /**
     * Maps "f" to the female string, "m" to male and "x" to unknown; null, empty or any other code
     * gives "". It needs MyApp's application context to be available when called.
     */
    public String getSexName(){
        String sexName = "";
        if(!TextUtils.isEmpty(sex)){
            if(sex.equals("f")){
                sexName = MyApp.getAppContext().getResources().getString(R.string.female);
            }else if(sex.equals("m")){
                sexName = MyApp.getAppContext().getResources().getString(R.string.male);
            }else if(sex.equals("x")){
                sexName = MyApp.getAppContext().getResources().getString(R.string.unknown);
            }
        }
        return sexName;
    }

    public String getCustomerFrom() {
        return customerFrom==null?"":customerFrom;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Collects values and hands them to the private constructor; any field not set stays null or 0
     * in the built entity.
     */
    public static final class Builder {
        private String id;
        private String name;
        private String avatar;
        private String phone;
        private double totalTransactionPrice;
        private int totalTransactionOrderCount;
        private String buyerId;

        private String customerType;
        private String followupTime;
        private String nextFollowupTime;
        private String sex;
        private String customerFrom;
        private String remark;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }


        public Builder phone(String val) {
            phone = val;
            return this;
        }



        public Builder totalTransactionPrice(double val) {
            totalTransactionPrice = val;
            return this;
        }

        public Builder totalTransactionOrderCount(int val) {
            totalTransactionOrderCount = val;
            return this;
        }

        public Builder buyerId(String val) {
            buyerId = val;
            return this;
        }



        public Builder customerType(String val) {
            customerType = val;
            return this;
        }

        /**
         * Stores into followupTime, the field that getFollowupTime and the Parcel read and write.
         */
        public Builder lastFollowupTime(String val) {
            followupTime = val;
            return this;
        }

        public Builder nextFollowupTime(String val) {
            nextFollowupTime = val;
            return this;
        }


        public Builder sex(String val) {
            sex = val;
            return this;
        }

        public Builder customerFrom(String val) {
            customerFrom = val;
            return this;
        }

        public Builder remark(String val) {
            remark = val;
            return this;
        }

        /**
         * Each call makes a new entity from the current values, so one builder can produce several
         * entities.
         */
        public CustomerEntity build() {
            return new CustomerEntity(this);
        }
    }
}
