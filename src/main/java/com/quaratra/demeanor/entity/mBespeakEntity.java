package com.quaratra.demeanor.entity;

/** 预约页数据:医院、项目、可选月份、当月日历和当天医生 (same answer as mBespeaksEntity) */
public class mBespeakEntity extends mBespeaksEntity {
}
