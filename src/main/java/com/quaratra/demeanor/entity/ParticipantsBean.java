/*
 * One contest entry in a voting group, with author, vote count, rank and an int vote flag.
 */
package com.quaratra.demeanor.entity;

/** 同组的参赛作品(投票页的列表) */
public class ParticipantsBean {
    public String participantId;
    public String userNickname;
    public String userHeadimg;
    public String voteNum;
    public String rank;
    /** 0 未投票, 1 已投票 */
    public int isVote;
}
