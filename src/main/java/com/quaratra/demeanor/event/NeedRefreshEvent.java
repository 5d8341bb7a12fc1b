package com.quaratra.demeanor.event;

/**
 * 需要刷新界面
 */
public class NeedRefreshEvent {
}
