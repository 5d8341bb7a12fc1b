/*
 * Robolectric test of the shipping-address flow, starting from checkout. It adds an address with
 * field checks and the three-level area picker, edits it, sets a default, deletes one, and sees
 * the settlement pick up the default. It runs as user 1 and checks both screens and the backend's
 * address records. resume() reruns onResume so screens left behind reload after changes made
 * elsewhere.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.EditAddAddressActivity;
import com.quaratra.demeanor.ui.activity.GoodsAddrsActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.SettlementGoodsActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.widget.dialog.AreaPickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends ShopTest {

    /**
     * Sets the text directly on the EditText; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks name in the area picker's current list. */
    private static void pick(AddressSelector selector, String name) {
        // The picker's list is the selector's second child, and the test relies on that order.
        ListView list = (ListView) selector.getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks every item equal to name; a name not in the list clicks nothing.
            if (list.getItemAtPosition(i).equals(name)) list.performItemClick(null, i, i);
        }
        show();
    }

    private static void resume(Activity a) {
        // Runs the activity's resume path again on the main thread, as when returning to it from
        // another screen.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() ->
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(a));
        show();
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        // Signed in as user 1 before the cart tab opens.
        UserUtils.getInstance().saveUid("1");
        MainActivity main = cartTab();
        row(main.findViewById(R.id.recyclerView), "光子嫩肤").performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        show();
        click(detail, R.id.goods_detial_buy);
        SettlementGoodsActivity settle = next(detail, SettlementGoodsActivity.class);
        show();
        click(settle, R.id.frag_cart_tv_solve);
        // Settling with no address is refused.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        click(settle, R.id.tv_new_add);
        GoodsAddrsActivity addrs = next(settle, GoodsAddrsActivity.class);
        show();

        click(addrs, R.id.goods_addrs_btn_add);
        EditAddAddressActivity edit = next(addrs, EditAddAddressActivity.class);
        click(edit, R.id.btn_withdraw_pic);
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_contacts_name, "张三");
        type(edit, R.id.et_contacts_phone, "13800000000");
        // With name and phone filled, the next check is the region.
        click(edit, R.id.btn_withdraw_pic);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.tv_edit_add_city);
        show();
        AreaPickerView picker = (AreaPickerView) ShadowDialog.getLatestDialog();
        AddressSelector selector = picker.getAddressSelector();
        assertEquals(2, ((ListView) selector.getChildAt(1)).getCount());   // 广东省, 北京市
        // Picking a province replaces the same list with its cities.
        pick(selector, "广东省");
        assertEquals(2, ((ListView) selector.getChildAt(1)).getCount());   // 深圳市, 广州市
        pick(selector, "深圳市");
        pick(selector, "南山区");
        // Picking the district, the third level, closes the dialog.
        assertFalse(picker.isShowing());
        assertEquals("广东省  深圳市  南山区", text(edit, R.id.tv_edit_add_city));   // the app joins with ", " then turns "," into " "
        click(edit, R.id.btn_withdraw_pic);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_edit_detailed_address, "科技园1号");
        click(edit, R.id.btn_withdraw_pic);
        show();
        // Moves the clock frame by frame so work posted after the save runs before the toast is
        // read.
        advance(500);
        assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = records("addresses", "userId", "1").get(0);
        // The ids of province, city and district, joined with ", " in picker order.
        assertEquals("44, 4403, 440305", saved.get("address_ids").getAsString());
        // A new address is stored as not default.
        assertEquals("0", saved.get("default_type").getAsString());

        // The list screen stayed behind the edit screen; resuming it reloads the list with the new
        // address.
        resume(addrs);
        View list = addrs.findViewById(R.id.goods_addrs_rv);
        assertShows(list, "张三|13800000000|广东省  深圳市  南山区科技园1号|");
        click(row(list, "张三"), R.id.goods_addr_edit);
        EditAddAddressActivity change = next(addrs, EditAddAddressActivity.class);
        // The edit screen opens filled from the chosen address.
        assertEquals("科技园1号", text(change, R.id.et_edit_detailed_address));
        type(change, R.id.et_contacts_name, "李四");
        click(change, R.id.btn_withdraw_pic);
        show();
        // saved is the backend's stored object itself, so this shows the edit updated that record
        // in place instead of adding one.
        assertEquals("李四", saved.get("user_name").getAsString());
        // deepCopy, so changing the second record leaves saved untouched. It gets id 77 and a
        // different name.
        records("addresses").add(saved.deepCopy());   // a second one, to set default and delete
        records("addresses").get(1).getAsJsonObject().addProperty("user_address_id", "77");
        records("addresses").get(1).getAsJsonObject().addProperty("user_name", "王五");

        resume(addrs);
        // The row's checkbox makes that address the default.
        click(row(list, "王五"), R.id.item_cart_cb);
        show();
        assertEquals("默认地址修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", records("addresses", "user_address_id", "77").get(0).get("default_type").getAsString());

        // Delete asks first, and the dialog's confirm button goes ahead.
        click(row(list, "李四"), R.id.goods_addr_delete);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        label(sheet, "确定").performClick();
        show();
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        // Only the copy with id 77 is left for user 1.
        assertCount(1, records("addresses", "userId", "1"));
        assertFalse(texts(list).contains("李四"));

        resume(settle);   // the settlement now shows the default address
        assertShows(settle.getWindow().getDecorView(), "王五|13800000000|");
    }
}
