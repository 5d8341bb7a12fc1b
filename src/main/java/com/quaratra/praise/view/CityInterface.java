/*
 * Contract for items shown in the region picker: an id and a display name.
 */
package com.quaratra.praise.view;

/** 地区选择器的一项:id 与名称 */
public interface CityInterface {
    String getCityId();

    String getCityName();
}
