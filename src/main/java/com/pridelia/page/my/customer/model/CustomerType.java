/*
 * Maps the customer type codes "0", "10", "20", "30" and "40" to their localized names and back
 * again, comparing each candidate in turn.
 */
package com.pridelia.page.my.customer.model;

import com.pridelia.R;
import com.pridelia.utils.StringUtils;

public class CustomerType {
    public static final String ALL_CUSTOMER = "0";
    public static final String TRANSACTION_CUSTOMER = "40";
    public static final String INTENTION_CUSTOMER = "20";
    public static final String POTENTIAL_CUSTOMER = "10";
    public static final String LOSE_CUSTOMER = "30";


    /**
     * Any code outside the five constants gives ""; a null type throws NullPointerException,
     * because equals is called on it.
     */
    public static String getName(String type){
        return type.equals(ALL_CUSTOMER)? StringUtils.getString(R.string.all_customer):type.equals(TRANSACTION_CUSTOMER)?StringUtils.getString(R.string.transaction_customer):type.equals(INTENTION_CUSTOMER)?StringUtils.getString(R.string.intention_customer):type.equals(POTENTIAL_CUSTOMER)?StringUtils.getString(R.string.potential_customer):type.equals(LOSE_CUSTOMER)?StringUtils.getString(R.string.lose_customer):"";
    }

    /**
     * Compares against the names for the current locale, so a name saved under another locale, or
     * any unknown text, gives ""; null throws NullPointerException.
     */
    public static String getKey(String typeName){
        return typeName.equals(StringUtils.getString(R.string.all_customer))? ALL_CUSTOMER:typeName.equals(StringUtils.getString(R.string.transaction_customer))?TRANSACTION_CUSTOMER:typeName.equals(StringUtils.getString(R.string.intention_customer))?INTENTION_CUSTOMER:typeName.equals(StringUtils.getString(R.string.potential_customer))?POTENTIAL_CUSTOMER:typeName.equals(StringUtils.getString(R.string.lose_customer))?LOSE_CUSTOMER:"";
    }
}
