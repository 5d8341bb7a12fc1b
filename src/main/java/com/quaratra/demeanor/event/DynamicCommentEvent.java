package com.quaratra.demeanor.event;

/**
 * 动态列表刷新评论数事件
 */
public class DynamicCommentEvent {
}
