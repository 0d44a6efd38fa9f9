/*
 * Defines the string keys used to sort a customer list; each names a field plus Desc or Asc, and
 * only creation time and total consumption come in both directions.
 */
package com.pridelia.page.my.customer.model;

public class CustomerSort {
    public static final String ADD_TIME_DOWN = "createTimeDesc";
    public static final String ADD_TIME_UP = "createTimeAsc";
    public static final String NEXT_FOLLOW_UP = "nextFollowupTimeDesc";
    public static final String LATELY_FOLLOW_UP = "followupTimeDesc";
    public static final String TOTAL_CONSUMPTION_DOWN = "totalConsumeDesc";
    public static final String TOTAL_CONSUMPTION_UP = "totalConsumeAsc";

    public static final String LATELY_GOTO_CLASS = "latestClassTimeDesc";

}
