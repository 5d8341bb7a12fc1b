/*
 * Response payload holding the list of doctors read from doctorsList.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 某天有排班的医生 */
public class BespeakDoctorListEntity {

    private List<DoctorsListEntity> doctorsList;

    public List<DoctorsListEntity> getDoctorsList() {
        return doctorsList;
    }
}
