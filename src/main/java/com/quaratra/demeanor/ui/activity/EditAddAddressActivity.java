/*
 * Lets the user enter or edit a delivery address (contact name, phone, a three-level area,
 * detailed address and a default flag) and posts it to the server. initData fills the form from a
 * UserAddressBean passed in the Intent. showAddDialog opens an AreaPickerView whose selector
 * AsyncGetData fills level by level, while the chosen names and ids collect in cityList and cityId
 * until three levels are set. The save button checks the fields, then AsyncPostData sends them to
 * the save or edit endpoint chosen by the "type" extra. Both requests AES-encrypt the form with a
 * fresh key and send that key RSA-encrypted beside it.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GetCityDean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.UserAddressBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 新增 编辑 收货地址
 * </pre>
 */

public class EditAddAddressActivity extends BaseActivity {
    private static final String TAG = "EditAddAddressActivity";
    @BindView(R.id.frag_home_v_head)
    View viewHead;

    @BindView(R.id.et_contacts_name)
    EditText etContactsName;
    @BindView(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @BindView(R.id.tv_edit_add_city)
    TextView tvEditAddCity;
    @BindView(R.id.et_edit_detailed_address)
    EditText etAdd;
    @BindView(R.id.settlement_cart_switch_btn)
    SwitchView switchBtn;
    @BindView(R.id.btn_withdraw_pic)
    Button btnWithdrawPic;
    /**
     * Address passed in under "UserAddress"; when it is null the form starts empty and no
     * userAddressId is sent.
     */
    UserAddressBean userAddress;
    /**
     * "0" selects the save endpoint and "1" the edit endpoint; any other value, including null,
     * makes AsyncPostData return without sending anything.
     */
    private String type;
    /**
     * On a successful save the entered fields are put into this Intent before the activity
     * finishes.
     */
    private Intent intent;
    private String url;
    private AreaPickerView areaPickerView;
    /**
     * Parallel to cityId: both are indexed by picker tab position (0 to 2) and are emptied when a
     * full selection is made, the dialog is closed, or tab 0 is reselected.
     */
    private ArrayList cityList;
    private ArrayList cityId;
    /**
     * Comma-separated area ids sent as "addressIds": taken from the passed address when editing,
     * or rebuilt from cityId once three levels are picked.
     */
    private String cityIds;
    /**
     * Sent as "userAddressId" only when it is non-null and non-empty.
     */
    private String userAddressId;
    private String state;


    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }


    @Override
    protected void initView() {
        hideTitle();
        setTitleText("编辑地址");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this,false);
        setTablayoutColor(getResources().getColor(R.color.white));

    }


    @Override
    protected void initData() {
        // Reads the three extras; "state" only controls whether a result is registered below.
        userAddress = getIntent().getParcelableExtra("UserAddress");
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");
        cityList = new ArrayList<>();
        cityId = new ArrayList();

        intent = new Intent();
        // A result with code 6537 is set only when the caller passed a non-empty "state"; this
        // replaces the Intent created just above, so the later extras go into the registered one.
        if (!TextUtils.isEmpty(state)) {
            intent = new Intent();
            setResult(6537, intent);
        }
        // Copies every stored field into the form and keeps the stored ids, so a save without
        // reopening the picker resends the original area ids.
        if (userAddress != null) {
            etContactsName.setText(userAddress.getUser_name());
            etContactsPhone.setText(userAddress.getUser_phone());
            tvEditAddCity.setText(userAddress.getAddress_area());
            etAdd.setText(userAddress.getAddress_detail());
            cityIds = userAddress.getAddress_ids();
            userAddressId = userAddress.getUser_address_id();
        }
    }

    @OnClick({R.id.tv_edit_add_city, R.id.btn_withdraw_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the area picker; the city text view is only filled from the picker's callback.
            case R.id.tv_edit_add_city:
                showAddDialog();

                break;
            case R.id.btn_withdraw_pic:
                String etName = etContactsName.getText().toString().trim();
                String etPhone = etContactsPhone.getText().toString().trim();
                String tvCity = tvEditAddCity.getText().toString().trim();
                String etAddress = etAdd.getText().toString().trim();
                // Checks name, phone, area and detail in that order; the first empty one shows its
                // own prompt and stops, so at most one toast appears and no request is sent.
                if (TextUtils.isEmpty(etName) || etName.equals("")) {
                    ToastUtils.showToast(this, "请填写您的真实姓名");
                } else if (TextUtils.isEmpty(etPhone) || etPhone.equals("")) {
                    ToastUtils.showToast(this, "请填写您的手机号");
                } else if (TextUtils.isEmpty(tvCity) || tvCity.equals("")) {
                    ToastUtils.showToast(this, "请选择地区");
                } else if (TextUtils.isEmpty(etAddress) || etAddress.equals("")) {
                    ToastUtils.showToast(this, "请输入详细地址");
                } else {

                    AsyncPostData(etName, etPhone, tvCity, etAddress);
                }
                break;
        }
    }

    private void showAddDialog() {
        // The dialog is created lazily and reused while open; it is set to null when closed so the
        // next call builds a new one, and the listeners below are attached on every call.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        // A null id with index 0 loads the top-level list.
        AsyncGetData(areaPickerView.getAddressSelector(),null,0);
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button discards any partial selection so a later opening starts from
                // the first level.
                cityList.clear();
                cityId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });

        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int index) {
                Log.i(TAG, "itemClick: " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);
                if (areaPickerView != null) {
                    // Requests the entries below the clicked one so the next level can be shown.
                    AsyncGetData(areaPickerView.getAddressSelector(),city.getCityId(),tabPosition);
                    // With fewer than three levels stored, the pick is inserted at its tab
                    // position, e.g. picking level 0 then level 1 yields two entries.
                    if (cityList.size() < 3) {
                        cityList.add(tabPosition, city.getCityName());
                        cityId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                    } else if (cityList.size() == 3) {
                        cityList.remove(tabPosition);
                        cityList.add(tabPosition,city.getCityName());
                        cityId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                        AsyncGetData(areaPickerView.getAddressSelector(),city.getCityId(),tabPosition);
                    }
                    // Three names mean the selection is complete. List.toString gives "[A, B, C]";
                    // the brackets go to StringUtils.strip, and each comma becomes a space, so the
                    // view shows the names separated by two spaces. The ids become cityIds the
                    // same way, then the lists are cleared and the dialog closed.
                    if (cityList.size() == 3) {
                        String cityName = StringUtils.strip(cityList.toString(), "[]");
                         cityIds = StringUtils.strip(cityId.toString(), "[]");
                        tvEditAddCity.setText(cityName.replace(",", " "));
                        Log.i(TAG, "itemClick: " + cityIds + "  ==========  " + cityName.replace(",", " "));
                        cityList.clear();
                        cityId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;

                    }
                }
            }
        });

        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Returning to tab 0 drops every stored level; returning to a later tab drops only
                // the entry at that index.
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityId.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityId.remove(tab.getIndex());
                }
                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityId.toString() + " =====  " + tab.getIndex());
                // Reloads the list for the selected tab with the tab's own id and index.
                if (selector != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(),tab.getTabId(),tab.getIndex());
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open picker when the activity is destroyed.
        if (areaPickerView != null) {
            areaPickerView.dismiss();
            areaPickerView = null;
        }
    }

    // 获取地址数据
    private void AsyncGetData(final AddressSelector addressSelectors, String addressId, final int index) {
        // With no addressId the server is asked for the top-level areas; otherwise addressId
        // selects the parent whose children are returned.
        Map<String, String> params = new HashMap<>();
        if (addressId != null) {
            params.put("addressId", addressId);
        }

        try {
            // Each request gets a new random AES key: the formatted params go AES-encrypted as
            // "data", and the key goes RSA-encrypted as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app-server.example/app/genericClass/searchArea")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GetCityDean>>() {
                        @Override
                        public BaseListEntity<GetCityDean> parseNetworkResponse(Response response) throws Exception {
                            // The trimmed body is logged and parsed by Gson into a list entity of
                            // GetCityDean.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson mGson = new Gson();
                            return mGson.fromJson(json, new TypeToken<BaseListEntity<GetCityDean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<GetCityDean> response) {
                            if (response.getData() != null) {

                                // Indexes 0, 1 and 2 all hand the list to the selector; any other
                                // index, or a null data list, leaves the selector unchanged.
                                switch (index) {
                                    case 0:
                                        addressSelectors.setCities((ArrayList<GetCityDean>) response.getData());
                                        break;
                                    case 1:
                                        addressSelectors.setCities((ArrayList<GetCityDean>) response.getData());
                                        break;
                                    case 2:
                                         addressSelectors.setCities((ArrayList<GetCityDean>) response.getData());
                                        break;
                                }

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Errors are only logged, so the picker keeps showing its previous
                            // list.
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });

        } catch (Exception e) {
            // Failures while encrypting or building the request are printed and nothing is sent.
            e.printStackTrace();
        }

    }

    // 保存收货地址
    private void AsyncPostData(  final String etName,  final String etPhone,  final String tvCity, final String etAddress) {
        Map<String, String> params = new HashMap<>();

        // The user id comes from the inherited mUtils and is sent with every save or edit.
        params.put("userId", mUtils.getUid());
        params.put("userName", etName);
        params.put("userPhone", etPhone);
        if (userAddressId != null && !userAddressId.equals("")) {
            params.put("userAddressId", userAddressId);
        }
        // cityIds is sent as-is, either the ids loaded for editing or those from the last complete
        // picker selection.
        params.put("addressIds", cityIds);

        params.put("addressArea", tvCity);
        params.put("addressDetail", etAddress);
        // The switch state maps to "defaultType": "1" when opened, "0" otherwise.
        if (switchBtn.isOpened()) {
            params.put("defaultType", "1");
        } else {
            params.put("defaultType", "0");
        }

        // Only types "0" and "1" reach the network; any other value returns here before the
        // request is built.
        if (type != null && type.equals("0")) {
            url = "/app/goods/saveUserAddress";
        } else if (type != null && type.equals("1")) {
            url = "/app/goods/editUserAddress";
        } else {
            return;
        }
        // Logs the plain params before they are encrypted.
        Log.i(TAG, "保存地址 传值 AsyncPostData: " + URLBuilder.format(params));

        try {
            // Same encryption scheme as the area request: a fresh AES key for the data and that
            // key RSA-encrypted.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app-server.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson mGson = new Gson();
                            return mGson.fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(NormalEntity data) {
                            // Success is a response whose code equals the string "200"; any other
                            // code or a null entity shows the failure toast below.
                            if (data != null && data.getCode().equals("200")) {
                                // The success toast is shown right away, and finishing is posted
                                // 400 ms later on a Handler created on this thread.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Puts the saved fields into the result Intent just before
                                        // finishing.
                                        if (intent != null) {
                                            intent.putExtra("etName", etName);
                                            intent.putExtra("etPhone", etPhone);
                                            intent.putExtra("tvCity", tvCity);
                                            intent.putExtra("etAddress", etAddress);
                                        }

                                        finish();
                                    }
                                }, 400);

                                ToastUtils.showToast(EditAddAddressActivity.this, "地址保存成功");

                            } else {
                                // Shows the server's message when a response was parsed, otherwise
                                // a fixed failure text; the activity stays open so the user can
                                // retry.
                                ToastUtils.showToast(EditAddAddressActivity.this, data != null ? data.getMsg() : "地址保存失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Network errors are only logged: no toast is shown and the activity
                            // stays open.
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
