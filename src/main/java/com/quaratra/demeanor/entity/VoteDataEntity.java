/*
 * Carries one voting match's details as plain public fields, all of them strings, including
 * voteNum and isVote. The competitors are in the participants list of ParticipantsBean entries,
 * and the class has no behaviour and no Parcelable support.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

public class VoteDataEntity {

    public String matchId;
    public String userName;
    public String userNickname;
    public String voteNum;
    public String startTime;
    public String endTime;
    public String matchRule;
    public String posterImg;
    public String posterBack;
    public String isVote;
    public String rank;
    public String participantDesc;
    public String groupingId;
    public String participantId;
    public String userHeadimg;
    public String matchName;
    public String matchItemImg;
    public String matchItem;
    public List<ParticipantsBean> participants;

}
