/*
 * Runs the screen for booking a visit time against an existing order: it loads the order, lets the
 * user pick a date and a time slot with the doctor, and sends the booking. The order id comes from
 * the launching Intent, and the order detail is fetched again on every onResume. When it arrives,
 * it is stored in data and fills the goods list and the doctor header. Picking a calendar date
 * requests that doctor's free slots for the date, and only a non-empty slot list enables the
 * booking button. The button sends the checked slot's free_id, and the success dialog then
 * broadcasts a refresh, closes order-detail screens and finishes this one.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.DoctorDateBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.OrderDetailEntity;
import com.quaratra.demeanor.ui.adapter.DateOrderItemAdapter;
import com.quaratra.demeanor.ui.adapter.GoodOrderItemAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.DatePicker.DPManager;
import com.quaratra.praise.DatePicker.DPMonthView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.ReserSucDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ReserOderActivity extends BaseActivity implements DPMonthView.OnDatePickerClickListener {

    private static final String TAG = "ReserOderActivity";
    // AES key for the request data; also sent RSA-encrypted as "key"
    private static final String KEY = PayResultActivity.randomAesKey();
    @BindView(R.id.frag_home_v_head)
    View viewHead;

    @BindView(R.id.goodRecyclerView)
    RecyclerView goodRecyclerView;
    @BindView(R.id.TimeRecyclerView)
    RecyclerView TimeRecyclerView;
    @BindView(R.id.frag_mine_iv)
    RoundedImageView ivDoctorHead;

    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.dp_calendar_content)
    DPMonthView dpMonthView;
    @BindView(R.id.calendar_year)
    TextView Text_calendar_year;
    @BindView(R.id.calendar_month)
    TextView Text_calendar_month;
    @BindView(R.id.tv_time_)
    TextView tvTime;


    @BindView(R.id.btn_withdraw_pic)
    TextView btnWithdraw;
    /**
     * Read once in initView from the "orderId" extra; may be null if the extra is absent.
     */
    String orderId = null;
    private List<OrderDetailEntity.GoodsBean> mList;
    private List<DoctorDateBean> timeData;
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodOrderItemAdapter mAdapter;
    private DateOrderItemAdapter timeAdapter;
    private CustomProgressDialog mDialog;
    /**
     * Stays null until the order detail request succeeds, and doAsyncGetDateData does nothing
     * while it is null.
     */
    private OrderDetailEntity data;
    private String date = null;
    /**
     * Id of the slot to book; reset on every date pick and chosen again from timeData when the
     * button is pressed.
     */
    private String free_id;
    private DPManager instance;
    /**
     * Date-keyed values for calendar markers; nothing in this class puts entries into it.
     */
    private Map<String, String> map = new HashMap<>();
    ReserSucDialog reserSucDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_reser_order;
    }

    @Override
    protected void initView() {
        hideTitle();
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("确认预约");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        timeData = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        goodRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new GoodOrderItemAdapter(this, mList);
        goodRecyclerView.setAdapter(mAdapter);
        goodRecyclerView.setNestedScrollingEnabled(false);

        // Time slots are laid out three per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        TimeRecyclerView.setLayoutManager(gridLayoutManager);
        timeAdapter = new DateOrderItemAdapter(this, timeData);
        TimeRecyclerView.setAdapter(timeAdapter);
        TimeRecyclerView.setNestedScrollingEnabled(false);
        // Booking stays disabled until a date returns at least one free slot.
        btnWithdraw.setEnabled(false);
        // initDatas must run before initDPMonth because it assigns the DPManager instance that
        // initDPMonth uses.
        initDatas();
        initDPMonth();
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the order each time the screen returns to the foreground, not
        // only on first creation.
        super.onResume();
        doAsyncGetData();
    }

    public void initDatas() {
        dpMonthView.setOnDatePickClickListener(this);
        instance = DPManager.getInstance();
        //打开日历
        dpMonthView.openCalendar();

        System.out.println("第三种：通过Map.entrySet遍历key和value");
        // The map field is still empty at this point, so this loop logs nothing.
        for (Map.Entry<String, String> entry : map.entrySet()) {

            Log.i(TAG, "map: key= " + entry.getKey() + " and value= " + entry.getValue());
        }
    }


    private void doAsyncGetData() {
        // This local map shadows the field of the same name. Here the formatted map is sent as
        // "data" without AES, with only the key RSA-encrypted.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.i("changeName传输的值" + URLBuilder.format(map));
        try {
            RequestCall call = OkHttpUtils.post().url("https://www.app-server.example/app/user/getMyOrderDetail")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey(KEY))
                    .tag(this)
                    .build();
            // All three requests are tagged with this activity, so onDestroy can cancel them
            // together with cancelTag.
            call.execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // One progress dialog is shared by both loading requests. It is created
                    // lazily, and dismissDialog nulls it, so the next request builds a fresh one.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(ReserOderActivity.this);
                        if (!ReserOderActivity.this.isFinishing()) {
                            mDialog.show();
                        }

                    } else {
                        if (!ReserOderActivity.this.isFinishing()) {
                            mDialog.show();
                        }

                    }
                }


                @Override
                public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {

                    String json = response.body().string().trim();
                    LogUtils.i(" OrderDetailEntity ---json的值" + json);
                    // The anonymous TypeToken subclass captures the generic type, so Gson builds
                    // BaseEntity<OrderDetailEntity> rather than a raw map.
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(final BaseEntity<OrderDetailEntity> u) {

                    // An early return on a finishing activity skips dismissDialog, and onDestroy
                    // dismisses the dialog instead.
                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    if (u != null) {
                        // Only code "200" counts as success; any other code shows the server's
                        // message as a toast.
                        if (u.getCode().equals("200")) {
                            data = u.getData();
                            // The list is cleared and refilled in place because the adapter holds
                            // this same list.
                            mList.clear();
                            mList.addAll(u.getData().getGoods());
                            mAdapter.notifyDataSetChanged();
                            setData(u.getData());
                        } else {
                            ToastUtils.showToast(ReserOderActivity.this, u.getMsg());
                        }
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    // Calls cancelled through cancelTag in onDestroy show no toast; only other
                    // failures show the network error message.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(ReserOderActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("网络请求失败" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * doctorFree is the date string passed from onDatePick and is sent along with the loaded
     * order's doctor id.
     */
    private void doAsyncGetDateData(String doctorFree) {
        if (data == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", data.getDoctor_id());
        map.put("doctorFree", doctorFree);
        LogUtils.i("changeName传输的值" + URLBuilder.format(map));
        try {
            RequestCall call = OkHttpUtils.post().url("https://www.app-server.example/app/user/getDoctorFree")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey(KEY))
                    .tag(this)
                    .build();
            call.execute(new Utils.MyResultCallback<BaseListEntity<DoctorDateBean>>() {

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(ReserOderActivity.this);
                        if (!ReserOderActivity.this.isFinishing()) {
                            mDialog.show();
                        }

                    } else {
                        if (!ReserOderActivity.this.isFinishing()) {
                            mDialog.show();
                        }

                    }
                }


                @Override
                public BaseListEntity<DoctorDateBean> parseNetworkResponse(Response response) throws Exception {

                    String json = response.body().string().trim();
                    LogUtils.i(" OrderDetailEntity ---json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<DoctorDateBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(final BaseListEntity<DoctorDateBean> u) {

                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    if (u != null) {
                        if (u.getCode().equals("200")) {
                            // timeData, which the booking button scans, is replaced only when
                            // slots are returned. With an empty result it keeps the previous list,
                            // but the button is disabled, so it cannot be booked.
                            if (u.getData().size() > 0) {
                                timeData = u.getData();
                                timeAdapter.setData(u.getData());
                                TimeRecyclerView.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.GONE);
                                btnWithdraw.setEnabled(true);
                            } else {
                                // An empty day clears the grid, shows tvTime and disables booking.
                                timeAdapter.setClear();
                                TimeRecyclerView.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.VISIBLE);
                                btnWithdraw.setEnabled(false);
                            }
                        } else {
                            ToastUtils.showToast(ReserOderActivity.this, u.getMsg());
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
                        ToastUtils.showToast(ReserOderActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("网络请求失败" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        // Drops the reference to the DPManager instance; cancelTag then stops any request still
        // pending for this activity.
        instance = null;
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void dismissDialog() {
        // Safe to call repeatedly: the null check and reset make a second call do nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void setData(OrderDetailEntity data) {
        this.data = data;
        // Uses Glide to load the doctor's head image through URLBuilder.getUrl, center-cropped;
        // default_goods is shown if loading fails.
        Glide.with(this).load(URLBuilder.getUrl(data.getDoctor_headimg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(ivDoctorHead);
        tvDoctorName.setText(data.getDoctor_name());

    }

    @Override
    public void onDatePick(String date) {
        Log.i(TAG, "onDatePick: " + date);
        // Clearing free_id here stops a slot chosen for an earlier date from being booked after
        // the date changes.
        free_id = null;
        doAsyncGetDateData(date);
    }

    @Override
    public void onCurrentDate(String date) {
        Log.i(TAG, "onCurrentDate: " + date);
    }

    private void initDPMonth() {

        // For each entry, the value is stored as isPic on the DPInfo for one fixed year, month and
        // day; invalidate then redraws the month so the markers appear.
        for (Map.Entry<String, String> entry : map.entrySet()) {

            Log.i(TAG, "map: key= " + entry.getKey() + " and value= " + entry.getValue());
            String[] split = entry.getKey().split("-");
            instance.obtainDPInfo(Integer.parseInt("2019"), Integer.parseInt("11"), Integer.parseInt("1")).isPic = entry.getValue();

        }
        dpMonthView.invalidate();
    }

    @Override
    public void onMonthChanged(int year, int month) {
        // The year and month labels are shown with their unit characters appended, for example
        // 2020 and 3 become "2020年" and "3月".
        Text_calendar_year.setText(year + "年");
        Text_calendar_month.setText(month + "月");
        Log.i(TAG, "onMonthChanged: " + year + "month:" + month);
    }

    @OnClick({R.id.btn_withdraw_pic, R.id.iv_left, R.id.iv_right})
    public void onClicked(View view) {
        // Only the booking button has a case; clicks on iv_left and iv_right pass through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.btn_withdraw_pic:
                // The last checked slot wins. For slots [A unchecked, B checked, C checked],
                // free_id ends as C's id. If none is checked, free_id keeps its earlier value,
                // which is null after a date pick.
                for (int i = 0; i < timeData.size(); i++) {
                    if (timeData.get(i).isChick()) {
                        free_id = timeData.get(i).getFree_id();
                    }
                }
                if (free_id == null) {
                    ToastUtils.showToast(this, "请选择日期及时间段");
                } else {
                    // Uses the order id from the loaded detail rather than the Intent extra.
                    AsyncReserve(data.getOrder_id());
                }
                break;
        }
    }

    /**
     * Unlike the loading requests, this shows no progress dialog, and its failure is only logged.
     */
    public void AsyncReserve(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("freeId", free_id);
        map.put("orderId", orderId);
        Log.i(TAG, "立即预定 传值 : " + URLBuilder.format(map));
        RequestCall call = null;
        try {
            call = OkHttpUtils.post().url("https://www.app-server.example/app/user/reserve")
                    .addParams("data", AESUtils.encryptData(KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(KEY))
                    .tag(this)
                    .build();
            call.execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetData -- json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                    }.getType());
                }

                @Override
                public void onResponse(NormalEntity u) {

                    if (u != null) {
                        // Success opens the confirmation dialog; other codes show a toast with the
                        // server message appended.
                        if (u.getCode().equals("200")) {
                            showDialog();
                        } else {
                            ToastUtils.showToast(ReserOderActivity.this, "网络故障 " + u.getMsg());
                        }


                    }

                }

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

    private void showDialog() {
        // The dialog is reused across calls and shown only if not already visible. Its confirm
        // listener is reassigned on each call.
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(this);
        }
        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }
        reserSucDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Broadcasts the action with flag "3" and a title to any receiver registered for
                // it, before this screen and the order-detail screens close.
                intent.setAction("com.yj.robust.receiver_one");
                intent.putExtra("flag", "3");
                intent.putExtra("title", "待核销");
                sendBroadcast(intent);
                finishAty();
                reserSucDialog.dismiss();
                ReserOderActivity.this.finish();
            }
        });

    }

    private void finishAty() {
        // Calls finish on every MineOrderDetailActivity held in the application's activity stack
        // and logs the stack size after each one.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());
            }
        }
    }
}
