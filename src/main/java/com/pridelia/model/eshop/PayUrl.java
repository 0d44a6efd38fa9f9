package com.pridelia.model.eshop;

/**
 * Web payment links of a pay answer (CreateOrderResponse.payUrl). The app pays in-app with the
 * appPay parameters and opens none of these links, so no fields are kept.
 */
public class PayUrl {

    public PayUrl() {
    }
}
