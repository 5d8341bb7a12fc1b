package com.quaratra.demeanor.utils;

import android.content.Context;
import android.content.Intent;

import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.ui.activity.GoodsJudgeListActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.activity.SettlementConvertGoodsActivity;

/** 页面跳转 */
public class IntentUtils {

    /** 网页:url为完整地址或服务器上的路径 */
    public static void IntentToCommonWebView(Context context, boolean showTitle, boolean share, int type, boolean refresh, String url) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", URLBuilder.getUrl(url));
        context.startActivity(intent);
    }

    /** 商品的全部评价:type "0" 商品, "1" 兑换商品 */
    public static void IntentToJudgeList(Context context, String goodsId, String type) {
        Intent intent = new Intent(context, GoodsJudgeListActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** 登录 */
    public static void IntentToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** 柚币商品详情 */
    public static void IntentToConvertGoodsDetial(Context context, String goodsId) {
        Intent intent = new Intent(context, ConvertGoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** 柚币兑换结算:立即兑换传商品id与数量 */
    public static void IntentToConvertGoodsOrder(Context context, String goodsIds, String cartIds, String goodsNum) {
        Intent intent = new Intent(context, SettlementConvertGoodsActivity.class);
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("goodsNum", goodsNum);
        context.startActivity(intent);
    }
}
