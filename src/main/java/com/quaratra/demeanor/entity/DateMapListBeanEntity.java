/*
 * One day of the booking calendar as read from JSON, plus a cheak flag, marked as local, that
 * records the selected day through setCheak.
 */
package com.quaratra.demeanor.entity;

/** 预约日历中的一天 */
public class DateMapListBeanEntity {

    private String date;
    private String monthDay;
    private String week;
    private String typeName;
    private boolean typeBoolean;
    //本地:是否选中
    private boolean cheak;

    public String getDate() {
        return date;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public String getWeek() {
        return week;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isTypeBoolean() {
        return typeBoolean;
    }

    public boolean isCheak() {
        return cheak;
    }

    public void setCheak(boolean cheak) {
        this.cheak = cheak;
    }
}
