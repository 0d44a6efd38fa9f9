/*
 * Defines string action names in three groups: order state changes, barcode-to-goods linking, and
 * putting goods on or off sale, including publishing.
 */
package com.pridelia.base.api.apiengine;

/**
 * Only the string values reach calling code, so editing a value alters every comparison or request
 * that uses it, while renaming a field alters none.
 */
public class ActionEngine {

  /************************订单状态的变更********************************/

  /**
   * 支付
   */
  public final static String PAYMENT = "payment";

  /**
   * 对于待支付订单， 更新订单的状态
   */
  public final static String CANCEL_BY_BUYER = "cancelByBuyer";
  /**
   * 对于待支付订单，用户购买剩余的库存量
   */
  public final static String REPURCHASE = "rePurchase";
  /**
   * 对于已取消或完成的订单，买家可隐藏
   */
  public final static String HIDE_BY_SELLER = "hideByBuyer";
  /**
   * 对于已取消或完成的订单，买家可隐藏
   */
  public final static String HIDEBY_BUYER = "hideByBuyer";

    /**
     * 私教绑定课程操作
     */
    public final static String BIND_CARD_OR_COURSE = "bindCardOrCourse";


  /************************订单状态的变更********************************/


  /************************条码和商品的关联********************************/
  public final static String SAVE = "save";
  /************************条码和商品的关联********************************/


  /************************商品的上下架********************************/
  /**
   * 上架
   */
  public final static String PUT_ON = "puton";
  /**
   * 下架
   */
  public final static String GET_OFF = "getoff";
  /**
   * 发布
   */
  public final static String PUBLISH = "publish";
  /************************商品的上下架********************************/
}
