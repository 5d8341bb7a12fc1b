/*
 * A fans or follows list; each entry holds a user and two follow flags, and both being "1" means
 * the two users follow each other.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 粉丝/关注列表 */
public class MyFansListBean {
    public List<ListBean> list;

    public static class ListBean {
        public String userId;
        public String userNickname;
        public String userHeadimg;
        public String isFollowUsers;    //我是否关注了他 0否 1是
        public String myIsFollowUsers;  //他是否关注了我 0否 1是
    }
}
