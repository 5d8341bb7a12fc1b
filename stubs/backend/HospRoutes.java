// Part of the backend stand-in (see Backend): the hosp paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Hospitals, doctors and booking. Records: "hospitals", "doctors" and "schedules" (a doctor's slot on a date:
 * {schedule_id, doctor_id, date, type, type_name, time, taken}); goods come from the shop's "goods" records
 * (hospital_id, classify_id, classify_name), the booked order from the "orders" records.
 */
final class HospRoutes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private HospRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/genericClass/location", p -> Backend.ok(backend.state().getAsJsonObject("location").deepCopy()));
        backend.route("/app/goods/getHospital", p -> Backend.ok(page(hospitals(backend, p), p)));
        backend.route("/app/goods/getDoctors", p -> Backend.ok(page(doctors(backend, null, p), p)));
        backend.route("/app/goods/getHospitalDoctors",
                p -> Backend.ok(page(honorsJoined(doctors(backend, p.get("hospitalId"), p)), p)));
        backend.route("/app/goods/getHospitalGoods", p -> Backend.ok(page(goods(backend, p), p)));
        backend.route("/app/goods/getHospitalDetailIndex", p -> hospitalDetail(backend, p));
        backend.route("/app/goods/getDoctorsDetail", p -> doctorDetail(backend, p));
        for (String v : new String[]{"", "New"}) {
            backend.route("/app/user/toAppointment" + v, p -> toAppointment(backend, p));
            backend.route("/app/user/appointmentMonth" + v, p -> month(backend, p));
            backend.route("/app/user/selectDoctorSchedulePage" + v, p -> doctorSchedules(backend, p));
        }
        backend.route("/app/user/newReserve", p -> reserve(backend, p.get("orderId"), slot(backend, p), false));
        backend.route("/app/user/tempReserve", p -> reserve(backend, p.get("orderId"), slot(backend, p), true));
        backend.route("/app/user/getDoctorFree", p -> doctorFree(backend, p));
        backend.route("/app/user/reserve", p -> reserve(backend, p.get("orderId"), find(backend, "schedules", "schedule_id", p.get("freeId")), false));
    }

    // ---- records -------------------------------------------------------------------------------

    private static List<JsonObject> all(Backend backend, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = backend.state().getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject find(Backend backend, String key, String idName, String id) {
        for (JsonObject o : all(backend, key)) {
            if (o.has(idName) && o.get(idName).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static boolean matches(String value, String search) {
        return search == null || search.isEmpty() || value.contains(search);
    }

    /** One page of a list: pageNum from 1, pageSize 10 when not given. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> p) {
        int num = Integer.parseInt(p.getOrDefault("pageNum", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JsonArray page = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** Distance in km from the caller's coordinates, "" when it sent none. */
    private static String juli(JsonObject hospital, Map<String, String> p) {
        String lat = p.get("hospitalLatitude");
        String lon = p.get("hospitalLongitude");
        if (lat == null || lon == null || lat.isEmpty() || lon.isEmpty() || "null".equals(lat)) {
            return "";
        }
        double dLat = Math.toRadians(hospital.get("hospital_latitude").getAsDouble() - Double.parseDouble(lat));
        double dLon = Math.toRadians(hospital.get("hospital_longitude").getAsDouble() - Double.parseDouble(lon));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(Double.parseDouble(lat)))
                * Math.cos(hospital.get("hospital_latitude").getAsDouble() * Math.PI / 180) * Math.pow(Math.sin(dLon / 2), 2);
        return String.format("%.1f", 6371 * 2 * Math.asin(Math.sqrt(a)));
    }

    private static List<JsonObject> goodsOf(Backend backend, String hospitalId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all(backend, "goods")) {
            if (str(g, "hospital_id").equals(hospitalId)) {
                list.add(g);
            }
        }
        return list;
    }

    /** The distinct {classify_id, classify_name} of the goods. */
    private static JsonArray classifies(List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        TreeSet<String> seen = new TreeSet<>();
        for (JsonObject g : goods) {
            if (g.has("classify_id") && seen.add(str(g, "classify_id"))) {
                JsonObject c = new JsonObject();
                c.addProperty("classify_id", str(g, "classify_id"));
                c.addProperty("classify_name", str(g, "classify_name"));
                list.add(c);
            }
        }
        return list;
    }

    private static JsonArray goodsJson(List<JsonObject> goods, JsonObject hospital, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject o = g.deepCopy();
            o.addProperty("hospital_name", str(hospital, "hospital_name"));
            o.addProperty("juli", juli(hospital, p));
            list.add(o);
        }
        return list;
    }

    // ---- lists ---------------------------------------------------------------------------------

    /** Hospitals whose name holds hospitalName and whose city is cityName, with their goods' classifies. */
    private static List<JsonObject> hospitals(Backend backend, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : all(backend, "hospitals")) {
            if (matches(str(h, "hospital_name"), p.get("hospitalName")) && matches(str(h, "city"), p.get("cityName"))) {
                JsonObject o = h.deepCopy();
                List<JsonObject> goods = goodsOf(backend, str(h, "hospital_id"));
                o.add("goodsclassify", classifies(goods));
                o.addProperty("projuctNumber", String.valueOf(goods.size()));
                o.addProperty("juli", juli(h, p));
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject doctorJson(Backend backend, JsonObject d, Map<String, String> p) {
        JsonObject o = d.deepCopy();
        JsonObject hospital = find(backend, "hospitals", "hospital_id", str(d, "hospital_id"));
        List<JsonObject> goods = goodsOf(backend, str(d, "hospital_id"));
        o.addProperty("hospital_name", hospital == null ? "" : str(hospital, "hospital_name"));
        o.add("goods", goodsJson(goods, hospital == null ? new JsonObject() : hospital, p));
        o.addProperty("juli", hospital == null ? "" : juli(hospital, p));
        o.add("goodsclassify", classifies(goods));
        o.addProperty("goodstNumber", String.valueOf(goods.size()));
        o.addProperty("orderNumber", str(d, "ordertNumber").isEmpty() ? "0" : str(d, "ordertNumber"));  // a list item's bookings
        return o;
    }

    private static List<JsonObject> doctors(Backend backend, String hospitalId, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : all(backend, "doctors")) {
            if ((hospitalId == null || str(d, "hospital_id").equals(hospitalId)) && matches(str(d, "doctor_name"), p.get("doctorName"))) {
                list.add(doctorJson(backend, d, p));
            }
        }
        return list;
    }

    /** A hospital's doctor list gives the honours as one string (HospSearchListBean.doctor_honor). */
    private static List<JsonObject> honorsJoined(List<JsonObject> doctors) {
        for (JsonObject d : doctors) {
            List<String> honors = new ArrayList<>();
            if (d.has("doctor_honor")) {
                d.getAsJsonArray("doctor_honor").forEach(h -> honors.add(h.getAsString()));
            }
            d.addProperty("doctor_honor", String.join(",", honors));
        }
        return doctors;
    }

    /** A hospital's goods of one classify (all when classifyId is empty), matching goodsName. */
    private static List<JsonObject> goods(Backend backend, Map<String, String> p) {
        JsonObject hospital = find(backend, "hospitals", "hospital_id", p.get("hospitalId"));
        List<JsonObject> list = new ArrayList<>();
        if (hospital != null) {
            for (JsonElement e : goodsJson(goodsOf(backend, p.get("hospitalId")), hospital, p)) {
                JsonObject g = e.getAsJsonObject();
                if (matches(str(g, "classify_id"), p.get("classifyId")) && matches(str(g, "goods_name"), p.get("goodsName"))) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    // ---- details -------------------------------------------------------------------------------

    private static JsonObject hospitalDetail(Backend backend, Map<String, String> p) {
        JsonObject h = find(backend, "hospitals", "hospital_id", p.get("hospitalId"));
        if (h == null) {
            return Backend.answer("400", "医院不存在", new JsonObject());
        }
        JsonObject o = h.deepCopy();
        List<JsonObject> goods = goodsOf(backend, str(h, "hospital_id"));
        List<JsonObject> doctors = doctors(backend, str(h, "hospital_id"), p);
        o.add("goods", goodsJson(goods, h, p));
        o.add("goodsclassify", classifies(goods));
        JsonArray doctorList = new JsonArray();
        doctors.forEach(doctorList::add);
        o.add("doctors", doctorList);
        o.addProperty("goodstNumber", String.valueOf(goods.size()));
        o.addProperty("doctorsNumber", String.valueOf(doctors.size()));
        return Backend.ok(o);
    }

    /** The doctor with his hospital's goods (of one classify when goodsclassifyId is given). */
    private static JsonObject doctorDetail(Backend backend, Map<String, String> p) {
        JsonObject d = find(backend, "doctors", "doctor_id", p.get("doctorId"));
        if (d == null) {
            return Backend.answer("400", "医生不存在", new JsonObject());
        }
        JsonObject o = doctorJson(backend, d, p);
        JsonArray names = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement c : o.getAsJsonArray("goodsclassify")) {
            names.add(c.getAsJsonObject().get("classify_name"));
            ids.add(c.getAsJsonObject().get("classify_id"));
        }
        o.add("goodsclassify", names);
        o.add("goodsclassifyId", ids);
        JsonArray goods = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("goods")) {
            if (matches(str(g.getAsJsonObject(), "classify_id"), p.get("goodsclassifyId"))) {
                goods.add(g);
            }
        }
        o.add("goods", goods);
        return Backend.ok(o);
    }

    // ---- booking -------------------------------------------------------------------------------

    /** The free slots of the doctors of the goods' hospital, by date. */
    private static List<JsonObject> freeSlots(Backend backend, String hospitalId, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : all(backend, "schedules")) {
            JsonObject d = find(backend, "doctors", "doctor_id", str(s, "doctor_id"));
            if (!s.get("taken").getAsBoolean() && d != null && str(d, "hospital_id").equals(hospitalId)
                    && (date == null || str(s, "date").startsWith(date))) {
                list.add(s);
            }
        }
        return list;
    }

    private static String hospitalOfGoods(Backend backend, String goodsId) {
        JsonObject g = find(backend, "goods", "goods_id", goodsId);
        return g == null ? "" : str(g, "hospital_id");
    }

    /** Every day of the month (yyyy-MM), typeBoolean when a slot is free that day. */
    private static JsonArray dateMap(Backend backend, String hospitalId, String month) {
        JsonArray days = new JsonArray();
        LocalDate first = LocalDate.parse(month + "-01");
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            boolean free = !freeSlots(backend, hospitalId, day.toString()).isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("date", day.toString());
            o.addProperty("monthDay", day.getMonthValue() + "-" + day.getDayOfMonth());
            o.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
            o.addProperty("typeName", free ? "可预约" : "约满");
            o.addProperty("typeBoolean", free);
            days.add(o);
        }
        return days;
    }

    /** The hospital's doctors with their free slots on the date (only doctors that have one). */
    private static JsonArray doctorsList(Backend backend, String hospitalId, String date) {
        JsonArray list = new JsonArray();
        for (JsonObject d : all(backend, "doctors")) {
            JsonArray slots = new JsonArray();
            for (JsonObject s : freeSlots(backend, hospitalId, date)) {
                if (str(s, "doctor_id").equals(str(d, "doctor_id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("doctorDateTypeId", str(s, "schedule_id"));
                    o.addProperty("doctorDateType", str(s, "type"));
                    o.addProperty("doctorDateTypeName", str(s, "type_name"));
                    o.addProperty("doctorDateTypeTime", str(s, "time"));
                    o.addProperty("doctorDateStateName", "可预约");
                    o.addProperty("isSelected", true);
                    slots.add(o);
                }
            }
            if (slots.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("doctorId", str(d, "doctor_id"));
                o.addProperty("doctorName", str(d, "doctor_name"));
                o.addProperty("doctorHeadimg", str(d, "doctor_headimg"));
                o.addProperty("doctorPost", str(d, "doctor_post"));
                o.addProperty("hospitalId", hospitalId);
                o.add("doctorScheduleMapList", slots);
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject toAppointment(Backend backend, Map<String, String> p) {
        JsonObject goods = find(backend, "goods", "goods_id", p.get("goodsId"));
        if (goods == null) {
            return Backend.answer("400", "项目不存在", new JsonObject());
        }
        String hospitalId = str(goods, "hospital_id");
        JsonObject hospital = find(backend, "hospitals", "hospital_id", hospitalId);
        TreeSet<String> months = new TreeSet<>();
        TreeSet<String> dates = new TreeSet<>();
        for (JsonObject s : freeSlots(backend, hospitalId, null)) {
            months.add(str(s, "date").substring(0, 7));
            dates.add(str(s, "date"));
        }
        if (dates.isEmpty()) {
            return Backend.answer("400", "暂无可预约档期", new JsonObject());
        }
        JsonObject o = new JsonObject();
        o.addProperty("hospitalId", hospitalId);
        o.addProperty("hospitalName", hospital == null ? "" : str(hospital, "hospital_name"));
        o.addProperty("goodsName", str(goods, "goods_name"));
        o.addProperty("appointmentMsg", hospital == null ? "" : str(hospital, "appointment_msg"));
        JsonArray monthList = new JsonArray();
        months.forEach(monthList::add);
        o.add("monthList", monthList);
        o.addProperty("startDate", months.first());
        o.addProperty("newDate", dates.first());
        o.add("dateMapList", dateMap(backend, hospitalId, months.first()));
        o.add("doctorsList", doctorsList(backend, hospitalId, dates.first()));
        return Backend.ok(o);
    }

    private static JsonObject month(Backend backend, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add("dateMapList", dateMap(backend, p.get("hospitalId"), p.get("dateKey")));
        return Backend.ok(o);
    }

    private static JsonObject doctorSchedules(Backend backend, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add("doctorsList", doctorsList(backend, p.get("hospitalId"), p.get("startTime")));
        return Backend.ok(o);
    }

    /** The slot a v1/v2 booking names: doctorDateTypeId (v2), or the doctor's slot of doctorDateType on doctorDate (v1). */
    private static JsonObject slot(Backend backend, Map<String, String> p) {
        if (p.containsKey("doctorDateTypeId")) {
            return find(backend, "schedules", "schedule_id", p.get("doctorDateTypeId"));
        }
        for (JsonObject s : all(backend, "schedules")) {
            if (str(s, "doctor_id").equals(p.get("doctorId")) && str(s, "date").equals(p.get("doctorDate"))
                    && str(s, "type").equals(p.get("doctorDateType"))) {
                return s;
            }
        }
        return null;
    }

    /** v0: the doctor's free slots on the date, [{free_id, free_time}]. */
    private static JsonObject doctorFree(Backend backend, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject s : all(backend, "schedules")) {
            if (str(s, "doctor_id").equals(p.get("doctorId")) && str(s, "date").equals(p.get("doctorFree"))
                    && !s.get("taken").getAsBoolean()) {
                JsonObject o = new JsonObject();
                o.addProperty("free_id", str(s, "schedule_id"));
                o.addProperty("free_time", str(s, "type_name") + " " + str(s, "time"));
                list.add(o);
            }
        }
        return Backend.ok(list);
    }

    /** Books a free slot for a paid order (state "1"): the slot is taken, the order waits for use ("2"). */
    private static JsonObject reserve(Backend backend, String orderId, JsonObject slot, boolean withTime) {
        JsonObject order = find(backend, "orders", "order_id", orderId);
        if (order == null || !"1".equals(str(order, "order_state"))) {
            return Backend.answer("400", "订单不可预约", new JsonObject());
        }
        if (slot == null || slot.get("taken").getAsBoolean()) {
            return Backend.answer("400", "该档期已约满", new JsonObject());
        }
        JsonObject doctor = find(backend, "doctors", "doctor_id", str(slot, "doctor_id"));
        slot.addProperty("taken", true);
        slot.addProperty("order_id", orderId);
        order.addProperty("order_state", "2");
        order.addProperty("doctor_id", str(doctor, "doctor_id"));
        order.addProperty("doctor_name", str(doctor, "doctor_name"));
        order.addProperty("doctor_headimg", str(doctor, "doctor_headimg"));
        order.addProperty("tempDoctorFree", str(slot, "date") + " " + str(slot, "type_name") + " " + str(slot, "time"));
        JsonObject data = new JsonObject();
        if (withTime) {
            data.addProperty("date", str(slot, "date"));
            data.addProperty("time", str(slot, "type_name") + " " + str(slot, "time"));
        }
        return Backend.ok(data);
    }
}
