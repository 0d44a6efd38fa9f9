/*
 * Adapts one Order for the order-detail screen, exposing its seller, buyer, payment, product and
 * agreement data through plain getters. The constructor copies the order's backup objects into
 * fields once, and the first products backup becomes the product that several getters read. Most
 * getters re-read their value from the order or a backup when that source is present, store it in
 * the matching field and return it. A setter's value therefore only shows through when the source
 * is null. Several string getters turn null or empty into an empty string, and getClassCount
 * parses an agreement's JSON to count classes.
 */
package com.pridelia.page.my.order.orderDetail;

import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.AgreementBackup;
import com.pridelia.model.eshop.BuyerBackup;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.eshop.OrderPay;
import com.pridelia.model.eshop.ProductsBackup;
import com.pridelia.model.eshop.SellerBackup;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.utils.ListUtil;

import java.util.List;

public class OrderDetailModelData {

    /**
     * Source order; when it is null every backup field stays null and most getters fall back to
     * their fields or defaults.
     */
    Order order;
    SellerBackup sellerBackup;
    BuyerBackup buyerBackup;
    OrderPay orderPay;
    List<ProductsBackup> productsBackupList;
    List<Order> subOrdersBackup;
    /**
     * First entry of productsBackupList, or null when that list is empty; getNum, getTitle,
     * getVideoStages and getMomentId read it.
     */
    ProductsBackup product;
    List<AgreementBackup> agreementBackup;

    /**
     * Returns the buyer backup's id when one exists, overwriting any value set through
     * setBuyerUserId; otherwise the stored value, which may be null.
     */
    public String getBuyerUserId() {
        if (buyerBackup != null)
            this.buyerUserId = buyerBackup.getId();
        return buyerUserId;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public List<AgreementBackup> getAgreementBackup() {
        return agreementBackup;
    }

    public void setAgreementBackup(List<AgreementBackup> agreementBackup) {
        this.agreementBackup = agreementBackup;
    }

    public OrderDetailModelData(Order order) {
        this.order = order;
        if (order != null) {
            this.sellerBackup = order.getSellerBackup();
            this.buyerBackup = order.getBuyerBackup();
            this.orderPay = order.getOrderPayBackup();
            this.productsBackupList = order.getProductsBackup();
            this.subOrdersBackup = order.getSubOrdersBackup();
            // Only the first product is kept for the single-product getters; the full list stays
            // in productsBackupList.
            if (!ListUtil.isEmpty(productsBackupList))
                this.product = productsBackupList.get(0);
            this.agreementBackup = order.getAgreementBackup();
        }
    }

    /**
     * Quantity used when there is no product, so getNum returns 1 in that case unless setNum
     * changed it.
     */
    private int num = 1;
    private String userName; //卖家用户名
    private String mobile;
    private String code; //订单号
    private String goodsType;   //商品类别
    private String cover; //商品图片
    private String title; //商品标题
    private String buyerAvatar;
    private String buyerUserId;
    private String sellerId;//卖家ID
    private int sellerLevel;//卖家等级
    private int status;  // 订单状态
    private long createTime; //订单生成时间
    private long payTime;
    private int payMethod;
    private String payCode;
    private String sellerName; //卖家名称
    private String sellerAvatar; //卖手头像
    private String buyerMobile;
    private String buyerUserName;
    private String sellerMobile;
    private double amount; //商品总金额
    private double payAmount; //实付金额
    private int videoStages; //视频阶数
    private String source; //来源
    private String sourceUrl; //来源URL
    private String router; //统一路由字符串

    public String getSellerMobile() {
        if (sellerBackup != null) {
            sellerMobile = sellerBackup.getTel();
        }
        return sellerMobile;
    }

    public String getBuyerUserName() {
        if (buyerBackup != null) {
            buyerUserName = buyerBackup.getName();
        }
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }

    public int getNum() {
        if (product != null)
            num = product.getCount();
        return num;
    }

    public String getBuyerMobile() {
        if (buyerBackup != null) {
            buyerMobile = buyerBackup.getMobile();
        }

        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUserName() {
        if (sellerBackup != null) {
            userName = sellerBackup.getName();
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Reads the seller's phone from the same source as getSellerMobile, but maps null or empty to
     * an empty string.
     */
    public String getMobile() {
        if (sellerBackup != null) {
            mobile = sellerBackup.getTel();
        }

        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        if (order != null) {
            code = order.getCode();
        }
        return code;
    }

    /**
     * The id has no field or setter: it is the order's id, or an empty string without an order.
     */
    public String getOrderId() {

        if (order != null)
            return order.getId();

        return "";
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Takes the subject of the first products backup, such as training_course or major_course,
     * which getClassCount compares against; with no products the stored value is returned.
     */
    public String getGoodsType() {
        if (!ListUtil.isEmpty(productsBackupList) && order.getProductsBackup().get(0) != null) {
            goodsType = productsBackupList.get(0).getSubject();
        }
        return goodsType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        if (order != null) {
            status = order.getStatus();
        }
        return status;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Uses the first URL of the first product's cover list; with no product or no cover the stored
     * value, possibly null, is returned.
     */
    public String getCover() {
        if (!ListUtil.isEmpty(productsBackupList) && order.getProductsBackup().get(0) != null && !ListUtil.isEmpty(productsBackupList.get(0).getCover()))
            cover = productsBackupList.get(0).getCover().get(0); //获取图片URL集中的第一张
        return cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        if (product != null) {
            title = product.getTitle();
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }


    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    /**
     * This getter, like getPayTime, getPayMethod and getPayCode, always overwrites its field, with
     * 0 or an empty string when there is no order, so values from their setters are never
     * returned.
     */
    public long getCreateTime() {
        createTime = order != null ? order.getCreateTime() : 0;
        return createTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getPayTime() {
        payTime = order != null ? order.getPayTime() : 0;
        return payTime;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getPayMethod() {
        payMethod = order != null ? order.getPayMethod().intValue() : 0;
        return payMethod;
    }

    /**
     * Maps the payment method code to a localized name: 1 and 5 give the alipay string, 2 and 6
     * the weixin string, 3 bank card and 4 Apple Pay. Code 0 (no order) or any other code gives an
     * empty string. Example: code 6 falls through from case 2 into the weixin string.
     */
    public String getPayMethodString() {
        String payMethodString = "";
        switch (getPayMethod()) {
            // 支付宝
            case 1:
            case 5: {
                payMethodString = MyApp.getAppContext().getResources().getString(R.string.alipay);
                break;
            }

            // 微信
            case 2:
            case 6: {
                payMethodString = MyApp.getAppContext().getResources().getString(R.string.weixin);
                break;
            }

            // 银行卡
            case 3: {
                payMethodString = MyApp.getAppContext().getResources().getString(R.string.bank_card);
                break;
            }

            // Apple Pay
            case 4: {
                payMethodString = MyApp.getAppContext().getResources().getString(R.string.apple_pay);
                break;
            }

            default: {

                break;
            }
        }
        return payMethodString;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayCode() {
        payCode = order != null ? order.getPayCode() : "";
        return TextUtils.isEmpty(payCode) ? "" : payCode;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerName() {
        if (sellerBackup != null) {
            sellerName = sellerBackup.getName();
        }
        return TextUtils.isEmpty(sellerName) ? "" : sellerName;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        if (sellerBackup != null) {
            sellerId = sellerBackup.getId();
        }
        return sellerId;
    }

    public void setSellerLevel(int sellerLevel) {
        this.sellerLevel = sellerLevel;
    }

    public int getSellerLevel() {
        if (sellerBackup != null) {
            sellerLevel = sellerBackup.getLevel();
        }
        return sellerLevel;
    }

    public void setSellerAvatar(String sellerAvatar) {
        this.sellerAvatar = sellerAvatar;
    }

    public String getSellerAvatar() {
        if (sellerBackup != null) {
            sellerAvatar = sellerBackup.getAvatar();
        }

        return TextUtils.isEmpty(sellerAvatar) ? "" : sellerAvatar;
    }

    public String getBuyerAvatar() {
        if (buyerBackup != null) {
            buyerAvatar = buyerBackup.getAvatar();
        }

        return TextUtils.isEmpty(buyerAvatar) ? "" : buyerAvatar;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        if (order != null) {
            amount = order.getAmount();
        }
        return amount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmount() {
        if (order != null) {
            payAmount = order.getPayAmount();
        }
        return payAmount;
    }

    public void setVideoStages(int videoStages) {
        this.videoStages = videoStages;
    }

    /**
     * Media count from the product's summary; the stored value is kept when there is no product or
     * no summary.
     */
    public int getVideoStages() {
        if (product != null && product.getMediaSummary() != null)
            videoStages = product.getMediaSummary().getCount();
        return videoStages;
    }

    /**
     * Parses the first agreement backup's moreBackup JSON with JsonUtil, as a TrainingCourse or a
     * MajorCourse depending on getGoodsType. It reads the order's agreement list directly, so
     * setAgreementBackup has no effect here. Any other goods type, no agreement, empty JSON or a
     * null parse result gives 0. Example: goods type major_course and a MajorCourse with class
     * count 12 returns 12.
     */
    public int getClassCount() {
        int classCount = 0;
        if (order != null) {
            AgreementBackup agreementBackup = ListUtil.isEmpty(order.getAgreementBackup()) ? null : order.getAgreementBackup().get(0);
            if (agreementBackup != null && !TextUtils.isEmpty(agreementBackup.getMoreBackup()) && !TextUtils.isEmpty(getGoodsType())) {
                if (getGoodsType().equals("training_course")) {
                    TrainingCourse trainingCourse = JsonUtil.toObject(agreementBackup.getMoreBackup(), TrainingCourse.class);
                    if (trainingCourse != null) {
                        classCount = trainingCourse.getClassCount();
                    }
                } else if (getGoodsType().equals("major_course")) {
                    MajorCourse majorCourse = JsonUtil.toObject(agreementBackup.getMoreBackup(), MajorCourse.class);
                    if (majorCourse != null) {
                        classCount = majorCourse.getClassCount();
                    }
                }
            }
        }

        return classCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        if (order != null) {
            source = order.getSource();
        }
        return TextUtils.isEmpty(source) ? "" : source;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        if (order != null) {
            sourceUrl = order.getSourceUrl();
        }
        return TextUtils.isEmpty(sourceUrl) ? "" : sourceUrl;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    /**
     * Uses the router of the first entry in the agreementBackup field, which setAgreementBackup
     * can replace; with no entries the stored router, or an empty string, is returned.
     */
    public String getRouter() {
        if (!ListUtil.isEmpty(getAgreementBackup())) {
            router = getAgreementBackup().get(0).getRouter();
        }
        return TextUtils.isEmpty(router) ? "" : router;
    }

    /**
     * Empty string when there is no product; otherwise whatever the product holds, which may be
     * null.
     */
    public String getMomentId() {
        return product != null ? product.getMomentId() : "";
    }
}
