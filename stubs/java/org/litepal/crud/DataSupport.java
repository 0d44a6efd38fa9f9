// Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served here): the base of
// LitePal's models, with the id of the row a model is kept as.
package org.litepal.crud;

public abstract class DataSupport {

    /** The id of the row this model is kept as; 0 while it is not kept. */
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }
}
