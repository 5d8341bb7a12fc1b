/*
 * One hot-search entry: a match id, image, name and count string.
 */
package com.quaratra.demeanor.entity;

/** 热门搜索(赛事排行) */
public class SearchHotData {
    public String matchId;
    public String matchImg;
    public String matchName;
    public String count;
}
