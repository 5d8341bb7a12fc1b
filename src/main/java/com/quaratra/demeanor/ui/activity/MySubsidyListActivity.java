/*
 * Shows a two-tab subsidy list, cash and cash coupons, with each tab backed by its own
 * MySubListFrag, plus a title-bar action that fetches the subsidy rules from the server and shows
 * them in a dialog. initData builds the tabs and fragments and selects the page passed in the
 * launching intent, and onNewIntent reselects a page when the activity receives a new intent. The
 * rules dialog is created on the first successful reply, reused on later taps and released in
 * onDestroy.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.SystemConfigBean;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.MySubListFrag;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MySubsidyListActivity extends BaseActivity {

    RelativeLayout rlTitle;

    View vLine;

    NoScrollViewPager mViewpager;

    TabLayout tabLayout;

    /**
     * Tab titles and fragments are parallel lists: index i of mTitle labels index i of mFragment,
     * and that same index is the value expected in the "page" extra.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private boolean isAliPay = false;

    /**
     * Created on the first successful rules reply and set back to null in dismissDialog, so it is
     * null before that reply and after destruction.
     */
    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        setTitleText("我的补贴");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The title bar's next-text slot becomes the rules link, whose title_rl_next id is handled
        // in onViewClicked.
        setNextText("补贴规则");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_rl_next:
                doAsyncSystemInfo();
                break;
        }
    }

    private void doAsyncSystemInfo() {
        Map<String, String> map = new HashMap<>();
        // SUBSIDY selects which system configuration the server returns; the reply is a list, and
        // showDialog reads only its first item.
        map.put("systemKey", "SUBSIDY");
        LogUtils.i("提现说明 传输的值" + URLBuilder.format(map));
        try {
            // payload is AES-encrypted; the AES key itself is sent RSA-encrypted
            String aesKey = PayResultActivity.randomAesKey();
            // As with the other encrypted calls, one fresh aesKey encrypts the data field and is
            // also RSA-wrapped into the key field.
            OkHttpUtils.post()
                    .url("https://www.shop-api.example/app/genericClass/getSystemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken over BaseListEntity makes getData return a List of
                            // SystemConfigBean.
                            BaseListEntity<SystemConfigBean> baseEntity = gson.fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> response) {
                            // A null result or any code other than "200" shows a generic
                            // network-error toast instead of the dialog.
                            if (response != null && "200".equals(response.getCode())) {
                                showDialog(response.getData());
                            } else {
                                ToastUtils.showToast(MySubsidyListActivity.this, "网络异常,请稍后再试");
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(List<SystemConfigBean> data) {
        // The dialog is shown first and then filled; if it is already open from an earlier reply,
        // show is skipped and only its texts are replaced.
        if (withdrawDocDialog == null)
            withdrawDocDialog = new WithdrawDocDialog(this);
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();

        // The stored value holds line breaks as the two characters backslash and n, which are
        // turned into real newlines, so "a\nb" written that way displays on two lines.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // With the close icon hidden, the confirm button, whose listener below dismisses the
        // dialog, is the dialog's visible close control.
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);

        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The page is taken from the new intent's extra and defaults to 0, so 0 or a missing extra
        // selects cash and 1 selects cash coupons.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
    }

    @Override
    protected void initData() {
        mTitle.add("现金");
        mTitle.add("现金券");
        for (int i = 0; i < mTitle.size(); i++) {
            // MySubListFrag.instant receives the tab index: 0 for cash and 1 for cash coupons.
            mFragment.add(MySubListFrag.instant(i));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(adapter);
        // setupWithViewPager links tab taps and page swipes, and 100 is then passed to
        // tabLayoutUtils.setTabWidth.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 100);

        // The page is selected last because a ViewPager ignores setCurrentItem until it has an
        // adapter with pages.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity window, and clearing
        // the field drops the reference to it.
        dismissDialog();
    }

    private void dismissDialog() {
        if (withdrawDocDialog != null) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }
}
