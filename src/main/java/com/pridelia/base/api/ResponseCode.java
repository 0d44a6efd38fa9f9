/*
 * Holds the numeric and string status codes shared by the API layer: HTTP-style statuses, plus
 * server-defined codes that the interceptors compare with the code field of a parsed BaseResponse.
 */
package com.pridelia.base.api;

public class ResponseCode {

  /**
   * 20000 is not the HTTP status 200, which is OK below.
   */
  public static final int SUCCESS = 20000;
  public static final int INVALID_REQUEST = 400;
  public static final int UNAUTHORIZED = 401;
  public static final int FORBIDDEN = 403;
  public static final int NOT_FOUND = 404;
  public static final int INTERNAL_SERVER_ERROR = 500;
  /**
   * Same value as INTERNAL_SERVER_ERROR, so either name matches a 500.
   */
  public final static int SERVER_ERROR = 500;
  public static final int OK = 200;
  public static final int CREATED = 201;
  public static final int NOT_MODIFIED = 304;
  public static final int NO_CONTENT = 204;



  //对应api自定义的错误码
  public static final String DO_NOT_REPEAT_PAY = "211018";
  public static final String ORDER_GOODS_IS_EMPTY = "211021";
  public static final String DO_NOT_BUY_SELF_GOODS = "211020";
  public static final String UNDERSTOCK = "211022";
  /*
    * 上课时间：有课程正在学习中
    */
  public static final String CLASS_IS_STARTED = "211023";

  /*
   * 请登录
   */
  public static final int NOT_LOGIN = 100004;

  /**
   * 刷新token失败
   */
  public static final int TOKEN_ERROR = 204009;
  /**
   * token过期
   */
  public static final int TOKEN_EXPIRED = 204010;
  /**
   * AuthIntercetpor and TokenInterceptor handle this exactly like NOT_LOGIN, clearing the user and
   * opening the login page.
   */
  public static final int LOGIN_FIRST = 102011;

 /*
   * 表示消息已经完成了
  */
  public static final String  MESSAGE_HAS_BEEN_PROCESSED = "209001";

  /**
   * 订单中的动态已更新，请重新创建订单
   */
  public static final String MOMENT_HAS_CHANGED_PLEASE_CREATE_NEW_ORDER ="211025";

  /**
   * 已经卖完
   */
  public static final String SELL_OUT = "211026";

  /**
   * Holds the same digits as the String DO_NOT_REPEAT_PAY but as an int, for code fields that are
   * compared as numbers.
   */
  public static final int REPEAT_BUY = 211018;

}
