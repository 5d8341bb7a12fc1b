package com.quaratra.demeanor.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailsActivity;
import com.quaratra.demeanor.ui.activity.HomeGoodListActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.activity.SettlementGoodsActivity;

/** 页面跳转 */
public class IntentUtils {

    /** 网页:url为完整地址或服务器上的路径 */
    public static void IntentToCommonWebView(Context context, boolean showTitle, boolean share, int type, boolean refresh, String url) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", URLBuilder.getUrl(url));
        context.startActivity(intent);
    }

    /** 登录 */
    public static void IntentToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** 商品详情 */
    public static void IntentToGoodsDetial(Context context, String goodsId, View view) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** 从商品详情再打开另一个商品详情 */
    public static void IntentToOtherGoodsDetial(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** 商品列表:classifyId 为分类 */
    public static void IntentToGoodsList(Context context, String classifyId) {
        Intent intent = new Intent(context, HomeGoodListActivity.class);
        intent.putExtra("classifyId", classifyId);
        context.startActivity(intent);
    }

    /** 结算:购物车传商品id与购物车id;立即购买传商品id与数量 */
    public static void IntentToGoodsOrder(Context context, String goodsIds, String cartIds, String goodsNum) {
        Intent intent = new Intent(context, SettlementGoodsActivity.class);
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("goodsNum", goodsNum);
        context.startActivity(intent);
    }
}
