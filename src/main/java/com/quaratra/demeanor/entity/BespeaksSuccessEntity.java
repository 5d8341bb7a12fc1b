/*
 * Response payload carrying the booked date and time as strings.
 */
package com.quaratra.demeanor.entity;

/** 预约成功:预约的日期和时段 */
public class BespeaksSuccessEntity {

    private String date;
    private String time;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
