/*
 * Holds one group of a match in public fields, filled all at once by the constructor.
 */
package com.quaratra.demeanor.entity;

public class GroupingBean {

    //分组编号
    public int number;
    //分组编号id
    public String groupingId;
    //备注
    public String groupingDesc;
    //分组名称
    public String groupingName;
    //分组人数（记数）
    public int groupingPeople;
    //整款id
    public String matchId;
    public boolean isCheck;

    /**
     * This is the only constructor, so every GroupingBean needs all seven values. The parameters
     * share the fields' names, which is why each assignment uses this.
     */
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

    /**
     * Under JavaBeans rules, isCheck() and setCheck form a property named check, while the public
     * field is isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
