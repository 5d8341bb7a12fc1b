/*
 * Holds one latitude and longitude pair as doubles, each 0.0 until set from outside.
 */
package com.quaratra.demeanor.entity;

/** 经纬度 */
public class LocitionBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
