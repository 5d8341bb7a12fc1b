// Part of the backend stand-in (see Backend): the wallet paths.
package backend;

import static backend.Backend.answer;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/user/getUserBill", p -> ok(months(backend, "bills", p)));
        // 补贴明细: 现金 (type 0) 或现金券 (type 1), 与账单同样分组
        backend.route("/app/user/getUserSubsidy", p -> ok(months(backend, "subsidies", p)));
        // 现金券合计 (未使用 = 冻结 0 + 可用 1, 已使用 2), 补贴合计, 补贴规则
        backend.route("/app/user/getUserCashCoupon", p -> {
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (JsonElement e : backend.state().getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals(p.get("userId"))) {
                    int state = c.get("cash_coupon_state").getAsInt();
                    sums[state] = sums[state].add(new BigDecimal(c.get("cash_coupon_money").getAsString()));
                }
            }
            BigDecimal[] subsidies = {BigDecimal.ZERO, BigDecimal.ZERO};
            for (JsonElement e : backend.state().getAsJsonArray("subsidies")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("userId").getAsString().equals(p.get("userId"))) {
                    int type = b.get("cash_coupon_type").getAsInt();
                    subsidies[type] = subsidies[type].add(new BigDecimal(b.get("cash_coupon_money").getAsString()));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("userCoupon", money(sums[1]));
            data.addProperty("userCouponFrozen", money(sums[0]));
            data.addProperty("sumCouponAlreadyUsed", money(sums[0].add(sums[1])));
            data.addProperty("sumCouponConsumption", money(sums[2]));
            data.addProperty("sumCash", money(subsidies[0]));
            data.addProperty("sumCoupon", money(subsidies[1]));
            data.add("ObtainSubsidies", config(backend, "OBTAIN_SUBSIDIES"));
            data.add("Effect", config(backend, "EFFECT"));
            return ok(data);
        });
        // 现金券列表: type 0 未使用 (状态 0 冻结, 1 可用), 1 已使用 (状态 2)
        backend.route("/app/user/getUserCashCouponList", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : backend.state().getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                boolean used = "2".equals(c.get("cash_coupon_state").getAsString());
                if (c.get("userId").getAsString().equals(p.get("userId")) && used == "1".equals(p.get("type"))) {
                    list.add(c.deepCopy());
                }
            }
            return ok(list);
        });
        backend.route("/app/user/getUserAccountSystemInfo", p -> {
            JsonObject data = new JsonObject();
            data.add("cashAmounts", backend.state().get("cashAmounts").deepCopy());
            data.add("cashExplanins", config(backend, "CASH_EXPLANIN"));
            return ok(data);
        });
        backend.route("/app/user/getUserAccount", p -> {
            JsonObject account = null;
            for (JsonElement e : backend.state().getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("userId").getAsString().equals(p.get("userId")) && a.get("bankType").getAsString().equals(p.get("bankType"))) {
                    account = a.deepCopy();
                }
            }
            if (account == null) {
                account = new JsonObject();
            }
            account.add("cashExplanins", config(backend, "CASH_EXPLANIN"));
            return ok(account);
        });
        // 绑定 (或换绑) 账户: 同一用户同一方式只留一个
        backend.route("/app/user/saveUserAccount", p -> {
            JsonArray accounts = backend.state().getAsJsonArray("accounts");
            for (int i = accounts.size() - 1; i >= 0; i--) {
                JsonObject a = accounts.get(i).getAsJsonObject();
                if (a.get("userId").getAsString().equals(p.get("userId")) && a.get("bankType").getAsString().equals(p.get("bankType"))) {
                    accounts.remove(i);
                }
            }
            JsonObject account = new JsonObject();
            account.addProperty("accountId", "A" + next(backend));
            for (String key : new String[]{"userId", "userName", "userAccount", "bankType"}) {
                account.addProperty(key, p.get(key));
            }
            accounts.add(account);
            return ok(account.deepCopy());
        });
        // 提现: 金额须大于 0 且不超过余额; 余额减少, 记入提现记录和余额明细
        backend.route("/app/user/saveUsercash", p -> {
            JsonObject account = find(backend, "accounts", "accountId", p.get("accountId"));
            if (account == null || !account.get("userId").getAsString().equals(p.get("userId"))) {
                return answer("400", "提现账户不存在", new JsonObject());
            }
            JsonObject wallet = find(backend, "users", "userId", p.get("userId"));
            BigDecimal money;
            try {
                money = new BigDecimal(p.get("cashMoney"));
            } catch (RuntimeException e) {
                return answer("400", "提现金额有误", new JsonObject());
            }
            BigDecimal balance = new BigDecimal(wallet.get("userMoney").getAsString());
            if (money.signum() <= 0) {
                return answer("400", "提现金额有误", new JsonObject());
            }
            if (money.compareTo(balance) > 0) {
                return answer("400", "余额不足", new JsonObject());
            }
            wallet.addProperty("userMoney", money(balance.subtract(money)));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            int n = next(backend);
            JsonObject cash = new JsonObject();
            cash.addProperty("cashId", "C" + n);
            cash.addProperty("userId", p.get("userId"));
            cash.addProperty("cashMoney", money.toPlainString());
            cash.addProperty("cashState", "1");
            cash.addProperty("cashType", account.get("bankType").getAsString());
            cash.addProperty("user_name", account.get("userName").getAsString());
            cash.addProperty("insertTime", now);
            backend.state().getAsJsonArray("cashes").add(cash);
            JsonObject bill = new JsonObject();
            bill.addProperty("userId", p.get("userId"));
            bill.addProperty("cash_coupon_id", "B" + n);
            bill.addProperty("cash_coupon_type", "0");
            bill.addProperty("cash_coupon_state", "2");
            bill.addProperty("cash_coupon_money", money.toPlainString());
            bill.addProperty("cash_coupon_name", "提现");
            bill.addProperty("goods_name", "提现到" + account.get("userName").getAsString());
            bill.addProperty("order_num", "C" + n);
            bill.addProperty("day", now.substring(0, 10));
            bill.addProperty("date", now.substring(11));
            backend.state().getAsJsonArray("bills").add(bill);
            return ok(new JsonObject());
        });
        backend.route("/app/user/getUsercashList", p -> {
            JsonArray list = new JsonArray();
            JsonArray cashes = backend.state().getAsJsonArray("cashes");
            for (int i = cashes.size() - 1; i >= 0; i--) {
                if (cashes.get(i).getAsJsonObject().get("userId").getAsString().equals(p.get("userId"))) {
                    list.add(cashes.get(i).deepCopy());
                }
            }
            return ok(list);
        });
        // 收藏 (collections: userId, collectionType 0 商品 / 1 兑换商品 / 4 视频, collectionNum), 筛选 "1" 商品, "0" 视频
        backend.route("/app/user/getNewUsercollections", p -> {
            JsonObject data = new JsonObject();
            JsonArray records = new JsonArray();
            int goods = 0;
            int videos = 0;
            JsonArray list = backend.state().getAsJsonArray("collections");
            for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                JsonObject c = list.get(i).getAsJsonObject();
                String type = c.get("collectionType").getAsString();
                JsonObject item = item(backend, "4".equals(type) ? "0" : "0".equals(type) ? "1" : "2", c.get("collectionNum").getAsString());
                if (!c.get("userId").getAsString().equals(p.get("userId")) || item == null) {
                    continue;
                }
                boolean video = "4".equals(type);
                if (video) {
                    videos++;
                } else {
                    goods++;
                }
                String filter = p.getOrDefault("collectionType", "");
                if (filter.isEmpty() || filter.equals(video ? "0" : "1")) {
                    item.addProperty("collectionId", type + "-" + c.get("collectionNum").getAsString());
                    item.addProperty("collectionType", type);
                    records.add(item);
                }
            }
            data.addProperty("goodsCount", String.valueOf(goods));
            data.addProperty("videoCount", String.valueOf(videos));
            data.add("records", records);
            return ok(data);
        });
        // 取消收藏: 一条 (collectionId), 或不传 id 时清空 (按筛选)
        backend.route("/app/user/delNewUsercollection", p -> {
            JsonArray list = backend.state().getAsJsonArray("collections");
            for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                JsonObject c = list.get(i).getAsJsonObject();
                String type = c.get("collectionType").getAsString();
                String id = type + "-" + c.get("collectionNum").getAsString();
                String filter = p.getOrDefault("collectionType", "");
                boolean inFilter = filter.isEmpty() || filter.equals("4".equals(type) ? "0" : "1");
                if (c.get("userId").getAsString().equals(p.get("userId"))
                        && (id.equals(p.get("collectionId")) || p.getOrDefault("collectionId", "").isEmpty() && inFilter)) {
                    list.remove(i);
                }
            }
            return ok(new JsonObject());
        });
        // 浏览记录 (browseRecords: userId, toType 0 视频 / 1 商品 / 2 兑换商品, toId), 每样只列最近一次
        backend.route("/app/user/getBrowseRecord", p -> {
            JsonObject data = new JsonObject();
            JsonArray records = new JsonArray();
            Set<String> seen = new HashSet<>();
            int goods = 0;
            int videos = 0;
            JsonArray list = backend.state().getAsJsonArray("browseRecords");
            for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                JsonObject r = list.get(i).getAsJsonObject();
                String type = r.get("toType").getAsString();
                String id = type + "-" + r.get("toId").getAsString();
                JsonObject item = item(backend, type, r.get("toId").getAsString());
                if (!r.get("userId").getAsString().equals(p.get("userId")) || item == null || !seen.add(id)) {
                    continue;
                }
                if ("0".equals(type)) {
                    videos++;
                } else {
                    goods++;
                }
                String filter = p.getOrDefault("toType", "");
                if (filter.isEmpty() || filter.equals("0".equals(type) ? "0" : "1")) {
                    item.addProperty("browseRecordId", id);
                    item.addProperty("toType", type);
                    records.add(item);
                }
            }
            data.addProperty("goodsCount", String.valueOf(goods));
            data.addProperty("videoCount", String.valueOf(videos));
            data.add("records", records);
            return ok(data);
        });
        // 删除一条浏览记录 (browseRecordId), 或不传 id 时清空 (按 toType)
        backend.route("/app/user/delBrowseRecord", p -> {
            JsonArray list = backend.state().getAsJsonArray("browseRecords");
            for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                JsonObject r = list.get(i).getAsJsonObject();
                String type = r.get("toType").getAsString();
                String filter = p.getOrDefault("toType", "");
                boolean inFilter = filter.isEmpty() || filter.equals("0".equals(type) ? "0" : "1");
                if (r.get("userId").getAsString().equals(p.get("userId"))
                        && ((type + "-" + r.get("toId").getAsString()).equals(p.get("browseRecordId"))
                        || p.getOrDefault("browseRecordId", "").isEmpty() && inFilter)) {
                    list.remove(i);
                }
            }
            return ok(new JsonObject());
        });
        // 支付宝授权: 授权串给 AuthTask, 授权码换支付宝用户
        backend.route("/app/user/getAliStr", p -> {
            JsonObject data = new JsonObject();
            data.addProperty("aliStr", "apiname=com.alipay.account.auth&app_id=demeanor&target_id=" + p.get("userId"));
            return ok(data);
        });
        backend.route("/app/user/getAliUser", p -> {
            JsonObject user = find(backend, "aliUsers", "authCode", p.get("authCode"));
            return user == null ? answer("400", "授权码无效", new JsonObject()) : ok(user.deepCopy());
        });
    }

    /** The user's records of one type (newest first), grouped by month: {CashCoupons: [{time, newCashCouponItem}]}. */
    private static JsonObject months(Backend backend, String key, Map<String, String> p) {
        JsonArray months = new JsonArray();
        JsonObject month = null;
        JsonArray bills = backend.state().getAsJsonArray(key);
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject bill = bills.get(i).getAsJsonObject();
            // billState: "" 全部, "0" 收入 (状态 0/1), "1" 支出 (状态 2)
            String state = "2".equals(bill.get("cash_coupon_state").getAsString()) ? "1" : "0";
            String filter = p.getOrDefault("billState", "");
            if (!bill.get("userId").getAsString().equals(p.get("userId"))
                    || !bill.get("cash_coupon_type").getAsString().equals(p.get("type"))
                    || !filter.isEmpty() && !filter.equals(state)) {
                continue;
            }
            String time = bill.get("day").getAsString().substring(0, 7);
            if (month == null || !month.get("time").getAsString().equals(time)) {
                month = new JsonObject();
                month.addProperty("time", time);
                month.add("newCashCouponItem", new JsonArray());
                months.add(month);
            }
            month.getAsJsonArray("newCashCouponItem").add(bill.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("CashCoupons", months);
        return data;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2).toPlainString();
    }

    /** What a collection or browse record shows: type 0 a video ("participants"), 1 goods ("goods"), 2 exchange goods ("exGoods"). */
    private static JsonObject item(Backend backend, String type, String id) {
        JsonObject item = new JsonObject();
        if ("0".equals(type)) {
            JsonObject video = find(backend, "participants", "participantId", id);
            if (video == null) {
                return null;
            }
            item.addProperty("videoId", id);
            item.addProperty("videoName", video.get("participantTitle").getAsString());
            item.addProperty("videoImg", video.get("matchItemImg").getAsString());
            return item;
        }
        JsonObject goods = find(backend, "1".equals(type) ? "goods" : "exGoods", "goods_id", id);
        if (goods == null) {
            return null;
        }
        item.addProperty("goodsId", id);
        item.addProperty("goodsName", goods.get("goods_name").getAsString());
        item.addProperty("goodsPrice", goods.get("goods_price").getAsString());
        item.addProperty("goodsImg", goods.get("goods_img").getAsString());
        item.addProperty("hospitalName", goods.has("hospital_name") ? goods.get("hospital_name").getAsString() : "");
        item.addProperty("orderNumber", goods.has("goods_sales") ? goods.get("goods_sales").getAsString() : "0");
        return item;
    }

    private static JsonObject find(Backend backend, String key, String field, String value) {
        JsonArray list = backend.state().getAsJsonArray(key);
        if (list != null) {
            for (JsonElement e : list) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && v.getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The config entries with this key, from the wallet's own and the shared config. */
    private static JsonArray config(Backend backend, String systemKey) {
        JsonArray list = new JsonArray();
        for (String key : new String[]{"walletConfig", "systemConfig"}) {
            for (JsonElement e : backend.state().getAsJsonArray(key)) {
                if (e.getAsJsonObject().get("systemKey").getAsString().equals(systemKey)) {
                    list.add(e.deepCopy());
                }
            }
        }
        return list;
    }

    private static int next(Backend backend) {
        JsonObject seq = backend.state().getAsJsonObject("walletSeq");
        int n = seq.get("next").getAsInt();
        seq.addProperty("next", n + 1);
        return n;
    }
}
