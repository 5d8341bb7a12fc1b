/*
 * Groups the coin-shop home data: banners, goods categories, four separate goods lists and the
 * rolling notice strings. The nested BannerBean extends ConverListBean.BannerBean and adds only a
 * background string, so each banner here carries that value on top of the inherited fields.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 柚币商城首页(getNewExHomeDataIos):轮播、分类、各栏目商品和滚动公告 */
public class mConvertListEntity {
    private List<BannerBean> banner;
    private List<ConverListBean.GoodsclassifyBean> goodsclassify;
    private List<GoodsBeanEntity> tjExGoods; //推荐
    private List<GoodsBeanEntity> xpExGoods; //新品
    private List<GoodsBeanEntity> zcExGoods; //种草
    private List<GoodsBeanEntity> fxExGoods; //发现
    /**
     * Unlike the other lists, strings is public and has no getter, so callers read or set it
     * directly.
     */
    public List<String> strings; //滚动公告

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ConverListBean.GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public List<GoodsBeanEntity> getTjExGoods() {
        return tjExGoods;
    }

    public List<GoodsBeanEntity> getXpExGoods() {
        return xpExGoods;
    }

    public List<GoodsBeanEntity> getZcExGoods() {
        return zcExGoods;
    }

    public List<GoodsBeanEntity> getFxExGoods() {
        return fxExGoods;
    }

    /** 柚币首页轮播:ConverListBean 的轮播项加背景色 */
    public static class BannerBean extends ConverListBean.BannerBean {
        private String banner_background;

        public String getBanner_background() {
            return banner_background;
        }
    }
}
