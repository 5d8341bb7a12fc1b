/*
 * Carries one configuration entry as key, message and value strings; other beans here reuse it for
 * their rule and explanation lists.
 */
package com.quaratra.demeanor.entity;

/** 系统配置项 (getSystemInfo): 规则说明等 */
public class SystemConfigBean {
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
