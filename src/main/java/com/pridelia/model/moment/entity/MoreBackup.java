/*
 * Holds a single consumptionGuarantee flag; as a primitive boolean it defaults to false and can
 * never be null.
 */
package com.pridelia.model.moment.entity;

public class MoreBackup {
    boolean consumptionGuarantee;

    public boolean isConsumptionGuarantee() {
        return consumptionGuarantee;
    }

    public void setConsumptionGuarantee(boolean consumptionGuarantee) {
        this.consumptionGuarantee = consumptionGuarantee;
    }


}
