/*
 * Response wrapper with code, msg and a typed data payload; the three "200" fields hold the
 * success code to compare getCode against.
 */
package com.quaratra.demeanor.entity;

/** 接口返回:{code, msg, data} */
public class BaseEntity<T> {
    public String SUCCESS = "200";
    public String CODE = "200";
    public String code_success = "200";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
