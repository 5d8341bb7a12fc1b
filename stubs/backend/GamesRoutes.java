// Part of the backend stand-in (see Backend): the games paths (matches, their groups and entries, uploads and releases).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GamesRoutes {
    private GamesRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/match/matchIndex", p -> matchIndex(backend.state()));
        backend.route("/app/match/getParticipantList", p -> participantList(backend.state(), p));
        backend.route("/app/match/getMatchList", p -> matchList(backend.state(), p));
        backend.route("/app/match/getMatchRankingList", p -> ranking(backend.state()));
        backend.route("/app/match/matchDetail", p -> matchDetail(backend.state(), p));
        backend.route("/app/match/getMatchGrouping", p -> grouping(backend.state(), p));
        backend.route("/app/match/checkMatch", p -> checkMatch(backend.state(), p));
        backend.route("/app/genericClass/uploadVideo", p -> uploadVideo(p));
        backend.route("/app/user/release", p -> release(backend.state(), p));
    }

    /** The games tab: banners, recommended banners and match types. */
    private static JsonObject matchIndex(JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("banners", state.getAsJsonArray("matchBanners").deepCopy());
        data.add("recommendBanners", state.getAsJsonArray("matchRecommends").deepCopy());
        data.add("matchTypes", state.getAsJsonArray("matchTypes").deepCopy());
        return Backend.ok(data);
    }

    /** Entries filtered by participantId, title (contains), matchId, groupingId, matchTypeId; hidden ones only for their owner. */
    private static JsonObject participantList(JsonObject state, Map<String, String> p) {
        if ("1".equals(p.get("isSeckill"))) {
            return Backend.ok(page(list(state.getAsJsonArray("seckillGoods")), p));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : list(state.getAsJsonArray("participants"))) {
            JsonObject match = find(state.getAsJsonArray("matches"), "matchId", str(entry, "matchId"));
            if (is(p, "participantId", str(entry, "participantId")) && is(p, "matchId", str(entry, "matchId"))
                    && is(p, "groupingId", str(entry, "groupingId"))
                    && is(p, "matchTypeId", match == null ? null : str(match, "matchTypeId"))
                    && (p.get("participantTitle") == null || str(entry, "participantTitle").contains(p.get("participantTitle")))
                    && (!"1".equals(str(entry, "showType")) || str(entry, "userId").equals(p.get("userId")))) {
                found.add(0, VideoRoutes.video(state, entry, p.get("userId")));  // newest first
            }
        }
        return Backend.ok(page(found, p));
    }

    /** Whether userId has an entry in the match. */
    private static boolean entered(JsonObject state, JsonObject match, String userId) {
        for (JsonObject entry : list(state.getAsJsonArray("participants"))) {
            if (str(entry, "matchId").equals(str(match, "matchId")) && userId.equals(str(entry, "userId"))) return true;
        }
        return false;
    }

    /** Matches whose name contains matchName (or, for a userId, those the user entered), with their entry counts. */
    private static JsonObject matchList(JsonObject state, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject match : list(state.getAsJsonArray("matches"))) {
            if ((p.get("matchName") == null || str(match, "matchName").contains(p.get("matchName")))
                    && (p.get("userId") == null || entered(state, match, p.get("userId")))) {
                JsonObject item = withCounts(state, match);
                item.remove("headerImgs");  // a list item has no heads (GameSearchListBean.headerImgs is a string)
                item.remove("grouping");
                found.add(item);
            }
        }
        return Backend.ok(page(found, p));
    }

    /** The hot searches: matches by entry count, most first. */
    private static JsonObject ranking(JsonObject state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject match : list(state.getAsJsonArray("matches"))) {
            found.add(withCounts(state, match));
        }
        found.sort((a, b) -> Integer.parseInt(str(b, "count")) - Integer.parseInt(str(a, "count")));
        JsonArray data = new JsonArray();
        for (JsonObject match : found) {
            JsonObject hot = new JsonObject();
            for (String key : new String[]{"matchId", "matchImg", "matchName", "count"}) {
                hot.add(key, match.get(key));
            }
            data.add(hot);
        }
        return Backend.ok(data);
    }

    private static JsonObject matchDetail(JsonObject state, Map<String, String> p) {
        JsonObject match = find(state.getAsJsonArray("matches"), "matchId", p.get("matchId"));
        if (match == null) {
            return Backend.answer("400", "赛事不存在", new JsonObject());
        }
        return Backend.ok(withCounts(state, match));
    }

    private static JsonObject grouping(JsonObject state, Map<String, String> p) {
        JsonObject match = find(state.getAsJsonArray("matches"), "matchId", p.get("matchId"));
        return Backend.ok(match == null ? new JsonArray() : withCounts(state, match).get("grouping"));
    }

    /** May this user enter this group: logged in, match open, group known and not full, not entered yet. */
    private static JsonObject checkMatch(JsonObject state, Map<String, String> p) {
        JsonObject match = find(state.getAsJsonArray("matches"), "matchId", p.get("matchId"));
        if (p.get("userId") == null) {
            return Backend.answer("400", "请先登录", new JsonObject());
        }
        if (match == null || !"0".equals(str(match, "state"))) {
            return Backend.answer("400", "赛事不在报名时间内", new JsonObject());
        }
        JsonObject group = find(withCounts(state, match).getAsJsonArray("grouping"), "groupingId", p.get("groupingId"));
        if (group == null) {
            return Backend.answer("400", "组别不存在", new JsonObject());
        }
        for (JsonObject entry : list(state.getAsJsonArray("participants"))) {
            if (str(entry, "matchId").equals(p.get("matchId")) && str(entry, "userId").equals(p.get("userId"))) {
                return Backend.answer("400", "您已参加过该赛事", new JsonObject());
            }
        }
        if (group.get("number").getAsInt() >= group.get("groupingPeople").getAsInt()) {
            return Backend.answer("400", "该组别人数已满", new JsonObject());
        }
        return Backend.ok(new JsonObject());
    }

    /** The stored file (Backend keeps multipart files under /upload/...): its URL as MineData.videos. */
    private static JsonObject uploadVideo(Map<String, String> p) {
        String path = p.get("videoImgFile");
        if (path == null || !path.startsWith("/upload/")) {
            return Backend.answer("400", "请选择视频", new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("videos", "http://www.video-app.example" + path);
        return Backend.ok(data);
    }

    /** A new entry of the user: into the match and group when given, else a plain work. */
    private static JsonObject release(JsonObject state, Map<String, String> p) {
        if (p.get("userId") == null || p.get("matchItem") == null) {
            return Backend.answer("400", "参数错误", new JsonObject());
        }
        JsonArray entries = state.getAsJsonArray("participants");
        JsonObject entry = new JsonObject();
        entry.addProperty("participantId", String.valueOf(1000 + entries.size()));
        entry.addProperty("userId", p.get("userId"));
        JsonObject user = state.has("users") ? find(state.getAsJsonArray("users"), "userId", p.get("userId")) : null;
        entry.addProperty("userNickname", user != null && user.has("userNickname") ? str(user, "userNickname") : "用户" + p.get("userId"));
        entry.addProperty("userHeadimg", user != null && user.has("userHeadimg") ? str(user, "userHeadimg") : "");
        entry.addProperty("matchItem", p.get("matchItem"));
        entry.addProperty("matchItemImg", "");
        entry.addProperty("participantTitle", p.get("participantTitle"));
        entry.addProperty("showType", p.getOrDefault("showType", "0"));
        entry.addProperty("matchId", p.get("matchId"));
        entry.addProperty("groupingId", p.get("groupingId"));
        entry.addProperty("fabulousNumber", 0);
        entry.addProperty("commentNumber", 0);
        entries.add(entry);
        return Backend.answer("200", "发布成功", new JsonObject());
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** A copy of the match with count, each group's number and the heads of its latest entrants. */
    private static JsonObject withCounts(JsonObject state, JsonObject match) {
        JsonObject copy = match.deepCopy();
        int count = 0;
        JsonArray heads = new JsonArray();
        for (JsonObject entry : list(state.getAsJsonArray("participants"))) {
            if (str(entry, "matchId").equals(str(match, "matchId"))) {
                count++;
                if (heads.size() < 5) {
                    heads.add(str(entry, "userHeadimg"));
                }
                JsonObject group = find(copy.getAsJsonArray("grouping"), "groupingId", str(entry, "groupingId"));
                if (group != null) {
                    group.addProperty("number", group.get("number").getAsInt() + 1);
                }
            }
        }
        copy.addProperty("count", String.valueOf(count));
        copy.add("headerImgs", heads);
        return copy;
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> p) {
        int num = Integer.parseInt(p.getOrDefault("pageNum", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JsonArray data = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            data.add(all.get(i).deepCopy());
        }
        return data;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** No filter given, or the value matches it. */
    private static boolean is(Map<String, String> p, String key, String value) {
        return p.get(key) == null || p.get(key).isEmpty() || p.get(key).equals(value);
    }
}
