/*
 * Merchant application form. One click handler serves three views: the city picker, the code
 * request and the submit button. Submit checks the fields in a fixed order and shows only the
 * first failing message. Both requests go through UserForgotActivity.post: the code request passes
 * true as its send flag, and the submit request passes false together with a success message.
 */
package com.quaratra.demeanor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.view.NormalManagerPopu;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 商家入驻:店铺名称、联系电话(验证码)、所在城市与详细地址、身份证号
 * 接口在代码中不可见,取 /app/user/saveStoreSettle
 */
public class StoreSettleInActivity extends BaseActivity {
    @BindView(R.id.et_myinfo_id_num)
    EditText etMyinfoIdNum;
    @BindView(R.id.tv_city_)
    TextView tvCity;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_city_detail)
    EditText tvCityDetail;
    @BindView(R.id.tv_store_name)
    EditText tvStoreName;
    @BindView(R.id.tv_store_tel)
    EditText tvStoreTel;
    @BindView(R.id.mine_personal_tel_etverify)
    EditText tvTelEtverify;
    @BindView(R.id.mine_personal_pwd_btn)
    Button minePersonalPwdBtn;
    @BindView(R.id.mine_personal_tel_verify)
    TextView tvSend;

    /**
     * This list is both the picker's options and the check on submit. City text that is not in it,
     * such as the initial placeholder, blocks submission, and a city added here becomes both
     * selectable and accepted.
     */
    private static final List<String> CITIES = Arrays.asList("北京市", "上海市", "广州市", "深圳市", "杭州市", "成都市");

    @Override
    protected int getContentView() {
        return R.layout.activity_store_settle_in;
    }

    @Override
    protected void initView() {
        tvTitle.setText("商家入驻");
        setBlackVisibility();
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        // Read once for both the code request and the submit check; the city click does not use
        // it.
        String tel = tvStoreTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_city_:
                new NormalManagerPopu<String>(this, CITIES, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int position) {
                        // The item is cast to String because the popup was built from CITIES.
                        tvCity.setText((String) item);
                    }
                }).setTitleText("请选择城市").show();
                break;
            case R.id.mine_personal_tel_verify:
                // Requesting a code needs only a valid phone number; the other fields are not
                // checked.
                if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userPhone", tel);
                    UserForgotActivity.post(this, "/app/genericClass/toTel", maps, true, null, null, null);
                }
                break;
            case R.id.mine_personal_pwd_btn:
                // The checks run in this order: name, phone, code, city, then address and ID
                // number together. For example, an empty name together with a bad phone shows only
                // the name message.
                if (TextUtils.isEmpty(tvStoreName.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入店铺名称");
                } else if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(tvTelEtverify.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else if (!CITIES.contains(tvCity.getText().toString())) {
                    ToastUtils.showToast(this, "请选择所在城市");
                } else if (TextUtils.isEmpty(tvCityDetail.getText()) || TextUtils.isEmpty(etMyinfoIdNum.getText())) {
                    ToastUtils.showToast(this, "请填写详细地址和身份证号");
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userId", mUtils.getUid());
                    maps.put("storeName", tvStoreName.getText().toString().trim());
                    maps.put("storeTel", tel);
                    maps.put("code", tvTelEtverify.getText().toString().trim());
                    maps.put("storeCity", tvCity.getText().toString());
                    maps.put("storeAddress", tvCityDetail.getText().toString().trim());
                    maps.put("idNumber", etMyinfoIdNum.getText().toString().trim());
                    // No Runnable is passed, so nothing local changes after submit beyond what
                    // post itself does.
                    UserForgotActivity.post(this, "/app/user/saveStoreSettle", maps, false, "提交成功,请等待审核", null, null);
                }
                break;
        }
    }
}
