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
        return Backend.ok(new JsonObject());
    }

    /** A video with its author's name, its counters and what the viewer did to it. */
    private static JsonObject video(JsonObject state, JsonObject v, String userId) {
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
        return out;
    }

    /** The feed: type 0 = videos of the authors userId follows, otherwise all; newest first, one page. */
    private static JsonObject index(JsonObject state, Map<String, String> p) {
        String userId = p.get("userId");
        if (p.get("type") == null && (p.containsKey("niceId") || p.containsKey("videoId"))) return videoList(state, p);
        boolean followed = "0".equals(p.get("type"));
        JsonArray all = new JsonArray();
        JsonArray videos = state.getAsJsonArray("videos");
        for (int i = videos.size() - 1; i >= 0; i--) {
            JsonObject v = videos.get(i).getAsJsonObject();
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
        JsonArray videos = state.getAsJsonArray("videos");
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
        for (JsonElement e : state.getAsJsonArray("videos")) {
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
        JsonArray videos = state.getAsJsonArray("videos");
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
}
