package com.quaratra.demeanor.event;

/**
 * 切换账号或重新登录
 */
public class LogoutEvent {
}
