/*
 * Base activity for the app's screens. onCreate registers the activity in MyApplication.atyStack,
 * fetches UserUtils, sets the layout from getContentView and binds views, then runs initView,
 * initListener, initData and main in that order; onDestroy removes the activity from the stack
 * again. The other helpers style a shared title bar, the status bar and a shadow, and each title
 * helper looks its view up by id and does nothing when the current layout lacks it.
 */
package com.quaratra.demeanor.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.utils.UserUtils;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected UserUtils mUtils;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so MyApplication.exit and getActivity can reach
        // this activity until it is destroyed.
        MyApplication.atyStack.add(this);
        mUtils = UserUtils.getInstance();
        setContentView(getContentView());
        // Binding must follow setContentView because it looks the ids up in the content just set,
        // and the init hooks follow binding so they can use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        main();
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }

    protected void main() {
    }

    @Override
    protected void onDestroy() {
        MyApplication.atyStack.remove(this);
        super.onDestroy();
    }

    /** 防止连续点击:距上次点击超过1秒才可点击 */
    protected boolean canClick() {
        long now = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged, so the window counts from the last
        // accepted click: a click at 5000 ms is accepted, 5600 is rejected, and 6000 is accepted
        // because 6000 - 5000 is not below 1000.
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    protected void setTitleText(String title) {
        TextView tv = findViewById(R.id.title_tv);
        if (tv != null) tv.setText(title);
    }

    /**
     * Overrides the framework's Activity.setTitleColor, so calls to it colour this layout's
     * title_tv instead.
     */
    @Override
    public void setTitleColor(int color) {
        TextView tv = findViewById(R.id.title_tv);
        if (tv != null) tv.setTextColor(color);
    }

    protected void setTablayoutColor(int color) {
        View title = findViewById(R.id.title_layout);
        if (title != null) title.setBackgroundColor(color);
    }

    /** 显示返回键,点击关闭页面 */
    protected void setBlackVisibility() {
        View back = findViewById(R.id.title_ll_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void hideTitle() {
        View title = findViewById(R.id.title_layout);
        if (title != null) title.setVisibility(View.GONE);
    }

    protected void setNextText(String text) {
        TextView next = findViewById(R.id.title_tv_next);
        if (next != null) {
            next.setVisibility(View.VISIBLE);
            next.setText(text);
        }
    }

    protected void setNextTextColor(int color) {
        TextView next = findViewById(R.id.title_tv_next);
        if (next != null) next.setTextColor(color);
    }

    /** 沉浸式状态栏:标题栏留出状态栏高度 */
    protected void transTitle(View view) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform's status_bar_height dimension; if that lookup fails,
        // the padding grows by 0.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Adds to the existing top padding, so calling this twice on the same view adds the height
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** 标题栏阴影 */
    protected void showShadow(View view) {
        // 2 dp converted to pixels, e.g. 6 px at density 3.
        view.setElevation(getResources().getDisplayMetrics().density * 2);
    }

    /** 状态栏文字颜色:dark为true时为白字,否则为黑字 */
    public static void setToolBarColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces the whole flag set. SYSTEM_UI_FLAG_VISIBLE is 0, so
            // dark clears every flag, while light sets only the light-status-bar flag, which gives
            // dark icons. On systems below API 23 nothing changes.
            decor.setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
