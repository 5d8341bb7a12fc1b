/*
 * Reports which row was picked on which level of the region picker.
 */
package com.quaratra.praise.view;

/** 地区选择器:点击了某个标签下的第index项 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int index);
}
