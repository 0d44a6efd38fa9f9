/*
 * Immutable event carrying the id of a deleted favorite, exposed both as a public final field and
 * through a getter.
 */
package com.pridelia.base.eventbus;

public class EventFavoriteDeleted {

    public final long id;

    public long getId() {
        return id;
    }

    public EventFavoriteDeleted(long id) {
        this.id = id;
    }
}
