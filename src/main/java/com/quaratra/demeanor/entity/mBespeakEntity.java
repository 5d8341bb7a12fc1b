package com.quaratra.demeanor.entity;

import java.util.List;

/** 预约页数据:医院、项目、可选月份、当月日历和当天医生 */
public class mBespeakEntity {

    private String hospitalId;
    private String hospitalName;
    private String goodsName;
    private String appointmentMsg;
    private List<String> monthList;
    private String startDate;
    private String newDate;
    private List<DateMapListBeanEntity> dateMapList;
    private List<DoctorsListEntity> doctorsList;

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAppointmentMsg() {
        return appointmentMsg;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getNewDate() {
        return newDate;
    }

    public List<DateMapListBeanEntity> getDateMapList() {
        return dateMapList;
    }

    public List<DoctorsListEntity> getDoctorsList() {
        return doctorsList;
    }
}
