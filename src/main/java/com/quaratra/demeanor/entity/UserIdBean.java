/*
 * Carries one user id string; only parsing fills it, since it has no setter.
 */
package com.quaratra.demeanor.entity;

/** 登录/注册返回的用户id */
public class UserIdBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
