/*
 * Generic response envelope with a code, a message and an untyped data payload.
 */
package com.quaratra.demeanor.entity;

/** 接口返回:{code, msg, data} */
public class NormalEntity {
    /**
     * Both this and code are strings, so a success check needs equals, not ==.
     */
    public String code_success = "200";

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
