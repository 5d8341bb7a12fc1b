/*
 * A plain holder for one match entry, with title, name, rank, image, time and count all kept as
 * strings.
 */
package com.quaratra.demeanor.entity;

public class myGameListBean {

    public String matchTitle;
    public String time;
    public String matchName;
    public String rank;
    public String insertTime;
    public String matchImg;
    public String matchId;
    public String count;
    public String matchIntro;
}
