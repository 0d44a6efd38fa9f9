/*
 * Holds a customer-service phone number and info URL; the setters store an empty string for null,
 * and the getters return an empty string when the field is null, so callers never get null.
 */
package com.pridelia.page.my.wallet.utils;

public class WalletServiceModel {
    private String servicePhone = "4000000000";
    private String serviceInfoUrl;

    public String getServicePhone() {
        return servicePhone == null ? "" : servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone == null ? "" : servicePhone;
    }

    public String getServiceInfoUrl() {
        return serviceInfoUrl == null ? "" : serviceInfoUrl;
    }

    public void setServiceInfoUrl(String serviceInfoUrl) {
        this.serviceInfoUrl = serviceInfoUrl == null ? "" : serviceInfoUrl;
    }
}
