/*
 * Holds five nullable Long inventory figures and is Serializable, so all fields go through Java
 * serialization. The no-argument constructor leaves every figure null. The copy constructor yields
 * a snapshot in which no figure is null.
 */
package com.pridelia.model.moment.backup;

import java.io.Serializable;

public class InventoryBackup implements Serializable {
    private Long total;
    private Long orderOccupiedInventory;
    private Long lockedInventory;
    private Long virtualInventory;
    private Long availableInventory;

    public InventoryBackup() {
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getOrderOccupiedInventory() {
        return orderOccupiedInventory;
    }

    public void setOrderOccupiedInventory(Long orderOccupiedInventory) {
        this.orderOccupiedInventory = orderOccupiedInventory;
    }

    public Long getLockedInventory() {
        return lockedInventory;
    }

    public void setLockedInventory(Long lockedInventory) {
        this.lockedInventory = lockedInventory;
    }

    public Long getVirtualInventory() {
        return virtualInventory;
    }

    public void setVirtualInventory(Long virtualInventory) {
        this.virtualInventory = virtualInventory;
    }

    public Long getAvailableInventory() {
        return availableInventory;
    }

    public void setAvailableInventory(Long availableInventory) {
        this.availableInventory = availableInventory;
    }

    /**
     * Fields are copied one by one, and each null becomes 0; a null source gives five zeros. For
     * example, total 20, lockedInventory null and availableInventory 15 copy as 20, 0 and 15. The
     * figures are not checked against each other, so availableInventory is not recomputed from
     * total or the other counts.
     */
    public InventoryBackup(InventoryBackup bean) {
        if (bean == null) {
            total = Long.valueOf(0);
            orderOccupiedInventory = Long.valueOf(0);
            lockedInventory = Long.valueOf(0);
            virtualInventory = Long.valueOf(0);
            availableInventory = Long.valueOf(0);
        } else {
            total = bean.total == null ? Long.valueOf(0) : bean.total;
            orderOccupiedInventory = bean.orderOccupiedInventory == null ? Long.valueOf(0) : bean.orderOccupiedInventory;
            lockedInventory = bean.lockedInventory == null ? Long.valueOf(0) : bean.lockedInventory;
            virtualInventory = bean.virtualInventory == null ? Long.valueOf(0) : bean.virtualInventory;
            availableInventory = bean.availableInventory == null ? Long.valueOf(0) : bean.availableInventory;
        }
    }
}
