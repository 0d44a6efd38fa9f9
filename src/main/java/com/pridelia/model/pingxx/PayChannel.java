/*
 * Holds payment channel codes as string constants, each one spelled exactly like its field name,
 * so `PayChannel.alipay_wap` and the literal `"alipay_wap"` are interchangeable wherever a channel
 * code string is compared or sent. The class has no state and no methods. The values are
 * compile-time constants and are copied into the classes that use them, so changing a value here
 * needs those classes recompiled.
 */
package com.pridelia.model.pingxx;

/**
 * The class is not final and has an implicit public constructor, but every member is static, so an
 * instance carries nothing.
 */
public class PayChannel {
    /**
     * 微信
     */
    public static final String wx = "wx";
    /**
     * 微信 PUB（微信公众账号支付）
     */
    public static final String wx_pub = "wx_pub";
    /**
     * 微信 Native（微信原生扫码支付）
     */
    public static final String wx_pub_qr = "wx_pub_qr";
    /**
     * 微信 WAP（微信 WAP 支付）
     */
    public static final String wx_wap = "wx_wap";
    /**
     * applepay_upacp
     */
    public static final String applepay_upacp = "applepay_upacp";
    /**
     * 微信小程序
     */
    public static final String wx_lite = "wx_lite";
    /**
     * 微信公众号扫码支付
     */
    public static final String wx_pub_scan = "wx_pub_scan";
    /**
     * 支付宝
     */
    public static final String alipay = "alipay";
    /**
     * 支付宝 WAP
     */
    public static final String alipay_wap = "alipay_wap";
    /**
     * 支付宝 PC
     */
    public static final String alipay_pc_direct = "alipay_pc_direct";
    /**
     * 支付宝当面付二维码
     */
    public static final String alipay_qr = "alipay_qr";
    /**
     * 支付宝刷卡
     */
    public static final String alipay_scan = "alipay_scan";
    /**
     * 京东网页
     */
    public static final String jdpay_wap = "jdpay_wap";
    /**
     * Qpay
     */
    public static final String qpay = "qpay";
    /**
     * QPay PUB
     */
    public static final String qpay_pub = "qpay_pub";
    /**
     * 百度钱包
     */
    public static final String bfb_wap = "bfb_wap";
    /**
     * Paypal
     */
    public static final String paypal = "paypal";
    /**
     * Together with `upacp_b2b`, `upacp_pc` and `upacp_wap` below, this forms the `upacp` family;
     * `applepay_upacp` above ends with the same word but is a separate code.
     */
    public static final String upacp = "upacp";
    public static final String upacp_b2b = "upacp_b2b";
    /**
     * upacp_pc
     */
    public static final String upacp_pc = "upacp_pc";
    /**
     * upacp_wap
     */
    public static final String upacp_wap = "upacp_wap";
    /**
     * 易宝移动 WAP
     */
    public static final String yeepay_wap = "yeepay_wap";
    /**
     * 网银支付直连
     */
    public static final String cp_b2b = "cp_b2b";
    /**
     * The `balance` code has no prefix or suffix variants in this class.
     */
    public static final String balance = "balance";
    /**
     * This `cb_` group repeats the alipay codes with the prefix added: `cb_alipay`,
     * `cb_alipay_pc_direct` and `cb_alipay_wap` match `alipay`, `alipay_pc_direct` and
     * `alipay_wap` by suffix.
     */
    public static final String cb_alipay = "cb_alipay";
    public static final String cb_alipay_pc_direct = "cb_alipay_pc_direct";
    public static final String cb_alipay_wap = "cb_alipay_wap";

    /**
     * The `cb_wx` group does the same for `wx`, `wx_pub`, `wx_pub_qr` and `wx_pub_scan`; `wx_wap`
     * and `wx_lite` have no `cb_` counterpart here.
     */
    public static final String cb_wx = "cb_wx";
    public static final String cb_wx_pub = "cb_wx_pub";
    public static final String cb_wx_pub_qr = "cb_wx_pub_qr";
    public static final String cb_wx_pub_scan = "cb_wx_pub_scan";

    /**
     * The `isv_` codes reuse the suffixes `scan`, `wap` and `qr` seen on the alipay and wx codes,
     * with no bare `isv` entry.
     */
    public static final String isv_scan = "isv_scan";
    public static final String isv_wap = "isv_wap";
    public static final String isv_qr = "isv_qr";

    public static final String cmb_wallet = "cmb_wallet";
}
