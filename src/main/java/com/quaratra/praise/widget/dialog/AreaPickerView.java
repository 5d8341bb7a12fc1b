/*
 * Dialog that shows the area picker layout and gives callers its address selector and close image
 * through getters, so the caller wires up what selecting and closing do. The theme passed in
 * styles the dialog window.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.AddressSelector;

/** 地区选择弹窗:关闭按钮与三级地区选择器 */
public class AreaPickerView extends Dialog {
    private final AddressSelector addressSelector;
    private final ImageView ivBtn;

    public AreaPickerView(Context context, int themeResId) {
        super(context, themeResId);
        // The layout is set before the lookups, because findViewById searches only the content
        // view that is already set.
        setContentView(R.layout.praise_dialog_area_picker);
        addressSelector = findViewById(R.id.praise_area_selector);
        ivBtn = findViewById(R.id.praise_area_iv_close);
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    public ImageView getIvBtn() {
        return ivBtn;
    }
}
