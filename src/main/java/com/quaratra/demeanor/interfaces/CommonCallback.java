package com.quaratra.demeanor.interfaces;

/**
 * 作为部分接口事件的传递
 * @param <T>
 */
public abstract class CommonCallback<T> {
    /**
     * Hands one event payload of type T to the receiver; each subclass decides what to do with it.
     */
    public abstract void callback(T t);
}
