/*
 * Static helpers that each open one screen by building an explicit Intent, putting the caller's
 * ids into string extras, and calling startActivity on the given context. None of them adds
 * FLAG_ACTIVITY_NEW_TASK, so the context passed in should be an Activity. The extra key strings
 * written here, such as "goodsId", have to match the names the receiving activity looks up, so
 * renaming a key means changing both sides.
 */
package com.quaratra.demeanor.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.HomeDataBean;
import com.quaratra.demeanor.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.ConvertListActivity;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;
import com.quaratra.demeanor.ui.activity.FullScreenActivity;
import com.quaratra.demeanor.ui.activity.GameDetailActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailsActivity;
import com.quaratra.demeanor.ui.activity.GoodsJudgeListActivity;
import com.quaratra.demeanor.ui.activity.HomeGoodListActivity;
import com.quaratra.demeanor.ui.activity.HospDeatilsActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.MyFansListActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.activity.OtherInfoActivity;
import com.quaratra.demeanor.ui.activity.SearchActivity;
import com.quaratra.demeanor.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.demeanor.ui.activity.SelectionGameActivity;
import com.quaratra.demeanor.ui.activity.SettlementGoodsActivity;
import com.quaratra.demeanor.ui.activity.VideoDetailActivity;
import com.quaratra.demeanor.ui.activity.VideoDetailsActivity;
import com.quaratra.demeanor.ui.activity.mBespeaksActivity;

/** 页面跳转 */
public class IntentUtils {

    /** 网页:url为完整地址或服务器上的路径 */
    public static void IntentToCommonWebView(Context context, boolean showTitle, boolean share, int type, boolean refresh, String url) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        // The page gets one extra, "url", holding the result of URLBuilder.getUrl on the given
        // value.
        intent.putExtra("url", URLBuilder.getUrl(url));
        context.startActivity(intent);
    }

    /** 医生主页 */
    public static void IntentToDoctorDetial(Context context, String doctorId) {
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        // doctorId is the single extra.
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }

    /** 医院详情 */
    public static void IntentToHospDeatils(Context context, String hospitalId) {
        Intent intent = new Intent(context, HospDeatilsActivity.class);
        // hospitalId is the single extra.
        intent.putExtra("hospitalId", hospitalId);
        context.startActivity(intent);
    }

    /** 商品的全部评价:type "0" 商品, "1" 兑换商品 */
    public static void IntentToJudgeList(Context context, String goodsId, String type) {
        Intent intent = new Intent(context, GoodsJudgeListActivity.class);
        // goodsId and type travel together as strings, exactly as given.
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** 登录 */
    public static void IntentToLogin(Context context) {
        // No extras are sent.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** 柚币商品详情 */
    public static void IntentToConvertGoodsDetial(Context context, String goodsId) {
        Intent intent = new Intent(context, ConvertGoodsDetailActivity.class);
        // goodsId is the single extra.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** 柚币兑换结算:立即兑换传商品id与数量 */
    public static void IntentToConvertGoodsOrder(Context context, String goodsIds, String cartIds, String goodsNum) {
        Intent intent = new Intent(context, SettlementConvertGoodsActivity.class);
        // All three keys are always put, even when an argument is null; getStringExtra then
        // returns null on the receiving side.
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("goodsNum", goodsNum);
        context.startActivity(intent);
    }

    /** 他人主页:userId 我的id, otherUserId 他人的id */
    public static void IntentToOtherInfoView(Context context, String userId, String otherUserId) {
        Intent intent = new Intent(context, OtherInfoActivity.class);
        // Both ids travel as given; nothing here compares them.
        intent.putExtra("userId", userId);
        intent.putExtra("otherUserId", otherUserId);
        context.startActivity(intent);
    }

    /** 粉丝(type "0")或关注("1")列表:myUserId 为空时是我的列表,listUserId 列表所属用户 */
    public static void IntentToFans(Context context, String type, String myUserId, String listUserId) {
        Intent intent = new Intent(context, MyFansListActivity.class);
        intent.putExtra("type", type);
        // "other" is "0" only when myUserId is null; an empty string still counts as non-null and
        // yields "1".
        intent.putExtra("other", myUserId == null ? "0" : "1");
        // myUserId is stored under the key "otherUserId" and listUserId under "myUserId"; keep
        // this mapping in step with the receiving page.
        intent.putExtra("otherUserId", myUserId);
        intent.putExtra("myUserId", listUserId);
        context.startActivity(intent);
    }

    /** 某个分类的视频,上下滑动播放 */
    public static void IntentToVideoList(Context context, HomeDataBean.NiceclassifyBean bean) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        // Only the category's nice_id is passed; a null bean throws NullPointerException here.
        intent.putExtra("nice_id", bean.nice_id);
        context.startActivity(intent);
    }

    /** 视频详情 */
    public static void IntentToVideoDetail(Context context, String videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        // videoId is the single extra.
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /** 商品详情 */
    public static void IntentToGoodsDetial(Context context, String goodsId, View view) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // Opens GoodsDetailActivity with goodsId as its only extra.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** 从商品详情再打开另一个商品详情 */
    public static void IntentToOtherGoodsDetial(Context context, String goodsId) {
        // Targets GoodsDetailsActivity, a different class from IntentToGoodsDetial's, with the
        // same goodsId key.
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /** 商品列表:classifyId 为分类 */
    public static void IntentToGoodsList(Context context, String classifyId) {
        Intent intent = new Intent(context, HomeGoodListActivity.class);
        // classifyId is the single extra.
        intent.putExtra("classifyId", classifyId);
        context.startActivity(intent);
    }

    /** 结算:购物车传商品id与购物车id;立即购买传商品id与数量 */
    public static void IntentToGoodsOrder(Context context, String goodsIds, String cartIds, String goodsNum) {
        Intent intent = new Intent(context, SettlementGoodsActivity.class);
        // Same three keys as IntentToConvertGoodsOrder, sent to SettlementGoodsActivity instead.
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("goodsNum", goodsNum);
        context.startActivity(intent);
    }

    /** 赛事详情 */
    public static void IntentToGame(Context context, String matchId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        // matchId is the single extra.
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    /** 搜索 */
    public static void IntentToSearch(Context context) {
        // No extras are sent.
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /** 柚币商城 */
    public static void IntentToConverList(Context context) {
        // No extras are sent.
        context.startActivity(new Intent(context, ConvertListActivity.class));
    }

    /** 预约:已付款订单的项目选日期、医生和时段 */
    public static void IntentToReser(Context context, String goodsId, String orderId) {
        Intent intent = new Intent(context, mBespeaksActivity.class);
        // Both ids go across as strings, as given.
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /** 视频 PK:选择参赛视频 */
    public static void IntentToSelectionGame(Context context, String participantId, String groupingId) {
        Intent intent = new Intent(context, SelectionGameActivity.class);
        // participantId and groupingId are passed as given.
        intent.putExtra("participantId", participantId);
        intent.putExtra("groupingId", groupingId);
        context.startActivity(intent);
    }

    /** 视频全屏播放 */
    public static void IntentToFullScreen(Context context, String matchItem) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        // matchItem travels as one string extra.
        intent.putExtra("matchItem", matchItem);
        context.startActivity(intent);
    }
}
