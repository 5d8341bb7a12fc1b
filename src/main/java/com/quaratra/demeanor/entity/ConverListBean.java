/*
 * Model of the 柚币 mall home response, with four lists for banners, categories, recommended goods
 * and 种草 goods; each getter returns null when its key was absent.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 柚币商城首页:轮播、分类、推荐美购、种草清单 */
public class ConverListBean {
    private List<BannerBean> banner;
    private List<GoodsclassifyBean> goodsclassify;
    private List<TjExGoodsBean> tjExGoods;
    /**
     * Both this list and tjExGoods hold GoodsItemBean items; their empty subclasses only give each
     * list its own element type.
     */
    private List<ZcExGoodsBean> zcExGoods;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public List<TjExGoodsBean> getTjExGoods() {
        return tjExGoods;
    }

    public List<ZcExGoodsBean> getZcExGoods() {
        return zcExGoods;
    }

    public static class BannerBean {
        private String banner_id;
        private String banner_img;
        private String banner_url;
        /**
         * Identifies the target whose kind to_type gives; to_type is compared as a string, such as
         * "4".
         */
        private String to_id;
        /** 0 网页, 1 商品, 4 柚币商品, 5 柚币分类 */
        private String to_type;

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getTo_id() {
            return to_id;
        }

        public String getTo_type() {
            return to_type;
        }
    }

    /**
     * Base for ClassifyBean and ClassifyContentBean, which reuse these three fields.
     */
    public static class GoodsclassifyBean {
        private String classify_id;
        private String classify_img;
        private String classify_name;

        public String getClassify_id() {
            return classify_id;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }

    /** 推荐美购 */
    public static class TjExGoodsBean extends GoodsItemBean {
    }

    /** 种草清单 */
    public static class ZcExGoodsBean extends GoodsItemBean {
    }
}
