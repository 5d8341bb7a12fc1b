/*
 * Builds and sends the app's encrypted POST requests to one backend host, with one static method
 * per endpoint, each reporting back through the caller's callback. Almost every method follows the
 * same path. It fills the shared static map with form fields, often adding the current user id
 * from UserUtils only when logged in, and logs the formatted map. It then gets an AES key from
 * PayResultActivity.randomAesKey() and posts two parameters through OkHttpUtils: "data", the
 * URLBuilder-formatted map passed through AESUtils.encryptData with that key, and "key", the same
 * key passed through RSAUtils.encryptByPublicKey. The map is cleared after each send so the next
 * call starts empty; getSearchHot alone skips the map and both parameters.
 */
package com.quaratra.demeanor.http;

import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

public class HttpUtils {

    /**
     * Scratch map shared by every request method in this class. It must be empty when a method
     * starts, which holds because each method that writes to it ends with map.clear(), placed
     * after the try/catch so it runs whether or not sending throws.
     */
    private static Map<String, String> map = new HashMap<>();
    /**
     * Sent as the "pageSize" field by every paged request and kept as a String because all map
     * values are Strings; "10" asks for ten rows per page.
     */
    private static String pageSize = "10";

    /**初始化首页数据**/
    public static void doRefreshData(int i,String type,HttpBeanCallback listBeanCallback) {
        // userId goes in only when logged in, so a guest gets the home feed with just type,
        // pageNum and pageSize.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("type",type);
        // i is the page number converted to text; for i = 2 the map holds pageNum "2" and pageSize
        // "10".
        map.put("pageNum", String.valueOf(i));
        map.put("pageSize", pageSize);
        // Records the formatted fields as they are before encryption.
        LogUtils.i("首页视频  "+"传输的值" + URLBuilder.format(map));
        try {
            // The key is fetched once and used twice: it encrypts the data field and is itself
            // sent, RSA-encrypted, as the key field, so both parameters must come from this same
            // aesKey value.
            String aesKey = PayResultActivity.randomAesKey();
            // URLBuilder.format(map) is evaluated while the request is built, before map.clear()
            // below, so the send already holds the formatted text. Tagging with the application
            // context puts all these requests under one tag.
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/index")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            // If key generation or encryption throws, execute is never reached, so
            // listBeanCallback is not called at all; only the stack trace is printed.
            e.printStackTrace();
        }
        // Clearing here, outside the try, leaves the shared map empty for the next request even
        // when the send failed.
        map.clear();
    }


    /**设置首页点赞评论点赞**/
    public static void setVideoLike(String participantId,String userCommentId,HttpBeanCallback listBeanCallback) {
        // userId is added without the login check used by the home feed.
        map.put("userId", UserUtils.getInstance().getUid());
        // url holds only the path; the host is prefixed when the request is built.
        String url = null;
        // A non-null participantId selects the video-like path.
        if(participantId!=null){
            map.put("participantId", participantId);
            url = "/app/appHomePage/fabulous";
        }

        // This check runs after the participantId one, so when both ids are given the comment-like
        // path wins and the map carries both fields; e.g. participantId "5" and userCommentId "9"
        // posts both ids to commentFabulous.
        if(userCommentId!=null){
            map.put("userCommentId", userCommentId);
            url = "/app/appHomePage/commentFabulous";
        }


        LogUtils.i("  视频点赞/视频评论点赞  + "+"传输的网络数据" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
    }


     /**
      * 获取视频评价列表
    * @param pageNum 分页页数
    * @param participantId 视频id
    * @param id 回复列表传该评论id
    * @param listBeanCallback 回调
    * */
    public static void setVideoCommentList(String pageNum,String participantId,String id,HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // pageNum arrives as a String and goes in unchanged.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Null ids are left out of the map rather than sent; passing a comment id as id adds
        // parentCommentId, which asks for the replies under that comment.
        if (participantId!=null){
            map.put("participantId", participantId);
        }
        if(id!=null){
            map.put("parentCommentId", id);
        }

        LogUtils.i(" 获取视频评论列表  + "+"传输的网络数据" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/getCommentTemp")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }



    /**
     * 获取系统配置
     * @param systemKey 配置 节点
     * @param listBeanCallback 回调
     * */
    public static void doAsyncSystemInfo(String systemKey, HttpListBeanCallback listBeanCallback) {

        // Only the systemKey field is sent; no user id is added for this lookup.
        map.put("systemKey", systemKey);

        LogUtils.i("系统配置" + "  + "+"传输的值"  + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/genericClass/getSystemInfo")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**视频评论进行评价**/
    public static void setVCommentList(String participantId,int parentCommentId,String comment,String replyId,HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("participantId", participantId);//视频 id
        // Only a positive parentCommentId is sent. For example, parentCommentId 0 with replyId
        // null posts just userId (if logged in), participantId and comment.
        if(parentCommentId>0){
            map.put("parentCommentId", String.valueOf(parentCommentId));//视频父级 id	回复评论留空
        }
        if(replyId!=null){
            map.put("replyId", replyId);//回复评论 id	不是回复评论留空
        }

        // comment is put even when null, unlike replyId; HashMap accepts a null value, and
        // URLBuilder decides how it is written.
        map.put("comment", comment);//评论内容


        LogUtils.i(" 视频评论进行评价  + "+"传输的网络数据" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/saveComment")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }




    /**删除视频**/
    public static void doDelVideo(String participantId,HttpBeanCallback listBeanCallback) {
        // Only participantId is sent; no user id is added to this delete request.
        map.put("participantId", participantId);

        LogUtils.i( " 视频评论进行评价  + "+"传输的网络数据" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/user/delParticipant")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取 礼物列表
     * @param listBeanCallback 回调
     * */
    public static void getGiftList(HttpBeanCallback listBeanCallback) {
        // The gift list request carries only userId.
        map.put("userId", UserUtils.getInstance().getUid());
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/giftsList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**获取搜索热词**/
    public static void getSearchHot(HttpListBeanCallback listBeanCallback) {
        // Posts no data or key fields and never touches the shared map, so there is nothing to
        // clear afterwards.
        try {
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/match/getMatchRankingList")
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否允许投票
     * @param matchId 比赛id
     * @param groupingId 组别id
     * @param listBeanCallback 回调
     * */
    public static void getCheckMatch(String matchId,String groupingId, HttpBeanCallback listBeanCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Both ids go in as given, with no null checks, together with userId when logged in.
        map.put("matchId", matchId);
        map.put("groupingId", groupingId);
        LogUtils.i(" 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/match/checkMatch")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 金币列表
     * */
    public static void getGoldListCoin(HttpBeanCallback listBeanCallback) {
        // As with the gift list, only userId is sent.
        map.put("userId", UserUtils.getInstance().getUid());
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/getGoldCoin")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 礼物打赏
     * @param participantId 作品ID
     * @param giftId 礼物ID
     * */
    public static void getGoldReward(String participantId,String giftId,HttpBeanCallback listBeanCallback) {
        // userId, participantId and giftId go in with no null checks.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("participantId", participantId);
        map.put("giftId", giftId);
        LogUtils.i("礼物打赏 "+"传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/reward")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 支付接口
     * @param payType 支付方式
     * @param amountId 套餐id
     * @param rechargeMoney 充值金额
     * @param listBeanCallback 回调
     * */
    public static void payWithAlipay(int payType,String amountId,String rechargeMoney, HttpBeanCallback listBeanCallback) {
        // userId is sent for every payment without a login check.
        map.put("userId", UserUtils.getInstance().getUid());
        // payType is numeric and stored as its decimal text.
        map.put("payType", String.valueOf(payType));

        // Exactly one of rechargeMoney and amountId is sent, and a non-null rechargeMoney takes
        // precedence. For example, payType 1, amountId "3" and rechargeMoney null yield userId,
        // payType "1" and amountId "3".
        if(rechargeMoney!=null){
            map.put("rechargeMoney", rechargeMoney);
        }else{
            map.put("amountId", amountId);
        }

        LogUtils.i("支付"+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/user/recharge")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 赛事列表
     * @param pageNum 分页请数
     * @param matchName 赛事名称
     * */
    public static void doGameListData(String pageNum,String matchName,HttpListBeanCallback listBeanCallback) {
        // No user id is added here; matchName filters only when non-null.
        if(matchName!=null){
            map.put("matchName", matchName);
        }
        // pageNum and pageSize are always sent, whether or not a name filter was added.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        LogUtils.i("赛事列表"+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/match/getMatchList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 视频列表
     * @param pageNum 分页页数
     * @param participantTitle 视频名称
     * @param participantId 视频id
     * @param matchId 赛事id
     * @param groupingId 组别id
     * */
    public static void doVideoListData(String pageNum,String participantTitle, String participantId,String matchId,String groupingId,HttpListBeanCallback listBeanCallback) {
        // Each filter below is optional and is omitted when null.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if(participantId!=null){
            map.put("participantId", participantId);
        }
        if(participantTitle!=null){
            map.put("participantTitle", participantTitle);
        }
        if(matchId!=null){
            map.put("matchId", matchId);
        }
        // groupingId is the one filter also skipped when empty, so "" and null both leave it out.
        if(groupingId!=null && !groupingId.equals("")){
            map.put("groupingId", groupingId);
        }
        // Paging fields are added after the filters and are always present.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        LogUtils.i("视频列表"+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/match/getParticipantList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取赛事组别
     * @param matchId 赛事id
     * @param listBeanCallback 回调
     * */
    public static void getGameGroup(String matchId, HttpListBeanCallback listBeanCallback) {
        // With a null matchId nothing is put, and the request goes out with no fields in the map.
        if(matchId!=null){
            map.put("matchId", matchId);
        }

        LogUtils.i("赛事组别 "+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/match/getMatchGrouping")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 是否关注
     * @param followUserId 关注id
     * */
    public static void setIsFollow(String followUserId,HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // followUserId is the user whose follow state is acted on, and it is sent as given.
        map.put("followUserId", followUserId);
        LogUtils.i("视频列表"+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/followUsers")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }



    /**
     * 投票页面数据
     * @param participantId 视频id
     * @param listBeanCallback 回调
     * */
    public static void getVote(String participantId,HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // participantId goes in with no null check.
        map.put("participantId", participantId);

        LogUtils.i("投票页面数据 列表"+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/getVoteData")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 投票人气榜
     * @param matchId 赛事id
     * @param keyword 搜索关键字
     * @param groupingId 组别id
     * @param listBeanCallback 回调
     * */
    public static void SearchVoteList(String matchId,String keyword,String groupingId,HttpListBeanCallback listBeanCallback) {
        // As elsewhere, userId is included only for a logged-in user.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // matchId and keyword are put as given, while groupingId is dropped when null.
        map.put("matchId", matchId);
        if(groupingId!=null){
            map.put("groupingId", groupingId);
        }

        map.put("keyword", keyword);

        LogUtils.i("投票搜索 "+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/popularity")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }



    /**投票**/
    public static void setOtherVote(String participantId,HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // These are the same fields as getVote: an optional userId and participantId.
        map.put("participantId", participantId);

        LogUtils.i("投票 "+ "传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/vote")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**获取他人的个人信息**/
    public static void doAsyncGetMyInfo(String othersUserId, HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // The caller's own id and the viewed user's id travel as separate fields, userId and
        // othersUserId.
        map.put("othersUserId", othersUserId);//别人的 ID

        LogUtils.i("获取他人的个人信息 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/user/getUserIndex")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
    }

    /**金币兑换柚币**/
    public static void doAsyncGetGoldCoin(String exchangeGoldCoin,HttpBeanCallback listBeanCallback) {
        // A logged-out caller sends only the exchange amount.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // The amount to exchange arrives as a string and is sent unchanged.
        map.put("exchangeGoldCoin", exchangeGoldCoin);//金币兑换柚币数量

        LogUtils.i("余额兑换柚币 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/exchangeGoldCoin")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
    }

    /**
     * 获取我的 关注 / 粉丝列表
     * @param pageNum 分页页数
     * @param type "follow" ：关注，"fans"：粉丝
     * @param userId 不传递参数获取我的关注 / 粉丝 传递该参数获取他人的关注 / 粉丝
     * @param listBeanCallback 回调
     * */
    public static void getMyFansList(String pageNum,String type,String userId,HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            // Here the logged-in user goes under myUserId, which leaves the userId key for the
            // other user whose list is wanted. With userId null, no userId field is sent.
            map.put("myUserId", UserUtils.getInstance().getUid());//我的 ID
        }
        // type is sent as given; the doc comment lists "follow" and "fans".
        map.put("type",type);//"follow" ：关注 "fans"：粉丝
        if(userId!=null){
            map.put("userId",userId);//不传递参数获取我的关注 / 粉丝传递该参数获取他人的关注 / 粉丝
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        LogUtils.i("关注 / 粉丝列表 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/appHomePage/followUsersList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取个人信息
     * @param listBeanCallback 回调
     * */
    public static void getUserInfo(HttpBeanCallback listBeanCallback) {
        // When not logged in the map stays empty, and the request carries no user id.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        LogUtils.i("获取个人信息  传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/user/getUser")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
    }

    /**删除消息子项**/
    public static void doDelMsgItem(String userMessageId, HttpBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // userMessageId identifies the message row to delete.
        map.put("userMessageId", userMessageId);//消息表 ID

        LogUtils.i("删除消息  传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/user/delUserMessage")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
    }

    /**
     * 个人视频列表
     * @param tab 0=作品1=动态2=喜欢===个人中心
     */
    public static void getHomeVideo(int tab,int pageNum, HttpBeanCallback listBeanCallback) {
        // userId is optional, as in the other per-user requests.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        // String.valueOf on the String pageSize returns the same text, "10".
        map.put("pageSize", String.valueOf(pageSize));
        // tab picks the path: 0 is the participant list, 1 the dynamic list and 2 the like list.
        // For example, tab 1 with pageNum 3 posts pageNum "3" and pageSize "10" to getDynamiList.
        String url = null;
        if (tab==0){
            url = "/app/user/getParticipantList";
        }else if (tab==1){
            url = "/app/user/getDynamiList";
        }else if (tab==2){
            url = "/app/user/getLikeList";
        }
        LogUtils.i("删除消息  传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example" +url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(MyApplication.getContext())
                    .build().execute(listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared after the try/catch, as in every other method that fills the map.
        map.clear();
    }

}
