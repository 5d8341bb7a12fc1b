/*
 * Same wrapper as BaseEntity, but with data as a list; SUCCESS and CODE hold the "200" success
 * code.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 接口返回:{code, msg, data:[...]} */
public class BaseListEntity<T> {
    public String SUCCESS = "200";
    public String CODE = "200";

    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
