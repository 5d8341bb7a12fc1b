/*
 * Holds the list behind the swipe-through video player: each entry has id, url, cover, name, a
 * tips string and a DatailBean with comment and like counts plus the viewer's like flag. The like
 * count and flag have setters, so a like can be shown in place.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 视频列表(分类/单个视频进入的上下滑动列表) */
public class HomeVideoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String videoId;
        private String videoUrl;
        private String videoImg;
        private String videoName;
        /**
         * tips and datail are public fields, while the four fields above are private behind
         * getters.
         */
        public String tips;
        public DatailBean datail;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoName() {
            return videoName;
        }

        public DatailBean getDatail() {
            return datail;
        }
    }

    /** 视频的数量信息 */
    public static class DatailBean {
        public int commNum;     //评论数
        public int collNum;     //点赞数
        public int isColl;      //是否点赞 0否 1是
        public String videoName;

        public int getCommNum() {
            return commNum;
        }

        public int getCollNum() {
            return collNum;
        }

        /**
         * The class does not keep collNum and isColl in step; a caller toggling a like updates
         * both, for example isColl 0 to 1 and collNum 12 to 13.
         */
        public void setCollNum(int collNum) {
            this.collNum = collNum;
        }

        public int getIsColl() {
            return isColl;
        }

        public void setIsColl(int isColl) {
            this.isColl = isColl;
        }
    }
}
