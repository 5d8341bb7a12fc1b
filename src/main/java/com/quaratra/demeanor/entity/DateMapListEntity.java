/*
 * Wraps a month's days, read from the dateMapList key.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 某月的预约日历 */
public class DateMapListEntity {

    private List<DateMapListBeanEntity> dateMapList;

    public List<DateMapListBeanEntity> getDateMapList() {
        return dateMapList;
    }
}
