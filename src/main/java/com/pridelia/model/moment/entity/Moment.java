package com.pridelia.model.moment.entity;

/**
 * A published moment (photo, video, article, course, ...). Sent as a request body and kept inside a
 * FavoriteRecord. No properties are read by the code built so far.
 */
public class Moment {

    public Moment() {
    }
}
