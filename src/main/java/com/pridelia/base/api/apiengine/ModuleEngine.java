/*
 * Defines string identifiers for content zones: the recommendation, discovery, favorite, search
 * and study zones, the user's own resources, and the zones of the resource managers.
 */
package com.pridelia.base.api.apiengine;

/**
 * All members are static String constants with no behaviour; calling code sees only the values,
 * such as home_zone, so editing one changes every place that uses it.
 */
public class ModuleEngine {

  /**
   * 首页推荐的通道
   */
  public static final String HOME_ZONE = "home_zone";
  /**
   * 发现里面的推荐通道
   */
  public static final String DISCOVERY_ZONE = "discovery_zone";
  /**
   * 收藏的通道
   */
  public static final String FAVORITE_ZONE = "favorite_zone";
  /**
   * 搜索通道
   */
  public static final String SEARCH_ZONE = "search_zone";
  /**
   * 学习界面的通道
   */
  public static final String STUDY_ZONE = "study_zone";



  /************************用户自己的资源********************************/
  /**
   * 我的资源
   */
  public static final String USER_RESOURCE = "mine_study_zone";
  /**
   * 用户发布的动态
   */
  public static final String USER_MOMENTS_ZONE = "user_moments_zone";
  /**
   * 用户发布的商品资源
   */
  public static final String USER_COMMONDITY_ZONE = "user_commondity_zone";


  /**
   * 课程管理者的用户资源
   */
  public static final String COURSE_MANAGER = "course_manager";

  /**
   * 动态模版管理者的用户资源
   */
  public static final String DYNAMIC_MANAGER = "dynamic_manager";

  /**
   * 商品管理者的资源
   */
  public static final String COMMODITY_MANAGER = "commodity_manager";

  /**
   * 私教课管理者的用户资源
   */
  public static final String PRIVATE_COURSE_MANAGER = "private_course_manager";


  /**
   * 课室管理的资源
   */
  public static final String CLASSROOM_MANAGER = "classroom_manager";

  /************************资源的管理********************************/

}
