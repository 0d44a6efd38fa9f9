/*
 * Integer codes for custom attachment kinds, passed to attachment constructors.
 */
package com.pridelia.im.model;

public class CustomMessageType {
    public static final int moment = 1;//日志详情
    public static final int user = 2;//用户详情
}
