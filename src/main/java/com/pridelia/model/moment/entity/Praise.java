package com.pridelia.model.moment.entity;

/**
 * A praise (like) of a moment, sent as the body of addPraises. No properties are read by the code
 * built so far.
 */
public class Praise {

    public Praise() {
    }
}
