// Stand-in for com.netease.nimlib.sdk.msg.constant.SessionTypeEnum (NetEase IM SDK, an IM service
// that is not reachable here): the kind of conversation, with the SDK's numeric codes.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1), P2P(0), Team(1), System(10001);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type of the numeric code, None for an unknown one.
     */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return None;
    }
}
