/*
 * Carries a custom chat message of the moment kind, whose JSON holds an integer "type" and a
 * "data" object mapped to CustomMsgData. parseData reads both from received JSON, while packData
 * serializes only keyData back.
 */
package com.pridelia.im.model.attachment;

import android.util.Log;

import com.pridelia.base.api.JsonUtil;
import com.pridelia.im.model.CustomMessageType;
import com.pridelia.im.model.CustomMsgData;
import com.alibaba.fastjson.JSONObject;

public class SubjectAttachment extends CustomAttachment {

    private final String KEY_TYPE = "type";
    private final String KEY_DATA = "data";

    private int keyType;
    private CustomMsgData keyData;

    public SubjectAttachment() {
        super(CustomMessageType.moment);
    }


    @Override
    protected void parseData(JSONObject data) {
        try {
            // A missing "type" yields a null Integer that fails unboxing, so the catch skips
            // reading data and keyData keeps its earlier value.
            keyType = data.getInteger(KEY_TYPE);
            keyData = data.getObject(KEY_DATA, CustomMsgData.class);
        } catch (Exception e) {
            Log.e("parseData", e.toString());
        }
    }

    @Override
    protected JSONObject packData() {
        // Returns null if serialization or parsing throws; keyType is not written by this method.
        JSONObject data = null;
        try {
            data = JSONObject.parseObject(JsonUtil.toString(keyData));
        } catch (Exception e) {
        }
        return data;
    }

    public int getKeyType() {
        return keyType;
    }

    public CustomMsgData getKeyData() {
        return keyData;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKetData(CustomMsgData customMsgData) {
        this.keyData = customMsgData;
    }
}
