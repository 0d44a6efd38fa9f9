/*
 * Wraps the detail of a single order in a Data object reached through getData. Data keeps buyer,
 * seller, payment and product fields private behind getters and setters. Many text getters turn a
 * null or empty value into an empty string, so callers receive a non-null string.
 * getPayMethodString maps the numeric pay method to a localized label through the application
 * context.
 */
package com.pridelia.model.response;

import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;

public class OrderDetailResponse extends BaseResponse {
    /**
     * Set through setData and null until then, so getData can return null.
     */
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }
    /**
     * Returns the typed Data object stored by setData.
     */
    @Override
    public Data getData() {
        return data;
    }

    /**
     * Flat order record; getters hand back stored values, some with an empty-string fallback.
     */
    public static class Data {

        private String user;
        private String mobile;
        private String code;
        private String sellerMobile;
        private String goodsType;
        private String sellerName;
        private String sellerAvatar;
        private int sellerLevel;
        private float amount;
        private String payCode;
        private long createTime;
        private long payTime;
        private int payMethod;
        private int status;
        private String cover;
        private String title;
        private int videoStages;
        private String source;
        private String sourceUrl;
        private String router;
        /**
         * Quantity defaults to 1, so a payload without num still reads as a single item.
         */
        private int num = 1;
        private float payAmount;
        private String sellerId;


        public String getSellerMobile() {
            return sellerMobile;
        }

        public void setSellerMobile(String sellerMobile) {
            this.sellerMobile = sellerMobile;
        }

        /**
         * Returns the stored quantity, which stays 1 unless setNum or the payload replaces it.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * TextUtils.isEmpty is true for null and for length zero, so this returns "" in both cases
         * and never null; the other fallback getters follow the same rule.
         */
        public String getUser() {
            return TextUtils.isEmpty(user) ? "" : user;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return TextUtils.isEmpty(mobile) ? "" : mobile;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            // Unlike the guarded getters, this returns the stored value as is, which may be null.
            return code;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        /**
         * Takes an int that is widened into the long field, so only values within int range, up to
         * 2147483647, can be set here; getCreateTime returns the long.
         */
        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public int getPayMethod() {
            return payMethod;
        }

        /**
         * Chooses a label by code: 1 yields the R.string.alipay text, 2 yields R.string.weixin,
         * and any other value, such as 0 or 3, yields "". Both lookups go through
         * MyApp.getAppContext(), so the application context must be available when this runs.
         */
        public String getPayMethodString() {
            return payMethod == 1 ? MyApp.getAppContext().getResources().getString(R.string.alipay) :
                    payMethod == 2 ? MyApp.getAppContext().getResources().getString(R.string.weixin):
                            "";
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getPayCode() {
            return TextUtils.isEmpty(payCode) ? "" : payCode;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerName() {
            return TextUtils.isEmpty(sellerName) ? "" : sellerName;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        /**
         * Returned raw and possibly null, unlike getSellerName.
         */
        public String getSellerId() {
            return sellerId;
        }

        public void setSellerLevel(int sellerLevel) {
            this.sellerLevel = sellerLevel;
        }

        public int getSellerLevel() {
            return sellerLevel;
        }

        public void setSellerAvatar(String sellerAvatar) {
            this.sellerAvatar = sellerAvatar;
        }

        public String getSellerAvatar() {
            return TextUtils.isEmpty(sellerAvatar) ? "" : sellerAvatar;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        /**
         * amount and payAmount are separate floats; setting one never changes the other.
         */
        public float getAmount() {
            return amount;
        }


        public void setPayAmount(float payAmount) {
            this.payAmount = payAmount;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public void setVideoStages(int videoStages) {
            this.videoStages = videoStages;
        }

        public int getVideoStages() {
            return videoStages;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return TextUtils.isEmpty(source) ? "" : source;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrl() {
            return TextUtils.isEmpty(sourceUrl) ? "" : sourceUrl;
        }

        public void setRouter(String router){
            this.router = router;
        }

        public String getRouter(){
            return TextUtils.isEmpty(router) ? "" : router;
        }

    }
}
