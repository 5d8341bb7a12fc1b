/*
 * Holds one serializable configuration entry of key, message and value strings; only the message
 * and the value have getters.
 */
package com.quaratra.demeanor.entity;

import java.io.Serializable;

/** 系统配置项 (getSystemInfo): 规则说明等 */
public class SystemConfigBean implements Serializable {
    public String systemKey;
    public String systemMsg;
    public String systemValue;

    public String getSystemMsg() {
        return systemMsg;
    }

    public String getSystemValue() {
        return systemValue;
    }
}
