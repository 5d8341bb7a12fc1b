/*
 * Drives the appointment screen for one paid order under Robolectric and checks both the screen
 * and the JSON records in backend.state(). Before each test, paidOrder adds the hospital goods
 * through HospTest.addGoods and appends order 9001 in state 1 with goods 501. book opens the
 * booking screen for that goods and order, and record looks stored records up afterwards. One test
 * picks a month, a day and a slot and expects the order to move to state 2 with the doctor and
 * slot stored. The other expects a taken slot to be hidden and an already booked order to be
 * refused.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.HospTest.click;
import static com.quaratra.demeanor.HospTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.demeanor.ui.activity.mBespeaksActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.dialog.ReserSucDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking a paid order's appointment: month, day, doctor and time. */
@Config(qualifiers = "h1200dp")
public class BookingTest extends AppTest {

    @Before
    public void paidOrder() {
        HospTest.addGoods(backend);
        // The orders array may be missing from the state, and Gson's getAsJsonArray returns null
        // for a missing member, so the array is created before anything is added to it.
        if (!backend.state().has("orders")) backend.state().add("orders", new com.google.gson.JsonArray());
        // Gson's JsonParser reads leniently, so the single-quoted text with unquoted keys parses.
        // order_state '1' is the value the booking test later expects to become '2'.
        backend.state().getAsJsonArray("orders").add(new JsonParser().parse(
                "{order_id:'9001',order_state:'1',user_id:'1',goods:[{goods_id:'501',goods_name:'双眼皮'}]}"));
    }

    /**
     * Scans the array under key in order and returns the first element whose idName field, read as
     * a string, equals id, for example record("schedules", "schedule_id", "104"). When no element
     * matches, it fails the test with an AssertionError carrying the id.
     */
    private JsonObject record(String key, String idName, String id) {
        for (com.google.gson.JsonElement e : backend.state().getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(idName).getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /** The booking screen as "book" on a paid order opens it. */
    private mBespeaksActivity book() {
        // A plain Activity serves as the starting context for IntentToReser, and next picks up the
        // screen that call started.
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.IntentToReser(order, "501", "9001");
        mBespeaksActivity booking = next(order, mBespeaksActivity.class);
        // Two settle passes and a 300 ms advance come before returning, because the tests read the
        // hospital, goods and doctor text right after book.
        settle();
        settle();
        advance(300);
        return booking;
    }

    @Test
    public void bookMonthDayDoctorAndTime() {
        mBespeaksActivity booking = book();
        shows(booking, "柚美医疗美容医院");
        shows(booking, "双眼皮");
        shows(booking, "王医生");
        booking.findViewById(R.id.tv_choose_date).performClick();
        // Index 1 on the wv1 picker is expected to read as 2027-02 once tv_ok confirms it.
        ShadowDialog.getLatestDialog().<NumberPicker>findViewById(R.id.wv1).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        settle();
        advance(300);
        assertEquals("2027-02", ((android.widget.TextView) booking.findViewById(R.id.tv_choose_date)).getText().toString());
        // Day 2-2 is chosen, and booking is then tried before any slot is picked.
        click(shows(booking, "2-2"));
        settle();
        advance(300);
        // With no slot chosen, the only result must be the 请选择医生档期 toast, and no tempReserve
        // request may be sent.
        booking.findViewById(R.id.btn_withdraw_pic).performClick();
        assertEquals("请选择医生档期", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("/app/user/tempReserve"));
        advance(16);  // the button takes clicks again after a frame

        // The morning slot is chosen. The dialog and the stored order both show it with the 上午
        // prefix, and schedule 104 is the record expected to become taken.
        click(shows(booking, "09:00-12:00"));
        booking.findViewById(R.id.btn_withdraw_pic).performClick();
        settle();
        advance(100);
        ReserSucDialog done = (ReserSucDialog) ShadowDialog.getLatestDialog();
        assertEquals("上午 09:00-12:00", done.getTime().getText().toString());
        assertEquals("2027-02-02", done.getDesc().getText().toString());
        // After booking, schedule 104 is taken and order 9001 moves from state 1 to 2. The order
        // also gains doctor_name, and its tempDoctorFree joins date, period and slot as
        // "2027-02-02 上午 09:00-12:00".
        assertTrue(record("schedules", "schedule_id", "104").get("taken").getAsBoolean());
        JsonObject order = record("orders", "order_id", "9001");
        assertEquals("2", order.get("order_state").getAsString());
        assertEquals("王医生", order.get("doctor_name").getAsString());
        assertEquals("2027-02-02 上午 09:00-12:00", order.get("tempDoctorFree").getAsString());
        // Closing the success dialog must finish the booking screen.
        done.rlClose().performClick();
        assertTrue(booking.isFinishing());
    }

    @Test
    public void aTakenSlotIsNoLongerOfferedAndAnOrderBooksOnce() {
        // Schedule 101 is marked taken before the screen opens, so its 09:00-12:00 slot must be
        // absent while 14:00-17:00 is still listed.
        record("schedules", "schedule_id", "101").addProperty("taken", true);
        mBespeaksActivity booking = book();
        shows(booking, "14:00-17:00");
        assertEquals(null, HospTest.text(booking.getWindow().getDecorView(), "09:00-12:00"));
        click(shows(booking, "14:00-17:00"));
        booking.findViewById(R.id.btn_withdraw_pic).performClick();
        settle();
        advance(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReserSucDialog);

        mBespeaksActivity again = book();  // the order is booked now: no second booking
        // The second screen offers 09:00-12:00 again, but booking it must fail with the 网络故障 toast
        // and leave schedule 103 untaken.
        click(shows(again, "09:00-12:00"));
        again.findViewById(R.id.btn_withdraw_pic).performClick();
        settle();
        advance(100);
        assertEquals("网络故障 订单不可预约", ShadowToast.getTextOfLatestToast());
        assertFalse(record("schedules", "schedule_id", "103").get("taken").getAsBoolean());
    }
}
