// Part of the backend stand-in (see Backend): the video paths (feeds, comments, likes, follows).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/appHomePage/index", p -> index(backend.state(), p));
        backend.route("/app/appHomePage/getCommentTemp", p -> comments(backend.state(), p));
        backend.route("/app/appHomePage/saveComment", p -> saveComment(backend.state(), p));
        backend.route("/app/appHomePage/fabulous", p -> toggle(backend.state().getAsJsonArray("videoLikes"), p.get("userId"),
                "participantId", "4".equals(p.get("collectionType")) ? p.get("collectionNum") : p.get("participantId"), "点赞成功", "取消点赞"));
        backend.route("/app/appHomePage/commentFabulous", p -> toggle(backend.state().getAsJsonArray("commentLikes"),
                p.get("userId"), "userCommentId", p.get("userCommentId"), "点赞成功", "取消点赞"));
        backend.route("/app/appHomePage/followUsers", p -> toggle(backend.state().getAsJsonArray("follows"),
                p.get("userId"), "followUserId", p.get("followUserId"), "关注成功", "已取消关注"));
        backend.route("/app/appHomePage/followUsersList", p -> followList(backend.state(), p));
        backend.route("/app/user/getUserIndex", p -> userIndex(backend.state(), p));
        backend.route("/app/user/getParticipantList", p -> works(backend.state(), p, "works"));
        backend.route("/app/user/getDynamiList", p -> works(backend.state(), p, "dynamic"));
        backend.route("/app/user/getLikeList", p -> works(backend.state(), p, "likes"));
        backend.route("/app/banner/videoDetail", p -> videoDetail(backend.state(), p));
        backend.route("/app/appHomePage/giftsList", p -> gifts(backend.state(), p));
        backend.route("/app/appHomePage/reward", p -> reward(backend.state(), p));
        backend.route("/app/appHomePage/getGoldCoin", p -> coinAmounts(backend.state(), p));
        backend.route("/app/appHomePage/exchangeGoldCoin", p -> exchangeCoins(backend.state(), p));
        backend.route("/app/appHomePage/getVoteData", p -> voteData(backend.state(), p));
        backend.route("/app/appHomePage/popularity", p -> popularity(backend.state(), p));
        backend.route("/app/appHomePage/vote", p -> vote(backend.state(), p));
        // /app/user/recharge is the shop's path too: ShopRoutes hands the coin top-up (amountId|rechargeMoney) to coinRecharge
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whether list holds {userId, key: value}. */
    private static boolean has(JsonArray list, String userId, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(userId).equals(str(o, "userId")) && String.valueOf(value).equals(str(o, key))) return true;
        }
        return false;
    }

    private static int count(JsonArray list, String key, String value) {
        int n = 0;
        for (JsonElement e : list) {
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), key))) n++;
        }
        return n;
    }

    /** Adds or removes {userId, key: value}: 200 when added, 201 when removed. */
    private static JsonObject toggle(JsonArray list, String userId, String key, String value, String on, String off) {
        if (userId == null || value == null) return Backend.answer("400", "参数错误", new JsonObject());
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (userId.equals(str(o, "userId")) && value.equals(str(o, key))) {
                list.remove(i);
                return Backend.answer("201", off, new JsonObject());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty(key, value);
        list.add(o);
        return Backend.answer("200", on, new JsonObject());
    }

    /** A video (an entry of "participants") with its author's name, its counters and what the viewer did to it;
     *  the games paths answer entries with it too. */
    static JsonObject video(JsonObject state, JsonObject v, String userId) {
        JsonObject out = v.deepCopy();
        JsonObject author = user(state, str(v, "userId"));
        if (author != null) {
            out.addProperty("userNickname", str(author, "userNickname"));
            out.addProperty("userHeadimg", str(author, "userHeadimg"));
        }
        String id = str(v, "participantId");
        int likes = count(state.getAsJsonArray("videoLikes"), "participantId", id);
        int comments = count(state.getAsJsonArray("comments"), "participantId", id);
        out.addProperty("fabulousNumber", likes);
        out.addProperty("collNum", likes);
        out.addProperty("commentNumber", comments);
        out.addProperty("commNum", comments);
        out.addProperty("isFabulous", has(state.getAsJsonArray("videoLikes"), userId, "participantId", id) ? 1 : 0);
        out.addProperty("isFollow", has(state.getAsJsonArray("follows"), userId, "followUserId", str(v, "userId")) ? 1 : 0);
        out.addProperty("rewardNumber", String.valueOf(count(state.getAsJsonArray("rewards"), "participantId", id)));
        out.addProperty("shareNum", "0");
        out.addProperty("voteNum", String.valueOf(votes(state, id)));
        return out;
    }

    /** The feed: type 0 = videos of the authors userId follows, otherwise all shown ones; newest first, one page. */
    private static JsonObject index(JsonObject state, Map<String, String> p) {
        String userId = p.get("userId");
        if (p.get("type") == null && (p.containsKey("niceId") || p.containsKey("videoId"))) return videoList(state, p);
        boolean followed = "0".equals(p.get("type"));
        JsonArray all = new JsonArray();
        JsonArray videos = state.getAsJsonArray("participants");
        for (int i = videos.size() - 1; i >= 0; i--) {
            JsonObject v = videos.get(i).getAsJsonObject();
            if ("1".equals(str(v, "showType"))) continue;  // hidden entries stay out of the feeds
            if (!followed || has(state.getAsJsonArray("follows"), userId, "followUserId", str(v, "userId"))) {
                all.add(video(state, v, userId));
            }
        }
        return Backend.ok(page(all, p));
    }

    /** The other shape of index: {list:[{videoId, videoUrl, videoImg, videoName, tips, datail}]}, the videos of
     *  class niceId, or videoId first and then the others. */
    private static JsonObject videoList(JsonObject state, Map<String, String> p) {
        String first = p.get("videoId");
        JsonArray all = new JsonArray();
        JsonArray videos = state.getAsJsonArray("participants");
        for (int i = videos.size() - 1; i >= 0; i--) {
            JsonObject v = video(state, videos.get(i).getAsJsonObject(), p.get("userId"));
            if (p.containsKey("niceId") && !p.get("niceId").equals(str(v, "niceId"))) continue;
            JsonObject datail = new JsonObject();
            datail.addProperty("commNum", v.get("commNum").getAsInt());
            datail.addProperty("collNum", v.get("collNum").getAsInt());
            datail.addProperty("isColl", v.get("isFabulous").getAsInt());
            datail.addProperty("videoName", str(v, "participantTitle"));
            JsonObject item = new JsonObject();
            item.addProperty("videoId", str(v, "participantId"));
            item.addProperty("videoUrl", str(v, "matchItem"));
            item.addProperty("videoImg", str(v, "matchItemImg"));
            item.addProperty("videoName", str(v, "participantTitle"));
            item.addProperty("tips", str(v, "participantDesc"));
            item.add("datail", datail);
            if (str(v, "participantId").equals(first)) {
                JsonArray withFirst = new JsonArray();
                withFirst.add(item);
                withFirst.addAll(all);
                all = withFirst;
            } else {
                all.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(all, p));
        return Backend.ok(data);
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int num = Integer.parseInt(p.getOrDefault("pageNum", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject comment(JsonObject state, JsonObject c, String userId) {
        JsonObject out = c.deepCopy();
        String id = str(c, "userCommentId");
        out.addProperty("fabulousCount", count(state.getAsJsonArray("commentLikes"), "userCommentId", id));
        out.addProperty("isFabulous", has(state.getAsJsonArray("commentLikes"), userId, "userCommentId", id) ? 1 : 0);
        return out;
    }

    /** A video's comments (or the replies of parentCommentId), each with its replies under "subordinate". */
    private static JsonObject comments(JsonObject state, Map<String, String> p) {
        String video = p.getOrDefault("participantId", p.get("videoId"));
        if ("0".equals(p.get("pageNum"))) return commentTemp(state, video);
        String parent = p.getOrDefault("parentCommentId", "0");
        String userId = p.get("userId");
        JsonArray top = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!String.valueOf(video).equals(str(c, "participantId")) || !parent.equals(str(c, "parentCommentId"))) continue;
            JsonObject out = comment(state, c, userId);
            JsonArray replies = new JsonArray();
            for (JsonElement r : state.getAsJsonArray("comments")) {
                if (str(c, "userCommentId").equals(str(r.getAsJsonObject(), "parentCommentId"))) {
                    replies.add(comment(state, r.getAsJsonObject(), userId));
                }
            }
            out.add("subordinate", replies);
            top.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("commentList", page(top, p));
        return Backend.ok(data);
    }

    /** The detail page's shape (it asks pageNum 0): data is the list itself, all comments and replies in order. */
    private static JsonObject commentTemp(JsonObject state, String video) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!String.valueOf(video).equals(str(c, "participantId"))) continue;
            JsonObject out = c.deepCopy();
            out.addProperty("commentId", str(c, "userCommentId"));
            list.add(out);
        }
        return Backend.ok(list);
    }

    /** A video's detail page: the video, its counts, whether userId collected it (collectionType 4), recommended goods. */
    private static JsonObject videoDetail(JsonObject state, Map<String, String> p) {
        JsonObject v = null;
        for (JsonElement e : state.getAsJsonArray("participants")) {
            if (e.getAsJsonObject().get("participantId").getAsString().equals(p.get("videoId"))) v = e.getAsJsonObject();
        }
        if (v == null) return Backend.answer("400", "视频不存在", new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("videoId", str(v, "participantId"));
        out.addProperty("videoName", str(v, "participantTitle"));
        out.addProperty("tips", str(v, "participantDesc"));
        out.addProperty("videoUrl", str(v, "matchItem"));
        out.addProperty("userNickname", nickname(state, str(v, "userId")));
        JsonArray collections = state.has("collections") ? state.getAsJsonArray("collections") : new JsonArray();
        int coll = 0;
        boolean mine = false;
        for (JsonElement e : collections) {
            JsonObject c = e.getAsJsonObject();
            if (!"4".equals(str(c, "collectionType")) || !str(v, "participantId").equals(str(c, "collectionNum"))) continue;
            coll++;
            mine |= String.valueOf(str(c, "userId")).equals(p.get("userId"));
        }
        out.addProperty("collNum", String.valueOf(coll));
        out.addProperty("commNum", String.valueOf(count(state.getAsJsonArray("comments"), "participantId", str(v, "participantId"))));
        out.addProperty("isColl", mine ? "1" : "0");
        JsonArray goods = new JsonArray();
        if (state.has("goods")) {
            for (JsonElement e : state.getAsJsonArray("goods")) {
                if (goods.size() == 4) break;
                JsonObject g = new JsonObject();
                for (String k : new String[]{"goods_id", "goods_img", "goods_name", "goods_price", "hospital_name"}) g.add(k, e.getAsJsonObject().get(k));
                goods.add(g);
            }
        }
        out.add("goodsList", goods);
        return Backend.ok(out);
    }

    /** A comment on a video, or a reply to one (parentCommentId|commentId); empty text is refused. */
    private static JsonObject saveComment(JsonObject state, Map<String, String> p) {
        String video = p.getOrDefault("participantId", p.get("videoId"));
        String text = p.getOrDefault("comment", p.get("commentContent"));
        String parent = p.getOrDefault("parentCommentId", p.getOrDefault("commentId", "0"));
        if (p.get("userId") == null) return Backend.answer("401", "请先登录", new JsonObject());
        if (text == null || text.trim().isEmpty()) return Backend.answer("400", "评论内容不能为空", new JsonObject());
        JsonArray list = state.getAsJsonArray("comments");
        int id = 1;
        for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("userCommentId").getAsInt() + 1);
        JsonObject c = new JsonObject();
        c.addProperty("userCommentId", id);
        c.addProperty("participantId", video);
        c.addProperty("userId", p.get("userId"));
        c.addProperty("userNickname", nickname(state, p.get("userId")));
        c.addProperty("commentContent", text);
        c.addProperty("parentCommentId", Integer.parseInt(parent));
        list.add(c);
        JsonObject data = new JsonObject();
        data.addProperty("userCommentId", id);
        return Backend.answer("200", "评论成功", data);
    }

    /** The user's record in "users" (the mine area's), or null. */
    private static JsonObject user(JsonObject state, String userId) {
        if (state.has("users")) {
            for (JsonElement e : state.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nickname(JsonObject state, String userId) {
        JsonObject u = user(state, userId);
        return u != null ? str(u, "userNickname") : "用户" + userId;
    }

    /** Fans (type "fans"/"0": who follows userId) or follows ("follow"/"1"), of userId or else of myUserId. */
    private static JsonObject followList(JsonObject state, Map<String, String> p) {
        String me = p.get("myUserId");
        String of = p.getOrDefault("userId", me);
        boolean fans = "fans".equals(p.get("type")) || "0".equals(p.get("type"));
        JsonArray follows = state.getAsJsonArray("follows");
        JsonArray all = new JsonArray();
        for (JsonElement e : follows) {
            JsonObject f = e.getAsJsonObject();
            if (!String.valueOf(of).equals(str(f, fans ? "followUserId" : "userId"))) continue;
            String other = str(f, fans ? "userId" : "followUserId");
            JsonObject item = new JsonObject();
            item.addProperty("userId", other);
            item.addProperty("userNickname", nickname(state, other));
            JsonObject u = user(state, other);
            item.addProperty("userHeadimg", u == null ? "" : str(u, "userHeadimg"));
            item.addProperty("isFollowUsers", has(follows, of, "followUserId", other) ? "1" : "0");  // the list's owner follows them
            item.addProperty("myIsFollowUsers", has(follows, me, "followUserId", other) ? "1" : "0");  // I follow them
            all.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(all, p));
        return Backend.ok(data);
    }

    /** Another user's page: their record with counts, and whether userId follows them. */
    private static JsonObject userIndex(JsonObject state, Map<String, String> p) {
        String other = p.get("othersUserId");
        JsonObject u = user(state, other);
        if (u == null) return Backend.answer("400", "用户不存在", new JsonObject());
        JsonObject out = u.deepCopy();
        out.remove("userPass");
        JsonArray follows = state.getAsJsonArray("follows");
        out.addProperty("fensiCount", String.valueOf(count(follows, "followUserId", other)));
        out.addProperty("guanzhuCount", String.valueOf(count(follows, "userId", other)));
        out.addProperty("participantCount", String.valueOf(mine(state, other, "works").size()));
        out.addProperty("dynamicCount", String.valueOf(mine(state, other, "dynamic").size()));
        out.addProperty("likeCount", String.valueOf(mine(state, other, "likes").size()));
        int fabulous = 0;
        for (JsonElement v : mine(state, other, "works")) fabulous += v.getAsJsonObject().get("fabulousNumber").getAsInt();
        out.addProperty("fabulousCount", String.valueOf(fabulous));
        out.addProperty("isFollow", has(follows, p.get("userId"), "followUserId", other) ? "1" : "0");
        return Backend.ok(out);
    }

    /** A user's works (their videos), dynamic (the same, newest first) or likes (videos they liked). */
    private static JsonArray mine(JsonObject state, String userId, String kind) {
        JsonArray out = new JsonArray();
        JsonArray videos = state.getAsJsonArray("participants");
        for (int i = videos.size() - 1; i >= 0; i--) {
            JsonObject v = videos.get(i).getAsJsonObject();
            boolean in = kind.equals("likes") ? has(state.getAsJsonArray("videoLikes"), userId, "participantId", str(v, "participantId"))
                    : userId.equals(str(v, "userId"));
            if (in) out.add(video(state, v, userId));
        }
        return out;
    }

    private static JsonObject works(JsonObject state, Map<String, String> p, String kind) {
        String userId = p.getOrDefault("otherUserId", p.getOrDefault("othersUserId", p.get("userId")));
        return Backend.ok(page(mine(state, String.valueOf(userId), kind), p));
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static long coins(JsonObject user) {
        return Long.parseLong(str(user, "goldCoin"));
    }

    /** The gifts and the user's 柚币. */
    private static JsonObject gifts(JsonObject state, Map<String, String> p) {
        JsonObject u = user(state, p.get("userId"));
        JsonObject data = new JsonObject();
        data.addProperty("goldCoin", u == null ? "0" : str(u, "goldCoin"));
        data.add("giftsList", state.getAsJsonArray("gifts").deepCopy());
        return Backend.ok(data);
    }

    /** A gift to a video: its price in 柚币 leaves the user's goldCoin; 401 when they have too few. */
    private static JsonObject reward(JsonObject state, Map<String, String> p) {
        JsonObject u = user(state, p.get("userId"));
        JsonObject gift = find(state.getAsJsonArray("gifts"), "giftId", p.get("giftId"));
        if (u == null || gift == null || find(state.getAsJsonArray("participants"), "participantId", p.get("participantId")) == null) {
            return Backend.answer("400", "参数错误", new JsonObject());
        }
        long price = Long.parseLong(str(gift, "goldCoin"));
        if (coins(u) < price) return Backend.answer("401", "柚币不足,请充值", new JsonObject());
        u.addProperty("goldCoin", String.valueOf(coins(u) - price));
        JsonObject r = new JsonObject();
        r.addProperty("userId", p.get("userId"));
        r.addProperty("participantId", p.get("participantId"));
        r.addProperty("giftId", p.get("giftId"));
        state.getAsJsonArray("rewards").add(r);
        return Backend.answer("200", "打赏成功", new JsonObject());
    }

    /** 柚币 per yuan, from the first top-up package. */
    private static long rate(JsonObject state) {
        JsonObject first = state.getAsJsonArray("coinAmounts").get(0).getAsJsonObject();
        return Long.parseLong(str(first, "goldCoin")) / Long.parseLong(str(first, "faceValue"));
    }

    /** The top-up packages, the user's balance and the 柚币 the balance can buy. */
    private static JsonObject coinAmounts(JsonObject state, Map<String, String> p) {
        JsonObject u = user(state, p.get("userId"));
        if (u == null) return Backend.answer("400", "请先登录", new JsonObject());
        JsonObject data = new JsonObject();
        data.addProperty("userMoney", str(u, "userMoney"));
        data.addProperty("goldCoin", str(u, "goldCoin"));
        data.addProperty("exchangeGoldCoin", String.valueOf((long) Double.parseDouble(str(u, "userMoney")) * rate(state)));
        data.add("list", state.getAsJsonArray("coinAmounts").deepCopy());
        return Backend.ok(data);
    }

    /** Balance to 柚币: exchangeGoldCoin 柚币 cost exchangeGoldCoin / rate yuan. */
    private static JsonObject exchangeCoins(JsonObject state, Map<String, String> p) {
        JsonObject u = user(state, p.get("userId"));
        long n = Long.parseLong(p.getOrDefault("exchangeGoldCoin", "0"));
        double cost = (double) n / rate(state);
        double money = Double.parseDouble(str(u, "userMoney"));
        if (n <= 0 || cost > money) return Backend.answer("400", "余额不足", new JsonObject());
        u.addProperty("userMoney", String.format("%.2f", money - cost));
        u.addProperty("goldCoin", String.valueOf(coins(u) + n));
        return Backend.answer("200", "兑换成功", new JsonObject());
    }

    /** A 柚币 top-up: kept unpaid (no payment ever confirms it); payType 0 is WeChat, 1 Alipay. */
    static JsonObject coinRecharge(JsonObject state, Map<String, String> p) {
        JsonObject amount = find(state.getAsJsonArray("coinAmounts"), "amountId", p.get("amountId"));
        String money = amount != null ? str(amount, "faceValue") : p.get("rechargeMoney");
        if (user(state, p.get("userId")) == null || money == null) return Backend.answer("400", "参数错误", new JsonObject());
        JsonArray list = state.getAsJsonArray("coinRecharges");
        JsonObject r = new JsonObject();
        r.addProperty("rechargeId", String.valueOf(list.size() + 1));
        r.addProperty("userId", p.get("userId"));
        r.addProperty("faceValue", money);
        r.addProperty("goldCoin", String.valueOf((long) (Double.parseDouble(money) * rate(state))));
        r.addProperty("payType", p.get("payType"));
        r.addProperty("paid", false);
        list.add(r);
        JsonObject data = new JsonObject();
        if ("0".equals(p.get("payType"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + r.get("rechargeId").getAsString());
            wx.addProperty("noncestr", "n" + r.get("rechargeId").getAsString());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "SIGN");
            data.add("appPayJson", wx);
        } else {
            data.addProperty("orderString", "out_trade_no=CR" + r.get("rechargeId").getAsString() + "&total_amount=" + money);
        }
        return Backend.ok(data);
    }

    private static int votes(JsonObject state, String participantId) {
        return count(state.getAsJsonArray("votes"), "participantId", participantId);
    }

    /** An entry of the games area's "participants" with its votes, rank in its group and whether userId may still
     *  vote for it (isVote 1, as TextViewListAdapter enables its button; 0 once voted). */
    private static JsonObject entry(JsonObject state, JsonObject e, String userId) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"participantId", "userNickname", "userHeadimg"}) out.addProperty(k, str(e, k));
        int mine = votes(state, str(e, "participantId"));
        int rank = 1;
        for (JsonElement o : state.getAsJsonArray("participants")) {
            JsonObject other = o.getAsJsonObject();
            if (str(e, "groupingId").equals(str(other, "groupingId")) && votes(state, str(other, "participantId")) > mine) rank++;
        }
        out.addProperty("voteNum", String.valueOf(mine));
        out.addProperty("rank", String.valueOf(rank));
        out.addProperty("isVote", has(state.getAsJsonArray("votes"), userId, "participantId", str(e, "participantId")) ? 0 : 1);
        return out;
    }

    /** The vote page of an entry: the entry, its match and the entries of its group; 400 when there is no such entry. */
    private static JsonObject voteData(JsonObject state, Map<String, String> p) {
        JsonObject e = find(state.getAsJsonArray("participants"), "participantId", p.get("participantId"));
        if (e == null) return Backend.answer("400", "作品不存在", new JsonObject());
        JsonObject data = entry(state, e, p.get("userId"));
        JsonObject match = find(state.getAsJsonArray("matches"), "matchId", str(e, "matchId"));
        data.addProperty("matchId", str(e, "matchId"));
        data.addProperty("groupingId", str(e, "groupingId"));
        data.addProperty("matchName", match == null ? "" : str(match, "matchName"));
        data.addProperty("matchRule", match == null ? "" : str(match, "matchRule"));
        data.addProperty("participantDesc", str(e, "participantTitle"));
        JsonArray group = new JsonArray();
        for (JsonElement o : state.getAsJsonArray("participants")) {
            if (str(e, "groupingId").equals(str(o.getAsJsonObject(), "groupingId"))) group.add(entry(state, o.getAsJsonObject(), p.get("userId")));
        }
        data.add("participants", group);
        return Backend.ok(data);
    }

    /** The entries of a match (and group) whose author or title holds keyword. */
    private static JsonObject popularity(JsonObject state, Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "");
        JsonArray found = new JsonArray();
        for (JsonElement o : state.getAsJsonArray("participants")) {
            JsonObject e = o.getAsJsonObject();
            if (!String.valueOf(p.get("matchId")).equals(str(e, "matchId"))) continue;
            if (p.get("groupingId") != null && !p.get("groupingId").equals(str(e, "groupingId"))) continue;
            if (str(e, "userNickname").contains(keyword) || str(e, "participantTitle").contains(keyword)) found.add(entry(state, e, p.get("userId")));
        }
        return Backend.ok(found);
    }

    /** One vote per user and entry. */
    private static JsonObject vote(JsonObject state, Map<String, String> p) {
        if (find(state.getAsJsonArray("participants"), "participantId", p.get("participantId")) == null) {
            return Backend.answer("400", "作品不存在", new JsonObject());
        }
        if (p.get("userId") == null) return Backend.answer("400", "请先登录", new JsonObject());
        if (has(state.getAsJsonArray("votes"), p.get("userId"), "participantId", p.get("participantId"))) {
            return Backend.answer("400", "您已经投过票了", new JsonObject());
        }
        JsonObject v = new JsonObject();
        v.addProperty("userId", p.get("userId"));
        v.addProperty("participantId", p.get("participantId"));
        state.getAsJsonArray("votes").add(v);
        return Backend.answer("200", "投票成功", new JsonObject());
    }
}
