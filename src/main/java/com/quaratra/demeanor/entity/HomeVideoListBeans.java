/*
 * Nests a minimal ListBean, with only a video url and cover, inside DataBean; neither outer class
 * declares fields of its own.
 */
package com.quaratra.demeanor.entity;

/** 视频列表 {data:{list:[...]}} */
public class HomeVideoListBeans {

    public static class DataBean {

        public static class ListBean {
            private String videoUrl;
            private String videoImg;

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoImg() {
                return videoImg;
            }
        }
    }
}
