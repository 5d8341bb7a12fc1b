/*
 * Lets a mixed list ask each entry for an integer view type.
 */
package com.quaratra.praise.listener;

/** 多种条目的列表里,每个条目的类型 */
public interface MultiItemEntity {
    int getItemType();
}
