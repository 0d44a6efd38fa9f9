/*
 * Mutable pair of goods id and entry type. The only constructor requires both values, while the
 * public fields and the setters allow either to change later.
 */
package com.pridelia.model.request;

public class DetailRequest {


    public long goodsId;
    public int enterType;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public DetailRequest(long goodsId, int enterType) {
        this.goodsId = goodsId;
        this.enterType = enterType;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }
}
