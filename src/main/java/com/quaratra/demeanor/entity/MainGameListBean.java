package com.quaratra.demeanor.entity;

import java.util.List;

/**
 * Public fields with no accessors. Each list stays null when its key is absent, so check it before
 * iterating.
 */
public class MainGameListBean {

    /**
     * banners : [{"bannerBackground":"0","bannerId":"信息编号","bannerImg":"信息封面图","bannerSort":"信息排序","bannerType":"信息说明","bannerUrl":"信息分享链接","endTime":"结束日期","groupBy":"分组排序","insertTime":"添加日期","name":"信息标题2","orderBy":"排序方式1、降序2、升序","pageNum":"页数","pageSize":"级别","startTime":"开始日期","toId":"跳转编号","toType":"跳转类型"}]
     * recommendBanners : [{"bannerBackground":"0","bannerId":"信息编号","bannerImg":"信息封面图","bannerSort":"信息排序","bannerType":"信息说明","bannerUrl":"信息分享链接","endTime":"结束日期","groupBy":"分组排序","insertTime":"添加日期","name":"信息标题2","orderBy":"排序方式1、降序2、升序","pageNum":"页数","pageSize":"级别","startTime":"开始日期","toId":"跳转编号","toType":"跳转类型"}]
     * matchTypes : [{"hide":"是否隐藏1、显示2、隐藏","insertTime":"添加时间","isSelect":false,"matchTypeId":"赛事分类编号","matchTypeName":"赛事分类名称","matchTypeSort":"分类排序"}]
     */

    public List<BannersBean> banners;
    /**
     * Same fields as BannersBean but a distinct type. A list of one cannot be assigned to a field
     * of the other, so shared handling needs a conversion.
     */
    public List<RecommendBannersBean> recommendBanners;
    public List<MatchTypesBean> matchTypes;

    public static class BannersBean {
        /**
         * bannerBackground : 0
         * bannerId : 信息编号
         * bannerImg : 信息封面图
         * bannerSort : 信息排序
         * bannerType : 信息说明
         * bannerUrl : 信息分享链接
         * endTime : 结束日期
         * groupBy : 分组排序
         * insertTime : 添加日期
         * name : 信息标题2
         * orderBy : 排序方式1、降序2、升序
         * pageNum : 页数
         * pageSize : 级别
         * startTime : 开始日期
         * toId : 跳转编号
         * toType : 跳转类型
         */

        public String bannerBackground;
        public String bannerId;
        public String bannerImg;
        public String bannerSort;
        public String bannerType;
        public String bannerUrl;
        public String endTime;
        public String groupBy;
        public String insertTime;
        public String name;
        /**
         * orderBy is text. The listed values "1" and "2" must be compared as strings.
         */
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String toId;
        public String toType;

    }

    public static class RecommendBannersBean {
        /**
         * bannerBackground : 0
         * bannerId : 信息编号
         * bannerImg : 信息封面图
         * bannerSort : 信息排序
         * bannerType : 信息说明
         * bannerUrl : 信息分享链接
         * endTime : 结束日期
         * groupBy : 分组排序
         * insertTime : 添加日期
         * name : 信息标题2
         * orderBy : 排序方式1、降序2、升序
         * pageNum : 页数
         * pageSize : 级别
         * startTime : 开始日期
         * toId : 跳转编号
         * toType : 跳转类型
         */

        public String bannerBackground;
        public String bannerId;
        public String bannerImg;
        public String bannerSort;
        public String bannerType;
        public String bannerUrl;
        public String endTime;
        public String groupBy;
        public String insertTime;
        public String name;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String toId;
        public String toType;
    }

    /**
     * hide and matchTypeSort are text. hide takes "1" or "2" per the listing, so compare it as a
     * string.
     */
    public static class MatchTypesBean {
        /**
         * hide : 是否隐藏1、显示2、隐藏
         * insertTime : 添加时间
         * isSelect : false
         * matchTypeId : 赛事分类编号
         * matchTypeName : 赛事分类名称
         * matchTypeSort : 分类排序
         */

        public String hide;
        public String insertTime;
        /**
         * The only non-String field. As a primitive boolean it defaults to false when unset and is
         * never null.
         */
        public boolean isSelect;
        public String matchTypeId;
        public String matchTypeName;
        public String matchTypeSort;
    }
}
