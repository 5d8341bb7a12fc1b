package com.quaratra.demeanor.entity;

/**
 * Every field is public text. Ranking by voteNum or rank as strings misorders values; for example,
 * "100" sorts before "99".
 */
public class MainGameListEntity {

    /**
     * fabulousCount : 点赞数量
     * matchItem : 参赛项目
     * matchItemImg : 参赛人图片
     * participantDesc : 参赛描述
     * participantId : 参赛人编号
     * participantTitle : 参赛标风
     * rank : 当前排名
     * userHeadimg : 家长头像
     * userId : 家长编号
     * userNickname : 家长昵称
     * voteNum : 票数
     */

    public String fabulousCount;
    public String matchItem;
    public String matchItemImg;
    public String participantDesc;
    public String participantId;
    public String participantTitle;
    public String rank;
    public String userHeadimg;
    public String userId;
    public String userNickname;
    public String voteNum;

}
