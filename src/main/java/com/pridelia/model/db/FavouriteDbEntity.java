/*
 * A LitePal record of a favourited item keyed by isbn, with title and edition marked for AES
 * encryption by LitePal. Each setter returns the entity, so a row can be filled in one chained
 * expression before it is saved.
 */
package com.pridelia.model.db;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class FavouriteDbEntity extends DataSupport {
    String isbn;

    @Encrypt(algorithm = "AES")
    String title;

    @Encrypt(algorithm = "AES")
    String edition;

    public String getIsbn() {
        return isbn;
    }

    public FavouriteDbEntity setIsbn(String isbn) {
        this.isbn = isbn;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public FavouriteDbEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getEdition() {
        return edition;
    }

    public FavouriteDbEntity setEdition(String edition) {
        this.edition = edition;
        return this;
    }

    /**
     * Exposes the base class's row id through a public method and adds no logic of its own.
     */
    @Override
    public long getBaseObjId() {
        return super.getBaseObjId();
    }
}
