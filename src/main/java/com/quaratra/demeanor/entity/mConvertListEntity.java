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

    public static class BannerBean {
        private String banner_img;
        private String banner_url;
        private String banner_background;
        private String to_id;
        private String to_type;

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public String getTo_id() {
            return to_id;
        }

        public String getTo_type() {
            return to_type;
        }
    }
}
