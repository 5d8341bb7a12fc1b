/*
 * Shows a bottom dialog holding a balance label, a paged gift grid and a dot indicator. The caller
 * fills the grid through getmPageMenuLayout and sets the dot count. The caller also keeps the dots
 * in step with page changes, while setCustomDialog only moves the highlighted dot back to the
 * first.
 */
package com.quaratra.demeanor.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.GiftListBean;
import com.quaratra.demeanor.view.PageLayout.IndicatorView;
import com.quaratra.demeanor.view.PageLayout.PageMenuLayout;

/** 打赏礼物弹窗:柚币余额(点击去充值)、分页礼物格子、页码指示器 */
public class HomeGiftListDialog extends Dialog {
    private TextView tvPic;
    private PageMenuLayout<GiftListBean.GiftsListBean> mPageMenuLayout;
    private IndicatorView indicatorView;

    public HomeGiftListDialog(Context context) {
        super(context, R.style.dialog);
        // Has to precede setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_gift_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPic = findViewById(R.id.dialog_gift_tv_pic);
        mPageMenuLayout = findViewById(R.id.dialog_gift_page_menu);
        indicatorView = findViewById(R.id.dialog_gift_indicator);
    }

    /** 打开时回到第一页 */
    public void setCustomDialog() {
        // IndicatorView invalidates itself on this call, so the change shows at once.
        indicatorView.setCurrentIndicator(0);
    }

    public TextView getTvPic() {
        return tvPic;
    }

    public PageMenuLayout<GiftListBean.GiftsListBean> getmPageMenuLayout() {
        return mPageMenuLayout;
    }

    public IndicatorView getIndicatorView() {
        return indicatorView;
    }
}
