/*
 * Shows the user's cash vouchers in two pages, unused and used. Each page is a MineTicketFrag
 * built by index and hosted in a NoScrollViewPager linked to a TabLayout. initView styles the
 * title bar from the 'title' intent extra and labels the right-hand text as the usage-rules link,
 * and initData builds the pages and opens the one named by the 'page' extra. Tapping that text
 * calls onViewClicked, which fetches the rules text with an encrypted request and shows it in a
 * reused WithdrawDocDialog.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.SystemConfigBean;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.MineTicketFrag;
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

public class MineCashVoucherListActivity extends BaseActivity {


    private static final String TAG = "MineCashVoucherListActivity";
    RelativeLayout rlTitle;
    TabLayout tabLayout;
    NoScrollViewPager mViewpager;
    View vLine;
    TextView tvNext;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Holds only the last fragment created in initData's loop; mFragment keeps them all.
     */
    private MineTicketFrag instant;
    /**
     * Created on first use in showDialog and reused after that.
     */
    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cash_voucher;
    }

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        tvNext.setText("使用规则");
        tvNext.setTextColor(getResources().getColor(R.color.C66_66_66));

        setTablayoutColor(getResources().getColor(R.color.white));
        Log.i(TAG, "initView: "+getIntent().getIntExtra("page",0));
    }

    @Override
    protected void initData() {
        mTitle.add("未使用");
        mTitle.add("已使用");


        // Index i goes to MineTicketFrag.instant, so pages 0 and 1 match the titles added above in
        // the same order.
        for (int i = 0; i < mTitle.size(); i++) {
            instant = MineTicketFrag.instant(i);
            mFragment.add(instant);
        }

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);


        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 100);
        // Falls back to the first tab (0) when the intent carries no 'page' extra.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));

    }


    /**
     * Bound to the tvNext click and takes no view argument.
     */
    public void onViewClicked() {
        doAsyncSustemInfo();
    }

    private void doAsyncSustemInfo() {
        Map<String, String> params = new HashMap<>();

        params.put("systemKey", "COUPON_EXPLANIN");

        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(params));
        // A fresh AES key encrypts the formatted params for each request, and the key itself is
        // sent RSA-encrypted with the public key, so the server receives both 'data' and 'key'.
        String aesKey = PayResultActivity.randomAesKey();
        try {
            OkHttpUtils.post().url("https://www.shop-api.example/app/genericClass/getSystemInfo").
                    tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                    // The body is read as text and trimmed before Gson parses it into a list of
                    // SystemConfigBean.
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseListEntity<SystemConfigBean> response) {
                    // Only a non-null response whose code is the string "200" opens the dialog;
                    // any other result shows a network-failure toast.
                    if (response != null && "200".equals(response.getCode())) {

                        showDialog(response.getData());

                    } else {
                        ToastUtils.showToast(MineCashVoucherListActivity.this, "网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            // Encryption errors land here and are only printed, so no request is sent and the user
            // sees nothing.
            e.printStackTrace();
        }


    }

    /**
     * Reads only the first config entry, so data must hold at least one.
     */
    private void showDialog(List<SystemConfigBean> data) {

        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(MineCashVoucherListActivity.this);


        }
        // Skips show() when an earlier request already has the dialog open; the text below is
        // still refreshed.
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();

        // Turns each two-character backslash-n sequence in the stored text into a real line break,
        // so a value written as a\nb shows on two lines.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // Reassigned on each call; the button only dismisses, so the same dialog instance stays
        // available for the next request.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }
}
