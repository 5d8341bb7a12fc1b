/*
 * Runs a booking screen that loads a goods item's schedule from the server, shows a horizontal
 * strip of dates and a vertical list of doctors with time slots, and sends the chosen slot as a
 * reservation. initView binds two adapters to dateMapList and doctorsList, and every request
 * callback refills those lists in place. initData then loads the details and builds the month
 * picker. Tapping a date reloads that day's doctors, and picking a month reloads the dates and
 * then the doctors. Tapping a slot fills doctorId and doctorDateTypeId, which the reserve button
 * sends together with doctorDate.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BespeakDoctorListEntity;
import com.quaratra.demeanor.entity.BespeaksSuccessEntity;
import com.quaratra.demeanor.entity.DateMapListBeanEntity;
import com.quaratra.demeanor.entity.DateMapListEntity;
import com.quaratra.demeanor.entity.DoctorsListEntity;
import com.quaratra.demeanor.entity.mBespeaksEntity;
import com.quaratra.demeanor.ui.adapter.BeapeaskFlightAdapter;
import com.quaratra.demeanor.ui.adapter.FlightDoctorListAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ScrollSpeedLinearLayoutManger;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.BottomDialog;
import com.quaratra.praise.dialog.ReserSucDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.wheelview.WheelView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as both adapters' click listener: the two-argument onItemClick receives date taps from
 * the date strip, and the three-argument onItemClick receives slot taps from the doctor list.
 */
public class mBespeaksActivity extends BaseActivity implements BeapeaskFlightAdapter.FlightItemClickListener, FlightDoctorListAdapter.TimeItemClickListener{

    private static final String TAG = "mBespeakActivity";
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_bespeak_title)
    TextView tvBespeakTitle;
    @BindView(R.id.tv_hosp_title2)
    TextView tvHospTitle2;
    @BindView(R.id.rl_bespeak_hosp)
    RelativeLayout rlBespeakHosp;
    @BindView(R.id.rl_bespeak_project)
    RelativeLayout rlBespeakProject;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.date_recyclerview)
    RecyclerView DateRecyclerview;
    @BindView(R.id.doctor_recyclerview)
    RecyclerView DoctorRecyclerview;
    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    @BindView(R.id.tv_project_title2)
    TextView tvProjectTitle2;

    private BeapeaskFlightAdapter adapter;
    private FlightDoctorListAdapter doctorListadapter;

    private CustomProgressDialog mDialog;
    private BottomDialog bottomDialog;
    private WheelView wv1;
    /**
     * A null doctorId or doctorDateTypeId means no slot is picked. The reserve button refuses to
     * send while doctorId is null. doctorDate is the date that gets reserved; it is set from the
     * loaded details, from a date tap, or from a month pick.
     */
    String doctorId = null, doctorDateTypeId = null, doctorDate = null, typeName;//这里是状态判断
    /**
     * Both values are read from the launching intent in initView. goodsId goes into every fetch,
     * and orderId goes only into the reservation.
     */
    String goodsId , orderId;
    ReserSucDialog reserSucDialog;

    /**
     * Copied from the selected date entry's flag. While it is false, the reserve button only shows
     * a toast, even if a slot was picked earlier.
     */
    private boolean typeBoolean;//这里判断是否有排班数据，
    /**
     * Stays null until doAsyncGetData succeeds. doAsyncGetMonth returns early while it is null,
     * and doAsyncGetDoctorList reads hospitalId from it.
     */
    private mBespeaksEntity data;

    /**
     * The adapters hold these exact list objects, so callbacks must change them with clear and
     * addAll. Assigning a new list here would leave the adapters showing the old data.
     */
    List<DateMapListBeanEntity> dateMapList = new ArrayList<>();
    List<DoctorsListEntity> doctorsList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_bespeak_doctor_projects;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // If either extra is missing, null is stored and later placed into the request maps as a
        // null value.
        goodsId = intent.getStringExtra("goodsId" );
        //这里是订单id
        orderId=intent.getStringExtra("orderId");
        setTitleText("确认预约");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // Turns off the change animation of the default animator on the doctor list, so rows are
        // not cross-faded when slot check marks are redrawn.
        RecyclerView.ItemAnimator itemAnimator = DoctorRecyclerview.getItemAnimator();

        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // 时间横向表
        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(mBespeaksActivity.this, RecyclerView.HORIZONTAL, false);
        DateRecyclerview.setLayoutManager(manger);
        // The list is still empty at this point; doAsyncGetData fills it and then notifies the
        // adapter.
        adapter = new BeapeaskFlightAdapter(this, dateMapList);

        DateRecyclerview.setAdapter(adapter);

        // 医生列表
        DoctorRecyclerview.setLayoutManager((new LinearLayoutManager(mBespeaksActivity.this, RecyclerView.VERTICAL, false)));
        doctorListadapter = new FlightDoctorListAdapter(mBespeaksActivity.this, doctorsList);
        DoctorRecyclerview.setAdapter(doctorListadapter);

        // Registers this activity as the receiver for both kinds of click, which lets the handlers
        // below share the selection fields.
        adapter.setOnItemClickListener(this);
        doctorListadapter.setOnTimeItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dates whose flag is false are ignored completely: nothing is checked, nothing is cleared
        // and nothing is fetched. For example, tapping position 2 out of 5 bookable dates checks
        // entry 2 and unchecks entries 0, 1, 3 and 4.
        if (dateMapList.get(position).isTypeBoolean()) {
            for (int i = 0; i < dateMapList.size(); i++) {
                if (position == i) {
                    dateMapList.get(i).setCheak(true);
                } else {
                    dateMapList.get(i).setCheak(false);
                }
            }
            adapter.notifyDataSetChanged();
            doctorDate = dateMapList.get(position).getDate();
            // 对 doctorId，doctorDateTypeId 赋值为 null
            doctorId = null;
            doctorDateTypeId = null;
            //对预约状态进行判断
            typeBoolean = dateMapList.get(position).isTypeBoolean();
            typeName = dateMapList.get(position).getTypeName();

            // The current doctor list stays visible until the response replaces it. Because
            // doctorId is now null, the button refuses to reserve in the meantime.
            doAsyncGetDoctorList(dateMapList.get(position).getDate());
        }
    }

    @Override
    public void onItemClick(View view, int groupPosition, int childPosition) {
        // Logs every slot tap at error level.
        Log.e(TAG, "onItemClick: " + groupPosition +" ================== " + childPosition);

        // groupPosition indexes doctorsList and childPosition indexes that doctor's schedule list.
        // Both ids are read from the tapped slot before any check marks are reset.
        doctorId = doctorsList.get(groupPosition).getDoctorId();
        doctorDateTypeId = doctorsList.get(groupPosition).getDoctorScheduleMapList().get(childPosition).getDoctorDateTypeId();
        // Unchecks every slot of every doctor, so exactly one slot stays checked across the whole
        // list. For example, with two doctors having 3 and 2 slots, all 5 are cleared and then
        // only the tapped one is set.
        for (int i = 0; i < doctorsList.size(); i++) {

            for (int j = 0; j < doctorsList.get(i).getDoctorScheduleMapList().size(); j++) {
                doctorsList.get(i).getDoctorScheduleMapList().get(j).setCheaked(false);
            }
        }
        doctorsList.get(groupPosition).getDoctorScheduleMapList().get(childPosition).setCheaked(true);
        doctorListadapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

        // setData later calls wv1.setItems, and initDialogChooseDate is what creates wv1.
        doAsyncGetData();
        initDialogChooseDate();
    }

    @OnClick({R.id.btn_withdraw_pic, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_pic:
                // There are two guards. Both an unbookable day and a missing doctor show the same
                // toast, and the request is sent only when both pass.
                if (typeBoolean) {
                    if (doctorId == null) {
                        ToastUtils.showToast(this, "请选择医生档期");
                        return;
                    }
                    AsyncReserve();
                } else {
                    ToastUtils.showToast(this, "请选择医生档期");
                }
                break;
            case R.id.tv_choose_date:
                // The dialog is built in initDialogChooseDate. The null check covers a click that
                // arrives before that has run.
                if (bottomDialog != null) {
                    bottomDialog.show();
                }
                break;
        }
    }

    /**
     * Builds the month picker dialog once. Its wheel items stay empty until setData loads the
     * month list from the detail response.
     */
    public void initDialogChooseDate() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        wv1 = (WheelView) layout.findViewById(R.id.wv1);
        TextView tvOK = (TextView) layout.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

                //这里是再次刷新列表的
                String selectItem = wv1.getSelectedItem();
                doctorDate = selectItem;
                doAsyncGetMonth(selectItem);

                tvChooseDate.setText(selectItem);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        //初始化Dialog
        if (bottomDialog != null && bottomDialog.isShowing()) {

        } else {
            bottomDialog = new BottomDialog(mBespeaksActivity.this, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(layout);
        }
    }

    /**
     * ---------------------------------------网络请求---------------------------/
     */

    /**
     * 获取预约详情数据
     */
    private void doAsyncGetData() {
        // The map is formatted by URLBuilder.format and sent as plain data. The key parameter is
        // the RSA encryption of a fixed string literal, whereas AsyncReserve encrypts its data
        // with a random key.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        LogUtils.i("doAsyncGetData 获取订单详情数据 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.app-server.example/app/user/toAppointmentNew")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<mBespeaksEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The three fetches share one progress dialog. It is created when
                            // missing and shown only if the activity is not finishing.
                            // dismissDialog drops the reference, so the next request creates a new
                            // dialog.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            // A cancelled call shows no message. Any other failure shows a
                            // network-error toast, and every failure is logged.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }

                        @Override
                        public BaseEntity<mBespeaksEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed. The Guava TypeToken keeps the
                            // generic argument, so Gson builds BaseEntity with an mBespeaksEntity
                            // payload instead of a raw map.
                            String resultJosn = response.body().string().trim();
                            LogUtils.i(" doAsyncGetData ---json的值" + resultJosn);
                            // 返回这个JSON字符串的对象形式
                            Type genType = new TypeToken<BaseEntity<mBespeaksEntity>>() {
                            }.getType();

                            Gson gson = new Gson();
                            return gson.fromJson(resultJosn, genType);
                        }

                        @Override
                        public void onResponse(BaseEntity<mBespeaksEntity> response) {
                            // Skips all UI work once the activity is finishing.
                            if (isFinishing()) {
                                return;
                            }

                            dismissDialog();
                            if (response != null) {

                                // Success is the string code "200". Any other code, or a null
                                // response body, falls through to the toast that shows the
                                // server's message.
                                if (response.getCode().equals("200")) {
                                    data = response.getData();

                                    // Both lists are replaced in place before setData runs,
                                    // because setData searches dateMapList for the current day.
                                    dateMapList.clear();
                                    dateMapList.addAll(data.getDateMapList());
                                    doctorsList.clear();
                                    doctorsList.addAll(data.getDoctorsList());
                                    doctorListadapter.notifyDataSetChanged();
                                    adapter.notifyDataSetChanged();
                                    setData(response.getData());
                                    return;
                                }
                            }
                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and forgets it, so onBefore creates a new one next time.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * 获取预约货品中日期对应的当前预约信息
     */
    private void doAsyncGetMonth(final String dateKey) {
        // hospitalId comes from the detail response, so months cannot be fetched before that
        // response has loaded.
        if (data == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("hospitalId", data.getHospitalId());
        map.put("dateKey", dateKey);
        LogUtils.i("doAsyncGetMonth == 获取预约日期传输的值" + URLBuilder.format(map));

        try {
            OkHttpUtils.post().url("https://www.app-server.example/app/user/appointmentMonthNew")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DateMapListEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }

                        @Override
                        public BaseEntity<DateMapListEntity> parseNetworkResponse(Response response) throws Exception {
                            String resultJosn = response.body().string().trim();
                            LogUtils.i(" doAsyncGetMonth ---json的值" + resultJosn);
                            // 返回这个JSON字符串的对象形式
                            Type genType = new TypeToken<BaseEntity<DateMapListEntity>>() {
                            }.getType();

                            Gson gson = new Gson();
                            return gson.fromJson(resultJosn, genType);
                        }

                        @Override
                        public void onResponse(BaseEntity<DateMapListEntity> response) {
                            if (isFinishing()) {
                                return;
                            }

                            dismissDialog();
                            if (response != null) {

                                if (response.getCode().equals("200")) {
                                    //这里进行清空
                                    doctorId = null;
                                    doctorDateTypeId = null;

                                    dateMapList.clear();
                                    // Marks the month's first day as checked before copying it in.
                                    // The list holds the same entry objects, so the mark shows in
                                    // the strip.
                                    response.getData().getDateMapList().get(0).setCheak(true);
                                    dateMapList.addAll(response.getData().getDateMapList());
                                    //若是当前月份数据，对列表进行当前日期的滑动
                                    if (dateKey.equals(data.getStartDate())) {

                                        doctorDate = data.getNewDate();
                                        scrollViewPosition();
                                        //这里是进行刷新
                                        doAsyncGetDoctorList(data.getNewDate());

                                    } else {

                                        // For any other month the strip scrolls to the start, and
                                        // the first day supplies the bookable flag, the type and
                                        // the date whose doctors are loaded.
                                        scrollViewPosition(0);
                                        //获取订单详情默认值
                                        data.getDateMapList().get(0).setCheak(true);
                                        //是否可以预约
                                        typeBoolean = dateMapList.get(0).isTypeBoolean();
                                        // typeName is taken from the first day of the newly loaded
                                        // month.
                                        typeName = dateMapList.get(0).getTypeName();
                                        //获取第一天的醫生档期
                                        doctorDate = dateMapList.get(0).getDate();
                                        // Loads the doctors for the first day, the same date that
                                        // was just stored in doctorDate.
                                        doAsyncGetDoctorList(dateMapList.get(0).getDate());
                                    }
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /******
     * 根据日期获取医生列表
     */
    private void doAsyncGetDoctorList(String startTime) {
        // Reads hospitalId from data, which must already be loaded. Every shown caller runs only
        // after the dates have been filled from a successful response.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("hospitalId", data.getHospitalId());
        map.put("startTime", startTime);

        LogUtils.i("doAsyncGetDoctorList 获取医生列表 === 传输的值" + URLBuilder.format(map));

        try {
            OkHttpUtils.post().url("https://www.app-server.example/app/user/selectDoctorSchedulePageNew")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeakDoctorListEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }

                        @Override
                        public BaseEntity<BespeakDoctorListEntity> parseNetworkResponse(Response response) throws Exception {
                            String resultJosn = response.body().string().trim();
                            LogUtils.i(" doAsyncGetDoctorList ---json的值" + resultJosn);
                            // 返回这个JSON字符串的对象形式
                            Type genType = new TypeToken<BaseEntity<BespeakDoctorListEntity>>() {
                            }.getType();

                            Gson gson = new Gson();
                            return gson.fromJson(resultJosn, genType);
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeakDoctorListEntity> response) {
                            if (isFinishing()) {
                                return;
                            }

                            dismissDialog();
                            if (response != null) {

                                if (response.getCode().equals("200")) {
                                    // Replaces the day's doctors in place. Callers have already
                                    // reset doctorId and doctorDateTypeId, so no stale slot is
                                    // kept.
                                    doctorsList.clear();

                                    doctorsList.addAll(response.getData().getDoctorsList());
                                    doctorListadapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 立即预定
     */
    public void AsyncReserve() {
        // After the button's checks, doctorId is non-null. doctorDateTypeId is always set in the
        // same slot tap, so it is filled as well.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("doctorDate", doctorDate);
        //这里是增加一个订单编号
        map.put("orderId", orderId);
        map.put("doctorDateTypeId", doctorDateTypeId);

        Log.i(TAG, "立即预定 传值 : " + URLBuilder.format(map));

        try {
            // A new AES key is made for each reservation. The payload is AES-encrypted with it,
            // and the key itself is RSA-encrypted with the public key, so recovering the payload
            // requires the matching private key first.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app-server.example/app/user/tempReserve")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeaksSuccessEntity>>() {


                        @Override
                        public BaseEntity<BespeaksSuccessEntity> parseNetworkResponse(Response response) throws Exception {
                            String resultJosn = response.body().string().trim();
                            LogUtils.i("AsyncReserve -- json的值" + resultJosn);
                            // 返回这个JSON字符串的对象形式
                            Type genType = new TypeToken<BaseEntity<BespeaksSuccessEntity>>() {
                            }.getType();

                            Gson gson = new Gson();
                            return gson.fromJson(resultJosn, genType);
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeaksSuccessEntity> response) {

                            // Code "200" opens the success dialog. Any other code shows the server
                            // message with a network prefix. This request shows no progress
                            // dialog.
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    //使用dialog对数据进行显示
                                    showDialog(response);
                                    return;
                                }
                            }
                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障 " + response.getMsg());
                            }
                        }

                        // Failures are only logged, so the user sees no message when the
                        // reservation request fails.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses a single success dialog and shows it if it is not already visible. It then fills in
     * the returned time and date and binds the close action.
     */
    private void showDialog(BaseEntity<BespeaksSuccessEntity> response) {
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(mBespeaksActivity.this);
        }
        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }
        reserSucDialog.getTime().setText(response.getData().getTime());
        reserSucDialog.getDesc().setText(response.getData().getDate());
        reserSucDialog.rlClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends an intent with this action and these extras to any receiver registered for
                // it, before the screens close.
                Intent intent=new Intent();
                intent.setAction("com.yj.robust.receiver_one");
                intent.putExtra("flag", "3");
                intent.putExtra("title", "待核销");
                sendBroadcast(intent);

                // Order matters: order-detail screens are finished first, then the dialog is
                // dismissed before this activity finishes, so the dialog is not left attached to a
                // finished window.
                finishAty();
                reserSucDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 详情aty销毁
     */
    private void finishAty() {
        //循环比较，若是订单详情页则将其关闭
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            // Scans the stack by index and finishes every MineOrderDetailActivity it finds. It
            // removes nothing from the stack itself, and the logged size shows whatever count
            // remains.
            if (MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: "+MyApplication.atyStack.size());
            }
        }
    }

    /**
     * 将预约详情数据显示到界面
     */
    public void setData(mBespeaksEntity data) {
        // Gives the reservation a default date before any tap, namely the current date from the
        // response.
        doctorDate = data.getNewDate();
        //获取订单详情默认值
        typeName = data.getDateMapList().get(0).getTypeName();

        // The notice is shown only when it is non-null and non-empty. Otherwise it is set to GONE,
        // so it takes no layout space.
        if (data.getAppointmentMsg() != null && !data.getAppointmentMsg().equals("")) {
            tvBespeakTitle.setText(data.getAppointmentMsg());
            tvBespeakTitle.setVisibility(View.VISIBLE);
        } else {
            tvBespeakTitle.setVisibility(View.GONE);
        }
        tvHospTitle2.setText(data.getHospitalName());
        tvProjectTitle2.setText(data.getGoodsName());
        // Fills the month wheel from the detail response's month list.
        wv1.setItems(data.getMonthList(), 1);
        // startDate is shown as the chosen month. doAsyncGetMonth later compares its dateKey
        // against this same value.
        tvChooseDate.setText(data.getStartDate());

        // Checks the current day in the freshly filled strip and scrolls to it.
        scrollViewPosition();
    }

    /**
     * 选中当前日期并滑动到该位置
     */
    private void scrollViewPosition() {
        //在下面找到第一个相同日期的当前天的数据
        for (int i = 0; i < dateMapList.size(); i++) {
            // Stops at the first entry whose date equals newDate. If no entry matches, nothing is
            // checked and typeBoolean keeps its previous value.
            if (dateMapList.get(i).getDate().equals(data.getNewDate())) {
                dateMapList.get(i).setCheak(true);
                typeBoolean = data.getDateMapList().get(i).isTypeBoolean();
                scrollViewPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Posting delays the scroll until the RecyclerView's queued work has run, so the scroll
     * targets items that notifyDataSetChanged has just added.
     */
    public void scrollViewPosition(int position) {
        /**
         *这方法进行对指定的position进行RecyclerView的滑动
         */
        DateRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                //滑动进行
                DateRecyclerview.smoothScrollToPosition(position);
            }
        });
    }


}
