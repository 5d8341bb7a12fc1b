/*
 * Adapts one area entry (province, city or district) to CityInterface, exposing address_id as its
 * id and address_name as its name.
 */
package com.quaratra.demeanor.entity;

import com.quaratra.praise.view.CityInterface;

/** 地区(省/市/区):searchArea 按上级id返回 */
public class GetCityDean implements CityInterface {
    private String address_id;
    private String address_name;

    @Override
    public String getCityId() {
        return address_id;
    }

    @Override
    public String getCityName() {
        return address_name;
    }
}
