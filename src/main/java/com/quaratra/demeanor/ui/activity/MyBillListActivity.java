/*
 * Shows the wallet: a ViewPager with two fragment pages, a currency list and a balance page,
 * switched by two header views, plus a button that opens the withdrawals screen. Each time the
 * screen resumes, it fetches the user record with a request built the same way as the other
 * screens: the map is AES-encrypted under a fresh key, and the key is sent RSA-encrypted. It then
 * writes the money and coin values into the header.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.ui.adapter.myWallListAdapter;
import com.quaratra.demeanor.ui.fragment.MineCurrencyListFrag;
import com.quaratra.demeanor.ui.fragment.MyBalanceFragment;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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

public class MyBillListActivity extends BaseActivity {
    private static final String TAG = "MyBillListActivity";
    /**
     * List order is page order: index 0 is MineCurrencyListFrag and index 1 is MyBalanceFragment,
     * which the click handler relies on.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    RelativeLayout rlFilterTitle;
    TextView tvDateChoose;
    ImageView mArrowIv;
    TextView tvIncome;
    TextView tvExpenses;
    ViewPager listViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("我的钱包");

    }

    /**
     * Maps header view ids to pager pages, and the title's next button to the withdrawals screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collet_good_num:
                // Page 0 is the currency list added first in initData.
                listViewPager.setCurrentItem(0);
                break;
            case R.id.rl_collet_video_num:
                listViewPager.setCurrentItem(1);
                break;
            case R.id.title_rl_next:
                startActivity(new Intent(this, myWithdrawsActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // Adding in this order fixes the page indexes used by onViewClicked.
        mFragment.add(MineCurrencyListFrag.instant());
        mFragment.add(MyBalanceFragment.instant());
        myWallListAdapter myWallListAdapter = new myWallListAdapter(getSupportFragmentManager(), mFragment);
        listViewPager.setAdapter(myWallListAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the withdrawals screen, so the figures
        // are read again each time.
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        //得到参数列表
        Map<String, String> map = new HashMap<>();
        // The request carries only the user id.
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {

            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app-server.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            Gson gson = new Gson();
                            // A TypeToken is needed so the nested data is built as MineData
                            // despite generic erasure.
                            return gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // Only code "200" updates the header; any other non-null reply shows
                            // its message, and a null reply shows nothing.
                            if (null != response && "200".equals(response.getCode())) {
                                //成功
                                setUserData(response.getData());
                            } else {
                                //失败
                                if (null != response) {
                                    ToastUtils.showToast(MyBillListActivity.this, response.getMsg());
                                }

                            }
                        }
                    });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    //设置用户信息
    private void setUserData(MineData data) {
        // The money value gets a yuan sign in front, so "12.50" shows as "¥12.50"; the coin value
        // is set unchanged.
        tvIncome.setText("¥"+data.userMoney);
        tvExpenses.setText(data.goldCoin);

    }
}
