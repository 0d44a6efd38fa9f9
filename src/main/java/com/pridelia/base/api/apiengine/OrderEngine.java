/*
 * Defines three string constants naming list orderings: recommendation, latest and heat.
 */
package com.pridelia.base.api.apiengine;

public class OrderEngine {

  /**
   * 推荐
   */
  public static final String RECOMMENDATION = "recommendation";
  /**
   * 最新
   */
  public static final String LATEST = "lastest";
  /**
   * 热门
   */
  public static final String HEAT = "heat";


}
