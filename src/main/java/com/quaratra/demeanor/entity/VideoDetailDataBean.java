/*
 * Holds the video detail payload: name, description, URL, uploader nickname, the collection and
 * comment counts, the collected flag and the recommended goods. Only isColl has a setter, so the
 * collected state is the one value that can change without parsing again.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 视频详情 (banner/videoDetail) */
public class VideoDetailDataBean {
    private String videoName;
    private String tips;        //视频描述
    private String videoUrl;
    private String userNickname;
    /**
     * The counts are strings, so any arithmetic on them needs parsing first.
     */
    private String collNum;     //收藏数
    private String commNum;     //评论数
    private String isColl;      //是否收藏 0否 1是
    private List<RecomGoodBean> goodsList;  //推荐商品

    public String getVideoName() {
        return videoName;
    }

    public String getTips() {
        return tips;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getCollNum() {
        return collNum;
    }

    public String getCommNum() {
        return commNum;
    }

    public String getIsColl() {
        return isColl;
    }

    public void setIsColl(String isColl) {
        this.isColl = isColl;
    }

    public List<RecomGoodBean> getGoodsList() {
        return goodsList;
    }
}
