/*
 * Plain data holder for one match, exposed through public fields with no accessors or logic.
 * Callers read and write the fields directly, and unset references stay null.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

public class GameDetailBean {

    public String matchId;
    public String matchName;
    public String matchTitle;
    public String matchImg;
    public String posterImg;
    public String posterBack;
    public String matchTypeId;
    public String matchIntro;
    public String matchBack;
    public String matchLab;
    public String startTime;
    public String endTime;
    public String matchRule;
    public String matchUpper;
    public String count;
    public String matchSort;
    public String insertTime;
    public String hide;
    public String groupBy;
    public String orderBy;
    public String pageNum;
    public String pageSize;
    public String matchAddress;
    public String timeStr;
    public String time;
    public int timeState;
    public String state;
    public List<String> headerImgs;
    /**
     * GroupingBean declares only a seven-argument constructor, so each element added here must be
     * built with all seven values.
     */
    public List<GroupingBean> grouping;
}
