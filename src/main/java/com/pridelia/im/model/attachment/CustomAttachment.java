package com.pridelia.im.model.attachment;

import com.pridelia.im.model.CustomMessageType;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The app's own IM message payloads. Sent as {"type": one of CustomMessageType, "data": what the
 * subclass packs}; parseData is given that whole object back.
 */
public abstract class CustomAttachment implements MsgAttachment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    private final int type;

    /**
     * type is one of CustomMessageType.
     */
    CustomAttachment(int type) {
        this.type = type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        JSONObject data = packData();
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
