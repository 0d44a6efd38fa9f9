/*
 * Splits a seller's orders across five lists, and each getter substitutes an empty list for a null
 * field.
 */
package com.pridelia.model.response;

import com.pridelia.model.eshop.Order;

import java.util.ArrayList;
import java.util.List;

public class SearchSellerOrderListResponse {

    List<Order> nopay;
    List<Order> aftersale;
    List<Order> noship;
    List<Order> cancelled;
    List<Order> unconfirm;

    /**
     * A null field yields a new empty ArrayList per call, so changes made to that list are not
     * kept; the four other getters work the same way.
     */
    public List<Order> getCancelled() {
        return cancelled == null ? new ArrayList<>() : cancelled;
    }

    /**
     * Keeps the given reference; setting null makes the getter fall back to a new empty list.
     */
    public void setCancelled(List<Order> cancelled) {
        this.cancelled = cancelled;
    }

    public List<Order> getNoship() {
        return noship == null ? new ArrayList<>() : noship;
    }

    public void setNoship(List<Order> noship) {
        this.noship = noship;
    }

    public List<Order> getNopay() {
        return nopay == null ? new ArrayList<>() : nopay;
    }

    public void setNopay(List<Order> nopay) {
        this.nopay = nopay;
    }

    public List<Order> getAftersale() {
        return aftersale == null ? new ArrayList<>() : aftersale;
    }

    public void setAftersale(List<Order> aftersale) {
        this.aftersale = aftersale;
    }

    public List<Order> getUnconfirm() {
        return unconfirm == null ? new ArrayList<>() : unconfirm;
    }

    public void setUnconfirm(List<Order> unconfirm) {
        this.unconfirm = unconfirm;
    }
}
