/*
 * Drives the order screens through Robolectric against the backend that AppTest holds, with user 1
 * logged in. orders() opens MineOrderActivity on a given tab and calls load(); rows() and texts()
 * then read what that tab shows. Each action (paying, cancelling, deleting, refunding, reviewing)
 * is clicked in the UI and checked twice: on screen, and in the backend state through order(). The
 * timing steps must run in order: advance past the refresh delay, then settle() to deliver the
 * answers, then a short advance so the rows are laid out.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.MineOrderActivity;
import com.quaratra.demeanor.ui.activity.MineOrderDetailActivity;
import com.quaratra.demeanor.ui.activity.MineRefundDetailActivity;
import com.quaratra.demeanor.ui.activity.MyOrderAActivity;
import com.quaratra.demeanor.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.MineOrderPayDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders: list by state, detail, pay again, cancel, delete, refund, review (on a tall screen, to see whole lists). */
@Config(qualifiers = "h1600dp")
public class OrdersTest extends AppTest {

    /**
     * Runs before every test, so each one starts with uid 1 saved; the lists and the "user 1 only"
     * ordering check depend on it.
     */
    @Before
    public void login() {
        UserUtils.getInstance().saveUid("1");
    }

    /** My orders on one tab, as the mine tab opens it (extra "page"), loaded. */
    static MineOrderActivity orders(int page) {
        // The "page" extra picks the ViewPager's starting tab. The tests rely on tab 0 listing
        // every order, 1 待付款, 3 待核销, 4 待评价, 5 finished orders and 6 refunds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("page", page);
        // setup() runs create, start and resume, so the tab fragments exist before load() moves
        // the clock.
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class, intent).setup().get();
        // Until the delayed refresh fires and its answer is delivered, the list has no rows.
        load();
        return activity;
    }

    /** The list's refresh (delayed 500 ms) and its answers. */
    private static void load() {
        // 600 ms clears the refresh delay with room to spare; a shorter advance leaves the request
        // unsent, so settle() would find nothing to deliver.
        advance(600);
        answered();
    }

    /** The answers delivered and a few frames to show them. */
    private static void answered() {
        // Settling comes first so the answers reach the adapter; if the advance ran first, new
        // rows would not yet be laid out when rows() counts children.
        settle();
        advance(50);
    }

    /** The list of the tab shown. */
    private static RecyclerView list(MineOrderActivity activity) {
        // Goes through the adapter's fragment for the current page because every tab's list has
        // the same id; a findViewById on the activity may find a neighbouring page's list.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((MineOrderTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.xrecyclerView);
    }

    /** The order rows of the tab shown (list rows holding an order). */
    static List<View> rows(MineOrderActivity activity) {
        // Only children the RecyclerView has laid out are seen, so rows beyond the screen height
        // are not counted.
        List<View> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a visible ll_order_item, such as the empty-state row, are skipped,
            // which is why an empty tab gives an empty list.
            View item = list.getChildAt(i).findViewById(R.id.ll_order_item);
            if (item != null && item.getVisibility() == View.VISIBLE) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view. */
    static List<String> texts(View view) {
        // Walks depth first, so texts come back in layout order.
        List<String> texts = new ArrayList<>();
        // Only this view's own flag is checked; a hidden parent stops the recursion, so nothing
        // under an invisible or gone view is collected.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty TextViews are left out, so a blank field never appears as "".
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Reads the order from the backend state rather than from the screen; it returns null once the
     * order is deleted, which the delete step relies on.
     */
    private JsonObject order(String id) {
        return OrderReviewTest.order(backend.state(), id);
    }

    /**
     * Clicks confirm on the latest dialog, so it must follow the click that opens a
     * CustomNormalContentDialog; any other latest dialog fails the cast.
     */
    private static void confirm() {
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
    }

    /**
     * Opens the detail by clicking the first cell of the row's goods grid; next() takes the
     * started activity and answered() delivers its load.
     */
    static MineOrderDetailActivity detail(MineOrderActivity activity, View row) {
        GridView goods = row.findViewById(R.id.gridView);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        MineOrderDetailActivity detail = next(activity, MineOrderDetailActivity.class);
        answered();
        return detail;
    }

    @Test
    public void listsMyOrdersByState() throws Exception {
        // Enters as the app does: from MyOrderAActivity, rl_order_all_1 leads to the list on its
        // unpaid tab, as the checks below show.
        Activity overview = Robolectric.buildActivity(MyOrderAActivity.class).setup().get();
        overview.findViewById(R.id.rl_order_all_1).performClick();
        MineOrderActivity activity = next(overview, MineOrderActivity.class);
        load();
        List<View> unpaid = rows(activity);
        assertEquals(1, unpaid.size());
        assertEquals("待付款", text(unpaid.get(0), R.id.tv_state));
        assertEquals("丽人医疗美容医院", text(unpaid.get(0), R.id.shop_name));
        assertEquals("2980.00", text(unpaid.get(0), R.id.tv_total));
        // The goods name sits inside the row's grid, not under a fixed id, so it is found through
        // texts().
        assertTrue(texts(unpaid.get(0)).contains("韩式精雕双眼皮"));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        load();
        List<String> states = new ArrayList<>();
        for (View row : rows(activity)) states.add(text(row, R.id.tv_state));
        assertEquals("newest first, user 1 only", "[待付款, 待预约, 待核销, 待评价, 已完成]", states.toString());

        // Tab 6 is the refund tab; user 1 has no refunds, so the list falls back to its empty
        // state and asks for recommendations.
        pager.setCurrentItem(6);
        load();
        assertTrue("no refunds: the empty state", rows(activity).isEmpty());
        assertTrue(texts(list(activity)).contains("您还没有相关订单"));
        // The XRecyclerView adapter's count is 2 more than the three items named in the message.
        assertEquals("empty row, recommendation head and list", 3, ((RecyclerView.Adapter) ((com.jcodecraeer.xrecyclerview.XRecyclerView) list(activity)).getAdapter()).getItemCount() - 2);
        assertTrue(backend.requests().contains("/app/goods/getRecommendGoods"));
    }

    @Test
    public void opensAnOrdersDetail() throws Exception {
        MineOrderActivity activity = orders(3);
        MineOrderDetailActivity detail = detail(activity, rows(activity).get(0));
        // Texts are collected from the whole window, so a label or value in any section counts;
        // the first assert prints them all if it fails.
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("待核销"));
        assertTrue(texts.contains("光子嫩肤"));
        assertTrue(texts.contains("x2"));
        assertTrue(texts.contains("医院名称：悦颜皮肤管理中心"));
        assertTrue(texts.contains("医院地址：海淀区中关村大街12号"));
        assertTrue(texts.contains("2026-12-12 14:00 李娜医生"));
        assertTrue(texts.contains("张小美"));
        assertTrue(texts.contains("DM202612010003"));
        assertTrue(texts.contains("支付宝"));
        // The refund button shows on this 待核销 order; the refund test opens it from a detail in the
        // same way.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void paysAgainCancelsAndDeletes() throws Exception {
        MineOrderActivity activity = orders(0);  // 全部 seen first, then 待付款
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tab 1's single row is order 101, the one whose state is checked after paying and
        // cancelling.
        pager.setCurrentItem(1);
        load();
        // On an unpaid row, tv_bottom_right opens MineOrderPayDialog, whose total shows with the ¥
        // sign.
        rows(activity).get(0).findViewById(R.id.tv_bottom_right).performClick();
        MineOrderPayDialog pay = (MineOrderPayDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥2980.00"));
        pay.getBtnFinish().performClick();
        answered();
        // waitFor polls until the failure toast shows, since no fixed delay for it is known here.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests().contains("/app/order/againOrderPay"));
        // A failed payment must leave the order in state "0".
        assertEquals("Alipay answered cancelled: still unpaid", "0", order("101").get("order_state").getAsString());

        // The dispatcher of OkHttpUtils' shared client; throttling it lets the test hold the
        // refresh's follow-up requests in the queue.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        calls.setMaxRequests(1);  // one request at a time: the cancel; then the list, and the recommendations after it
        // On an unpaid row, tv_bottom_left cancels, after a confirmation dialog.
        rows(activity).get(0).findViewById(R.id.tv_bottom_left).performClick();
        confirm();
        answered();
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // The backend records the cancelled order as state "7".
        assertEquals("7", order("101").get("order_state").getAsString());
        GamesTabTest.until(() -> calls.queuedCallsCount() > 0);  // the list refreshes (half a second later)
        OkHttpUtils.getInstance().cancelTag(activity);  // the recommendations don't come: only the empty list answers
        // 64 is OkHttp's default limit; restoring it lets the queued list request run before
        // load() delivers it.
        calls.setMaxRequests(64);
        load();
        assertTrue("the cancelled order leaves 待付款", rows(activity).isEmpty());
        pager.setCurrentItem(0);
        load();
        assertEquals("全部 shows it cancelled", "已取消", text(rows(activity).get(0), R.id.tv_state));

        // Tab 5 holds finished orders, whose right button deletes instead of paying.
        pager.setCurrentItem(5);
        load();
        View done = rows(activity).get(0);
        assertEquals("删除订单", text(done, R.id.tv_bottom_right));
        done.findViewById(R.id.tv_bottom_right).performClick();
        confirm();
        answered();
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted order is removed from the backend, not just hidden from the list.
        assertEquals(null, order("105"));

        pager.setCurrentItem(0);
        load();
        List<String> states = new ArrayList<>();
        for (View row : rows(activity)) states.add(text(row, R.id.tv_state));
        // Order 105 has dropped out of 全部, while the cancelled order stays first.
        assertEquals("[已取消, 待预约, 待核销, 待评价]", states.toString());
    }

    @Test
    public void asksForARefundWithAReason() throws Exception {
        // Tab 2's first row is order 102, the order whose refund fields are checked below.
        MineOrderActivity activity = orders(2);
        MineOrderDetailActivity detail = detail(activity, rows(activity).get(0));
        // The refund button asks for confirmation; only then does MineRefundDetailActivity start
        // from the detail.
        detail.findViewById(R.id.tv_refund).performClick();
        confirm();
        MineRefundDetailActivity refund = next(detail, MineRefundDetailActivity.class);
        answered();
        View submit = refund.findViewById(R.id.tv_buttom);
        submit.performClick();
        // Submitting with no reason chosen only raises a toast; a reason and then a detailed
        // reason are both required.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = refund.findViewById(R.id.refund_list_recyclerview);
        RecyclerView details = refund.findViewById(R.id.refund_list_recyclerview2);
        assertEquals("[计划有变, 对项目不满意]", texts(reasons).toString());
        // advance(50) lets the selection redraw before the next click.
        reasons.getChildAt(1).performClick();
        advance(50);
        submit.performClick();
        assertEquals("请选择具体退款原因", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the backend.
        assertFalse(backend.requests().contains("/app/user/orderRefund"));
        details.getChildAt(0).performClick();
        advance(50);
        submit.performClick();
        answered();
        // After a valid submit, order 102 is in state "5" and records the picks as reason type 2
        // and detail id 11.
        assertEquals("5", order("102").get("order_state").getAsString());
        assertEquals("2", order("102").get("refundReasonType").getAsString());
        assertEquals("11", order("102").get("refundReasonId").getAsString());
        assertTrue("the order list and detail close", activity.isFinishing() && detail.isFinishing());

        // A fresh list on the refund tab now shows the order as 退款中.
        MineOrderActivity again = orders(6);
        assertEquals("退款中", text(rows(again).get(0), R.id.tv_state));
    }

    @Test
    public void opensTheReviewOfAnOrderWaitingForIt() throws Exception {
        // On tab 4, the row waiting for review offers 立即评价 on its right button.
        MineOrderActivity activity = orders(4);
        View row = rows(activity).get(0);
        assertEquals("待评价", text(row, R.id.tv_state));
        assertEquals("立即评价", text(row, R.id.tv_bottom_right));
        row.findViewById(R.id.tv_bottom_right).performClick();
        PostJudgeGoodsActivity post = next(activity, PostJudgeGoodsActivity.class);
        // The review screen receives the order and goods ids as string extras.
        assertEquals("104", post.getIntent().getStringExtra("orderId"));
        assertEquals("g4", post.getIntent().getStringExtra("goodsId"));
        ((EditText) post.findViewById(R.id.post_judge_et_content)).setText("清洁很彻底");
        // With content entered, submitting moves order 104 to state "4" and sets RESULT_OK for the
        // caller.
        post.findViewById(R.id.post_judge_tv_submit).performClick();
        answered();
        assertEquals("4", order("104").get("order_state").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
    }
}
