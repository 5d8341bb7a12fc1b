/*
 * Flat record for one match search result, with public fields that callers read and write directly
 * and no methods.
 */
package com.quaratra.demeanor.entity;

public class GameSearchListBean {

    public String state;
    public String commentNumber;
    public String count;
    public String participantId;
    public String matchRule;
    public String showType;
    public String userNickname;
    public String posterBack;
    public String endTime;
    public String insertTime;
    public String matchId;
    public String groupBy;
    /**
     * isFollow is an int and starts at 0. timeState and headerImgs are Strings here, whereas
     * GameDetailBean types them as int and List<String>, so values need conversion when copied
     * between the two classes.
     */
    public int isFollow;
    public String startTime;
    public String participantTitle;
    public String participantDesc;
    public String matchBack;
    public String matchSort;
    public String fabulousNumber;
    public String userId;
    public String voteNum;
    public String hide;
    public String matchName;
    public String matchTitle;
    public String matchImg;
    public String matchIntro;
    public String orderBy;
    public String pageNum;
    public String pageSize;
    public String headerImgs;
    public String rank;
    public String userHeadimg;
    public String shareNum;
    public String matchTypeId;
    public String matchLab;
    public String rewardNumber;
    public String matchItem;
    public String time;
    public String timeState;
    public String timeStr;
    public String matchItemImg;
    public String posterImg;
}
