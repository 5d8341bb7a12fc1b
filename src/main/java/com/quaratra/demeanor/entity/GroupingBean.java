package com.quaratra.demeanor.entity;

public class GroupingBean {

    public int number;
    public String groupingId;
    public String groupingDesc;
    public String groupingName;
    public int groupingPeople;
    public String matchId;
    public boolean isCheck;

    public GroupingBean(int number, String groupingId, String groupingDesc, String groupingName, int groupingPeople, String matchId, boolean isCheck) {
        this.number = number;
        this.groupingId = groupingId;
        this.groupingDesc = groupingDesc;
        this.groupingName = groupingName;
        this.groupingPeople = groupingPeople;
        this.matchId = matchId;
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
