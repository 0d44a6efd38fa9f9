/*
 * Distinct integer type codes kept as public constants, with no methods or state.
 */
package com.pridelia.page.globalsearch.util;

public class SearchUtil {
    public static final int TYPE_AD = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_INFO = 3;
    public static final int TYPE_SPECIFIC_TOPIC = 4;
    public static final int TYPE_LEARN_VIDEO = 5;
    public static final int TYPE_MAJOR_COURSE = 6;
    //训练卡
    public static final int TYPE_TRAING_CARD = 7;
    public static final int TYPE_PERSONAL_TRAINER = 8;
    public static final int TYPE_UNIVERSAL_PRODUCT = 9;
    public static final int TYPE_CLASSROOM_RENTAL = 10;
    public static final int TYPE_TRAING_CLASS = 11;
    //商品【训练卡】分类--次卡
    public static final int TYPE_TRAING_CARD_COUNT_CARD = 12;
    //商品【训练卡】分类--时间卡
    public static final int TYPE_TRAING_CARD_TIME_CARD = 13;
    //商品【训练卡】分类--充值卡
    public static final int TYPE_TRAING_CARD_PREPAID_CARD = 14;
    /**
     * This code stands apart from the consecutive 0 to 14 run, so a range test over the other
     * codes will not include it.
     */
    public static final int TYPE_DYNAMIC = 99;
}
