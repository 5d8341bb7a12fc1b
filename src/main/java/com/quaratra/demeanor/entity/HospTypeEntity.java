/*
 * Holds one category record as four text fields, each with a plain getter and setter and null
 * until set; nothing is parsed or checked.
 */
package com.quaratra.demeanor.entity;

public class HospTypeEntity {

    /**
     * hide : 1
     * lily_hospital_type_id : 1571799600400
     * insert_time : 2019-10-23 17:46:38
     * lily_hospital_type_name : 泌尿科
     */

    private String hide;
    private String lily_hospital_type_id;
    /**
     * insert_time is raw date-time text, and any parsing of it is the caller's job.
     */
    private String insert_time;
    private String lily_hospital_type_name;

    /**
     * hide is text such as "1" in the sample, so test it with "1".equals(getHide()) rather than as
     * a number.
     */
    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getLily_hospital_type_id() {
        return lily_hospital_type_id;
    }

    public void setLily_hospital_type_id(String lily_hospital_type_id) {
        this.lily_hospital_type_id = lily_hospital_type_id;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getLily_hospital_type_name() {
        return lily_hospital_type_name;
    }

    public void setLily_hospital_type_name(String lily_hospital_type_name) {
        this.lily_hospital_type_name = lily_hospital_type_name;
    }
}
