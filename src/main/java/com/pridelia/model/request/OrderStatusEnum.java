/*
 * Maps numeric order status codes 0 through 7 to localized labels read from string resources
 * through the application context. Callers turn a code from an order into display text with
 * getValueByKey.
 */
package com.pridelia.model.request;

import com.pridelia.MyApp;
import com.pridelia.R;

public enum OrderStatusEnum {
    /**
     * Labels are read once, when the enum class first loads, so the application context must exist
     * by then and a later language change does not update them.
     */
    STATUS_0_NOPAY(0, MyApp.getAppContext().getString(R.string.order_status_nopay)),
    STATUS_1_PAYED(1, MyApp.getAppContext().getString(R.string.order_status_payed)),
    STATUS_2_CANCEL(2, MyApp.getAppContext().getString(R.string.order_status_cancel)),
    STATUS_3_WAITING_SHIP(3, MyApp.getAppContext().getString(R.string.order_status_waiting_ship)),
    STATUS_4_WAITING_AFFIRM(4, MyApp.getAppContext().getString(R.string.order_status_waiting_affirm)),
    STATUS_5_CONFIRMED(5, MyApp.getAppContext().getString(R.string.order_status_confirmed)),
    STATUS_6_SALES_RETURN(6, MyApp.getAppContext().getString(R.string.order_status_sales_return)),
    STATUS_7_HAVE_TO_RETURN(7, MyApp.getAppContext().getString(R.string.order_status_have_to_return));

    // 成员变量
    private int status;
    private String value;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    /**
     * Each constant is a single shared instance, so calling this setter changes the label for
     * every caller in the process.
     */
    public void setValue(String value) {
        this.value = value;
    }

    // 构造方法
    private OrderStatusEnum(int status, String value) {
        this.status = status;
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first match; a code outside 0 to 7,
     * such as 9, returns an empty string.
     */
    public static String getValueByKey(int key) {
        for (OrderStatusEnum en : OrderStatusEnum.values()) {
            if (en.getStatus() == key) {
                return en.getValue();
            }
        }
        return "";
    }
}
