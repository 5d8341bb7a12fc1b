/*
 * Exercises the wallet screens for user 1: bills with balance and coin records, withdrawing to an
 * Alipay account, cash vouchers, subsidies and the collections list. It also holds static helpers
 * that VideoDetailTest imports. These read a view's text, click past ButterKnife's debouncing, lay
 * lists out at a fixed 1080 by 1920, let answers arrive, and open a screen. Tests seed or read the
 * backend's users, accounts, cashes and collections arrays and compare them with what the screens
 * show after each step.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.demeanor.ui.activity.BillDetailActivity;
import com.quaratra.demeanor.ui.activity.LaunchCashListActivity;
import com.quaratra.demeanor.ui.activity.MineCollectionActivity;
import com.quaratra.demeanor.ui.activity.MineCashVoucherActivity;
import com.quaratra.demeanor.ui.activity.MineCashVoucherDetailActivity;
import com.quaratra.demeanor.ui.activity.MineCashVoucherListActivity;
import com.quaratra.demeanor.ui.activity.MySubsidyListActivity;
import com.quaratra.demeanor.ui.activity.MyBillListActivity;
import com.quaratra.demeanor.ui.activity.mWithdrawSuccessActivity;
import com.quaratra.demeanor.ui.activity.myWalletsActivity;
import com.quaratra.demeanor.ui.activity.myWithdrawsActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 钱包: 账单, 提现 (登录后的用户 1, 余额 100.00, 柚币 500) */
public class WalletTest extends AppTest {

    @Before
    public void login() {
        UserUtils.getInstance().saveUid("1");
    }

    static String text(View root, int id) {
        // The id must belong to a TextView, or the cast fails. A missing id gives a
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view, then lets a frame pass (ButterKnife's click debouncing clears on the next frame). */
    static void click(Activity activity, int id) {
        // an earlier click (of this or another test) may have left ButterKnife's debouncing on: it clears on a later frame
        try {
            // Sets the private static field enabled of DebouncingOnClickListener to true by
            // reflection. If the field cannot be found, the test fails with an AssertionError
            // instead of clicking into a blocked listener.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // With the flag reset, a debouncing listener accepts this performClick.
        activity.findViewById(id).performClick();
        advance(32);
    }

    /** The list's rows, laid out. */
    static RecyclerView laidOut(RecyclerView list) {
        // Measures and lays out at exactly 1080 by 1920, so the RecyclerView creates child views
        // for the rows that fit without a real screen. getChildAt then returns the rows in screen
        // order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Answers in, then a few frames so that pagers and lists lay out (and their pages ask too). */
    static void shown() {
        settle();
        advance(50);
        settle();
    }

    /** The list on a pager's page, laid out. */
    static RecyclerView page(ViewPager pager, int position) {
        // Relies on getItem returning the fragment the pager already shows, with a RecyclerView of
        // id recylerview in its view. A newly built fragment would have no view yet.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return laidOut((RecyclerView) fragment.getView().findViewById(R.id.recylerview));
    }

    static <T extends Activity> T open(Class<T> type) {
        // An empty Intent means the screen starts with no extras.
        return open(type, new Intent());
    }

    /** Starts the screen with the extras its caller puts, and lets it load. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shown();
        return activity;
    }

    /** Adds a record to a list of the stand-in's state (the goods and videos of other areas). */
    void record(String key, String json) {
        // Creates the array on first use, so seeding works even when the state has no such key
        // yet.
        if (!backend.state().has(key)) backend.state().add(key, new JsonArray());
        backend.state().getAsJsonArray(key).add(new JsonParser().parse(json));
    }

    /** A goods and a video, both collected and both viewed by user 1. */
    void collectedAndViewed() {
        // Goods 9101 and video 9201. In collections, collectionType "0" marks goods and "4" a
        // video. In browse records, toType "1" is goods and "0" a video.
        record("goods", "{goods_id:'9101',goods_name:'光子嫩肤',goods_price:'399.00',goods_img:'/g.jpg',hospital_name:'柚美医美',goods_sales:'12'}");
        record("participants", "{participantId:'9201',participantTitle:'晨练太极',matchItemImg:'/v.png'}");
        record("collections", "{userId:'1',collectionType:'0',collectionNum:'9101'}");
        record("collections", "{userId:'1',collectionType:'4',collectionNum:'9201'}");
        record("browseRecords", "{userId:'1',toType:'1',toId:'9101'}");
        record("browseRecords", "{userId:'1',toType:'0',toId:'9201'}");
    }

    private JsonObject wallet() {
        // The first user in the array is read as user 1, whose userMoney the withdraw tests check.
        return backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void billsShowBalanceAndCoinRecordsAndOpenDetail() {
        MainActivity main = MineTabTest.openTab().get();
        main.findViewById(R.id.mine_my_wallet).performClick();  // 我的 -> 我的钱包
        MyBillListActivity bills = next(main, MyBillListActivity.class);
        shown();
        assertEquals("¥100.00", text(bills.getWindow().getDecorView(), R.id.tv_income));
        assertEquals("500", text(bills.getWindow().getDecorView(), R.id.tv_expenses));
        ViewPager pager = bills.findViewById(R.id.CviewPager);
        // Pager children are read by index: child 0 holds the coin records and child 1 the balance
        // records.
        RecyclerView coins = laidOut((RecyclerView) pager.getChildAt(0).findViewById(R.id.recylerview));
        assertEquals(1, coins.getAdapter().getItemCount());
        assertEquals("+200", text(coins.getChildAt(0), R.id.tv_bille_pic));

        // Clicking this header moves the pager to page 1, as the next assertion checks.
        click(bills, R.id.rl_collet_video_num);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView balance = laidOut((RecyclerView) pager.getChildAt(1).findViewById(R.id.recylerview));
        assertEquals(3, balance.getAdapter().getItemCount());
        // The balance page holds three rows, with an expense of 30.00 first and then the reward
        // row.
        assertEquals("-30.00", text(balance.getChildAt(0), R.id.tv_bille_pic));
        assertEquals("邀请好友奖励", text(balance.getChildAt(1), R.id.tv_bill_title_name));
        assertEquals("2026-12-03 18:45", text(balance.getChildAt(1), R.id.tv_bill_time));
        // Row 1 of the type filter, 收入, keeps only income, so the three rows become two.
        laidOut((RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_bill_type)).getChildAt(1).performClick();  // 收入
        shown();
        assertEquals(2, laidOut(balance).getAdapter().getItemCount());
        // The second income row is the 50.00 one, whose detail screen opens.
        balance.getChildAt(1).performClick();
        BillDetailActivity detail = next(bills, BillDetailActivity.class);
        assertEquals("+50.00", text(detail.getWindow().getDecorView(), R.id.tv_bill_pic_));
        assertEquals("D202611150001", text(detail.getWindow().getDecorView(), R.id.order_detial_sendcost));
    }

    @Test
    public void withdrawBindsAlipayAndShowsTheRecord() {
        MyBillListActivity bills = open(MyBillListActivity.class);
        click(bills, R.id.title_rl_next);
        myWithdrawsActivity withdraw = next(bills, myWithdrawsActivity.class);
        shown();
        View screen = withdraw.getWindow().getDecorView();
        assertEquals("暂无支付宝账号", text(screen, R.id.tv_withdraw_accuount));
        assertEquals("当前可提现余额100.00元", text(screen, R.id.tv_withdraw_pic_all));

        AuthTask.nextAuthCode = "ac-2088";  // the user grants the Alipay sign-in
        click(withdraw, R.id.tv_withdraw_accuount_change);
        GamesTabTest.until(() -> "提现到支付宝账户：张小柚".equals(text(screen, R.id.tv_withdraw_accuount)));  // the sign-in answers on another thread
        shown();
        assertEquals("提现到支付宝账户：张小柚", text(screen, R.id.tv_withdraw_accuount));
        // Binding stores the signed-in account in the accounts array.
        assertEquals("2088102177846880", backend.state().getAsJsonArray("accounts").get(0).getAsJsonObject().get("userAccount").getAsString());

        ((TextView) screen.findViewById(R.id.ed_pic)).setText("20");
        // The withdraw button asks for confirmation first, and only the dialog's confirm button
        // sends the request.
        click(withdraw, R.id.btn_withdraw_pic);
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        settle();
        advance(600);
        // Writing the started intent to a Parcel fails if any extra cannot be parcelled, which a
        // recorded intent alone would not reveal.
        Parcel parcel = Parcel.obtain();
        shadowOf(withdraw).peekNextStartedActivity().writeToParcel(parcel, 0);  // as Android does to start the screen
        parcel.recycle();
        mWithdrawSuccessActivity success = next(withdraw, mWithdrawSuccessActivity.class);
        assertEquals("¥20", text(success.getWindow().getDecorView(), R.id.tv_withdraw_pic));
        // The balance of 100.00 minus the 20 withdrawn leaves 80.00 in the user record.
        assertEquals("80.00", wallet().get("userMoney").getAsString());

        click(success, R.id.tv_withdraw_records);
        LaunchCashListActivity records = next(success, LaunchCashListActivity.class);
        shown();
        RecyclerView list = laidOut((RecyclerView) records.findViewById(R.id.recylerview));
        assertEquals("支付宝提现(张小柚)", text(list.getChildAt(0), R.id.tv_item_info_title));
        assertEquals("¥20", text(list.getChildAt(0), R.id.tv_item_pic));
        assertEquals("待审核", text(list.getChildAt(0), R.id.tv_item_status));
    }

    @Test
    public void withdrawRefusesNoAccountEmptyAmountAndMoreThanTheBalance() {
        myWithdrawsActivity withdraw = open(myWithdrawsActivity.class);
        View screen = withdraw.getWindow().getDecorView();
        click(withdraw, R.id.tv_withdraw_accuount_change);  // Alipay sign-in cancelled
        GamesTabTest.until(() -> "授权失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));  // frames: a pending layout holds the answer back
        ((TextView) screen.findViewById(R.id.ed_pic)).setText("20");
        settle();
        // With no bound account the refusal is about the account, even though an amount is filled
        // in.
        click(withdraw, R.id.btn_withdraw_pic);
        assertEquals("未授权支付宝", ShadowToast.getTextOfLatestToast());

        // The bound account is added straight to state. The rl_alipay click and shown() then let
        // the screen pick it up before the next checks.
        backend.state().getAsJsonArray("accounts").add(new JsonParser().parse(
                "{accountId:'A1',userId:'1',bankType:'1',userName:'张小柚',userAccount:'2088'}"));
        click(withdraw, R.id.rl_alipay);
        shown();
        ((TextView) screen.findViewById(R.id.ed_pic)).setText("");
        click(withdraw, R.id.btn_withdraw_pic);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.ed_pic)).setText("100.01");
        settle();
        click(withdraw, R.id.btn_withdraw_pic);
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        shown();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A refused withdraw leaves both the balance and the cashes array as they were.
        assertEquals("100.00", wallet().get("userMoney").getAsString());
        assertTrue(backend.state().getAsJsonArray("cashes").size() == 0);
    }

    @Test
    public void cashVouchersShowTheirUnusedAndUsedTotals() {
        myWalletsActivity wallet = open(myWalletsActivity.class);
        click(wallet, R.id.tv_wallet_coupon);
        View screen = next(wallet, MineCashVoucherActivity.class).getWindow().getDecorView();
        assertEquals("¥30.00", text(screen, R.id.tv_expenses));
        assertEquals("¥5.00", text(screen, R.id.tv_income));
    }

    @Test
    public void subsidiesAndCashVouchersWithTheirRules() {
        myWalletsActivity wallet = open(myWalletsActivity.class);  // 我的 -> 我的钱包
        assertEquals("我的补贴 ¥45.00 >", text(wallet.getWindow().getDecorView(), R.id.tv_wallet_subsidy));
        click(wallet, R.id.tv_wallet_subsidy);
        MineCashVoucherActivity subsidy = next(wallet, MineCashVoucherActivity.class);
        assertEquals("现金补贴", text(subsidy.getWindow().getDecorView(), R.id.tv_collet_good_title));
        assertEquals("15.00元", text(subsidy.getWindow().getDecorView(), R.id.tv_income));
        // Page 0 of the subsidy list holds the +15.00 subsidy and page 1 the voucher records.
        click(subsidy, R.id.rl_collet_good_num);
        MySubsidyListActivity subsidies = next(subsidy, MySubsidyListActivity.class);
        shown();
        ViewPager pager = subsidies.findViewById(R.id.viewpager);
        assertEquals("+15.00", text(page(pager, 0).getChildAt(0), R.id.tv_bille_pic));
        assertEquals("消费返现金券", text(page(pager, 1).getChildAt(0), R.id.tv_bill_title_name));
        click(subsidies, R.id.title_rl_next);
        shown();
        WithdrawDocDialog rules = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        assertEquals("补贴说明", rules.getTitle().getText().toString());
        assertEquals("1. 邀请好友注册并完成消费，即可获得补贴。\n2. 补贴可在下单时抵扣，具体以订单页面为准。", rules.getDesc().getText().toString());

        // Opened directly here, not from the wallet screen.
        MineCashVoucherDetailActivity coupons = open(MineCashVoucherDetailActivity.class);  // 我的 -> 现金券
        View screen = coupons.getWindow().getDecorView();
        assertEquals("20.00", text(screen, R.id.tv_coupon_pic));
        assertEquals("如何赚取更多补贴", text(screen, R.id.tv_title_2));
        click(coupons, R.id.rl_total_all);  // 未使用
        MineCashVoucherListActivity vouchers = next(coupons, MineCashVoucherListActivity.class);
        shown();
        assertEquals("我的现金券", text(vouchers.getWindow().getDecorView(), R.id.title_tv));
        pager = vouchers.findViewById(R.id.viewpager);
        RecyclerView unused = page(pager, 0);
        // Two vouchers on the unused page, and a used one of -5.00 on page 1.
        assertEquals(2, unused.getAdapter().getItemCount());
        assertEquals("+20.00", text(unused.getChildAt(0), R.id.tv_coupon_title2));
        assertEquals("-5.00", text(page(pager, 1).getChildAt(0), R.id.tv_coupon_title2));
        click(vouchers, R.id.title_tv_next);
        shown();
        rules = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        assertEquals("现金券使用规则", rules.getTitle().getText().toString());
    }

    @Test
    public void collectedGoodsAndVideosAndRemovingOne() {
        collectedAndViewed();
        // The page extra 0 starts the collections screen on the goods page.
        MineCollectionActivity collection = open(MineCollectionActivity.class, new Intent().putExtra("page", 0));
        ViewPager pager = collection.findViewById(R.id.viewpager);
        // Waiting until the video page on page 1 has its single row means both pages have been
        // asked for before the rows are read.
        waitFor(() -> page(pager, 1).getAdapter().getItemCount() == 1);
        RecyclerView goods = page(pager, 0);
        assertEquals("光子嫩肤", text(goods.getChildAt(0), R.id.item_mine_collection_title));
        assertEquals("12人预约", text(goods.getChildAt(0), R.id.item_mine_collection_bespeak));
        assertEquals("晨练太极", text(page(pager, 1).getChildAt(0), R.id.tv_comment_content));

        // Deleting the goods collection leaves only the video collection, of type "4", in the
        // state.
        goods.getChildAt(0).findViewById(R.id.item_mine_collection_del).performClick();
        shown();
        assertEquals(0, page(pager, 0).getAdapter().getItemCount());
        assertEquals(1, backend.state().getAsJsonArray("collections").size());
        assertEquals("4", backend.state().getAsJsonArray("collections").get(0).getAsJsonObject().get("collectionType").getAsString());
    }
}
