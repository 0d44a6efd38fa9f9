package com.pridelia.base.eventbus;

import com.pridelia.page.publish.guarantee.model.GuaranteeItem;

import java.util.List;

/**
 * The guarantees chosen on the guarantee page when it was opened with postEvent. resultCode is
 * RESULT_OK when a choice was confirmed and RESULT_CANCEL when the page was left without one.
 */
public class EventSelectGuarantee {

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    List<GuaranteeItem> guaranteeItemList;

    public EventSelectGuarantee() {
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<GuaranteeItem> getGuaranteeItemList() {
        return guaranteeItemList;
    }

    public void setGuaranteeItemList(List<GuaranteeItem> guaranteeItemList) {
        this.guaranteeItemList = guaranteeItemList;
    }
}
