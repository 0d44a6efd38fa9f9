package com.pridelia.page.my.order.adapter.refund;

/**
 * One tile of RefundPicListAdapter: the add tile (TYPE_ADD) or an uploaded picture (TYPE_PIC) with
 * its URL.
 */
public class RefundImageEntity {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PIC = 2;

    private int type;
    private String path;

    public RefundImageEntity(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
