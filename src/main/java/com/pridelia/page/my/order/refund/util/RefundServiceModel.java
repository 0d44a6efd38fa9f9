/*
 * Holds the contact phone and info URL for the refund screen; getters and setters turn null into
 * an empty string, so callers never get null back.
 */
package com.pridelia.page.my.order.refund.util;

public class RefundServiceModel {
    /**
     * Starts with a preset number, while serviceInfoUrl starts as null until it is set.
     */
    private String servicePhone="4000000000";
    private String serviceInfoUrl;



    public String getServicePhone() {
        return servicePhone==null?"":servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone==null?"":servicePhone;
    }

    public String getServiceInfoUrl() {
        return serviceInfoUrl==null?"":serviceInfoUrl;
    }

    public void setServiceInfoUrl(String serviceInfoUrl) {
        this.serviceInfoUrl = serviceInfoUrl==null?"":serviceInfoUrl;
    }
}
