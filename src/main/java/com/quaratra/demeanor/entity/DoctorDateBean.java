/*
 * One free slot of a doctor on a day: free_id names the slot, free_time is its display text, and
 * chick is a selection flag changed only through setChick.
 */
package com.quaratra.demeanor.entity;

/** 医生某天的空闲时段:free_id 档期id, free_time 时段(如"上午 09:00-12:00"), chick 是否选中 */
public class DoctorDateBean {

    private String free_id;
    private String free_time;
    private boolean chick;

    public String getFree_id() {
        return free_id;
    }

    public String getFree_time() {
        return free_time;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }
}
