/*
 * Drives a booking-confirmation screen: it loads appointment details for the goods id passed in
 * the intent, fills a horizontal date strip and a vertical list of doctors with two schedule slots
 * each, and submits the chosen doctor, date and slot as a reservation. initView wires each adapter
 * to a list field that is later refilled in place, and initData starts the details request and
 * builds the month-picker dialog. Tapping a bookable date reloads the doctor list, and picking a
 * month reloads the dates and then the doctors. The selection lives in doctorId, doctorDate,
 * doctorDateType and typeBoolean, which AsyncReserve reads when the user confirms.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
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
import com.quaratra.demeanor.entity.DateMapListBeanEntity;
import com.quaratra.demeanor.entity.DateMapListEntity;
import com.quaratra.demeanor.entity.DoctorsListEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.mBespeakEntity;
import com.quaratra.demeanor.ui.adapter.BeapeaskFlightAdapter;
import com.quaratra.demeanor.ui.adapter.FlightDoctorAdapter;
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
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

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
 * 名称: mBespeakActivity
 * 描述: 预约医生档期 (确认预约页面)
 **/
public class mBespeakActivity extends BaseActivity implements FlightDoctorAdapter.CheckInterface , BeapeaskFlightAdapter.FlightItemClickListener{

    @BindView(R.id.tv_bespeak_title)
    TextView tvBespeakTitle;
    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle2;
    @BindView(R.id.rl_bespeak_project)
    RelativeLayout rlBespeakProject;
    @BindView(R.id.tv_hosp_title2)
    TextView tvHospTitle2;
    @BindView(R.id.recyclerview)
    RecyclerView DateRecyclerview;
    @BindView(R.id.doctor_recyclerview)
    RecyclerView DoctorRecyclerview;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.rl_bespeak_hosp)
    RelativeLayout rlBespeakHosp;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    private static final String TAG = "mBespeakActivity";
    private BeapeaskFlightAdapter Adapter;   //横向列表 适配器
    private BottomDialog bottomDialog;
    private FlightDoctorAdapter DoctorListadapter;   //纵向列表
    ReserSucDialog reserSucDialog;
	String goodsId;
    String orderId;
    private WheelView wv1;
    private CustomProgressDialog mDialog;
    /**
     * Details from the first request; doAsyncGetMonth and doAsyncGetDoctorList read its hospital
     * id, and scrollViewPosition() searches its own date list.
     */
    private  mBespeakEntity data;
    /**
     * Chosen doctor and slot, both set together in check() and both reset to null whenever the
     * date strip or doctor list is reloaded; a null doctorId blocks the reservation in
     * onViewClicked.
     */
    String doctorId = null;
    String doctorDateType =null;
    /**
     * Date sent with the reservation, taken from the details response, a tapped date or a picked
     * month.
     */
    String doctorDate = null;
    /**
     * Both adapters are built around these exact list instances, so every reload clears and
     * refills them instead of assigning new lists, which would leave the adapters showing the old
     * data.
     */
    List<DateMapListBeanEntity> dateMapList = new ArrayList<>();   //横向日历集合
    List<DoctorsListEntity> doctorsList = new ArrayList<>();       //医生日历集合
    String typeName;
    private boolean typeBoolean; //选中日期是否可预约

    @Override
    protected int getContentView() {
        return R.layout.activity_bespeak_doctor_project;
    }

    @Override
    protected void initView() {
    	// goodsId keys the details, month and doctor requests, and orderId is only sent by
    	// AsyncReserve.
    	goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");

        setTitleText("确认预约");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        ScrollSpeedLinearLayoutManger mLayoutManager = new ScrollSpeedLinearLayoutManger(this, LinearLayoutManager.HORIZONTAL, false);
        DateRecyclerview.setLayoutManager(mLayoutManager);
        Adapter = new BeapeaskFlightAdapter(this, dateMapList);
        DateRecyclerview.setAdapter(Adapter);

        DoctorRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DoctorListadapter = new FlightDoctorAdapter(this, doctorsList);
        DoctorRecyclerview.setAdapter(DoctorListadapter);
        // The activity is the listener for both lists, so date taps arrive in onItemClick and slot
        // taps arrive in check().
        Adapter.setOnItemClickListener(this);
        DoctorListadapter.setCheckListener(this);


    }
    //横向列表点击
    @Override
    public void onItemClick(View view, int position) {
        // Taps on dates whose flag is false are ignored, so the selection and doctor list stay as
        // they were.
        if (dateMapList.get(position).isTypeBoolean()){
            // Exactly one date stays checked: the tapped index is set and every other entry is
            // cleared before the adapter redraws.
            for (int i = 0; i < dateMapList.size(); i++) {
                if (position == i){
                    dateMapList.get(i).setCheak(true);
                }else {
                    dateMapList.get(i).setCheak(false);
                }
            }
            Adapter.notifyDataSetChanged();
            doctorDate = dateMapList.get(position).getDate() ;
            // The previous doctor slot belongs to the old date's doctor list, so it is dropped
            // before that list is reloaded for the new date.
            doctorId = null;
            doctorDateType = null;
            typeBoolean = dateMapList.get(position).isTypeBoolean();
            typeName = dateMapList.get(position).getTypeName();
            doAsyncGetDoctorList(dateMapList.get(position).getDate());
        }

    }



    //纵向列表点击
    @Override
    public void check(int groupPosition,int grandsonPosition, boolean isChecked) {
        // Each doctor's schedule list must hold at least two entries, because indexes 0 and 1 are
        // read directly below; grandsonPosition picks one of them.
        doctorId = doctorsList.get(groupPosition).getDoctorId();
        doctorDateType = doctorsList.get(groupPosition).getDoctorScheduleMapList().get(grandsonPosition).getDoctorDateType();
        Log.i(TAG, "check: "+doctorsList.get(groupPosition).getDoctorName()+" 医生id ++++  " +doctorId+" ======  选择的档期+ ======="+doctorDateType);

        // First clears this doctor's other slot, so a doctor never has both slots checked.
        if (grandsonPosition==0){
            doctorsList.get(groupPosition).getDoctorScheduleMapList().get(1).setCheaked(false);
        }else {
            doctorsList.get(groupPosition).getDoctorScheduleMapList().get(0).setCheaked(false);
        }
        //根据上下午是否有档期来设置选中
        doctorsList.get(groupPosition).getDoctorScheduleMapList().get(grandsonPosition).setCheaked(true);
        // Clears the same slot on every other doctor and the other slot on every doctor. Example:
        // tapping doctor 2's slot 0 unchecks slot 0 on doctors 0, 1, 3 and so on and unchecks slot
        // 1 on all doctors, leaving doctor 2's slot 0 as the only checked slot in the list.
        if (grandsonPosition==0){
            for (int i = 0; i < doctorsList.size(); i++) {
                if (i!=groupPosition){
                    doctorsList.get(i).getDoctorScheduleMapList().get(grandsonPosition).setCheaked(false);

                }
                doctorsList.get(i).getDoctorScheduleMapList().get(1).setCheaked(false);
            }
        }else {
            for (int i = 0; i < doctorsList.size(); i++) {
                if (i!=groupPosition){
                    doctorsList.get(i).getDoctorScheduleMapList().get(grandsonPosition).setCheaked(false);
                }
                doctorsList.get(i).getDoctorScheduleMapList().get(0).setCheaked(false);
            }
        }
        DoctorListadapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The details request is asynchronous, so initDialogChooseDate runs right after it starts
        // and creates wv1 before setData can use it from the response.
        doAsyncGetData();
        initDialogChooseDate();
    }

    @OnClick({R.id.btn_withdraw_pic,R.id.tv_choose_date})
	public void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.btn_withdraw_pic://立即预约
            Log.e(TAG, "onViewClicked: 医生Id  ===  "+ doctorId+ "  档期时间 :"  + doctorDate  +  " === 订单Id == "+ orderId +" === 档期类型 (0 上午 1 下午) == "+doctorDateType);
            // A reservation is sent only if the current date is bookable and a doctor slot has
            // been chosen; in every other case the same prompt toast is shown.
            if (typeBoolean){
                if (doctorId == null){
                    ToastUtils.showToast(this, "请选择医生档期");
                }else {
                    AsyncReserve();
                }
            }else {
                ToastUtils.showToast(this, "请选择医生档期");
            }


			break;
        case R.id.tv_choose_date:

            // The dialog is created in initData, so the null check covers a click that arrives
            // before that.
            if (bottomDialog != null) {
                bottomDialog.show();
            }

            break;
		default:
			break;
		}
	}
    /**
     * 描述：选择月份弹窗
     */
    public void initDialogChooseDate() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        wv1 = (WheelView) dialogView.findViewById(R.id.wv1);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                String select = wv1.getSelectedItem();
                doctorDate = select;
                doAsyncGetMonth(select);
                tvChooseDate.setText(select);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });
        // The listeners above are attached before this guard, but if a dialog is already showing,
        // the method returns early and keeps that dialog without swapping in the new view.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }

        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(dialogView);

    }
    /**
     * Fetches the appointment details; the parameter map is sent as formatted plain text, and only
     * the key field goes through RSA public-key encryption.
     */
    private void doAsyncGetData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);

        LogUtils.i("doAsyncGetData 获取订单详情数据 传输的值"+URLBuilder.format(paramMap));
        try {

            OkHttpUtils.post().url("https://www.app-host.example/app/user/toAppointment")
                    .addParams("data", URLBuilder.format(paramMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_CHAR_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<mBespeakEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // mDialog is shared by every request in this class, so an existing
                            // instance is reused and only created when a previous dismissDialog
                            // has cleared it; showing is skipped once the activity is finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeakActivity.this);

                                if (!isFinishing()){
                                    mDialog.show();
                                }

                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<mBespeakEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once, trimmed and parsed with Gson, using an
                            // anonymous TypeToken subclass to keep the generic BaseEntity type at
                            // runtime.
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetData ---json的值"+json);
                            Gson gson = new Gson();
                        BaseEntity<mBespeakEntity> data = gson.fromJson(json, new com.google.common.reflect.TypeToken<BaseEntity<mBespeakEntity>>() {
                            }.getType());

                            return data;
                        }

                        @Override
                        public void onResponse(BaseEntity<mBespeakEntity> response) {
                            // A response that arrives while the activity is finishing is dropped
                            // before it touches the views.
                            if (isFinishing()) return;
                            dismissDialog();
                            // Success is the string code "200"; any other non-null response only
                            // toasts the server message and leaves the lists unchanged.
                            if (response != null && response.getCode().equals("200")) {
                                data = response.getData();
                                dateMapList.clear();
                                dateMapList.addAll( data.getDateMapList());
                                doctorsList.clear();
                                doctorsList.addAll(data.getDoctorsList());
                                DoctorListadapter.notifyDataSetChanged();
                                Adapter.notifyDataSetChanged();
                                // setData then selects the recommended date, so it needs the lists
                                // above to be filled first.
                                setData(response.getData());
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            // A cancelled call shows no toast; every other failure shows the
                            // network-error message, and both paths hide the progress dialog
                            // first.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void dismissDialog() {
        // Nulling the field after dismissing it makes the next request's onBefore create a fresh
        // progress dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    private void doAsyncGetMonth(final String dateKey){
        // Without the details there is no hospital id to send, so a month picked before they load
        // does nothing.
        if (data == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);
        paramMap.put("hospitalId", data.getHospitalId());
        paramMap.put("dateKey", dateKey);

        LogUtils.i("doAsyncGetMonth == 获取预约日期传输的值"+URLBuilder.format(paramMap));
        try {

            OkHttpUtils.post().url("https://www.app-host.example/app/user/appointmentMonth")
                    .addParams("data", URLBuilder.format(paramMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_CHAR_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DateMapListEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeakActivity.this);
                                if (!isFinishing()){
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()){
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<DateMapListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetMonth ---json的值"+json);
                            Gson gson = new Gson();
                            BaseEntity<DateMapListEntity> data = gson.fromJson(json, new com.google.common.reflect.TypeToken<BaseEntity<DateMapListEntity>>() {
                            }.getType());

                            return data;
                        }

                        @Override
                        public void onResponse(BaseEntity<DateMapListEntity> response) {
                            if (isFinishing()) return;
                            dismissDialog();
                            if (response != null && response.getCode().equals("200")) {

                                    dateMapList.clear();
                                    // The first date of the new month is marked checked before it
                                    // joins the shared list, and it becomes the current date with
                                    // no doctor slot chosen.
                                    response.getData().getDateMapList().get(0).setCheak(true);
                                    dateMapList.addAll(response.getData().getDateMapList());
                                    Adapter.notifyDataSetChanged();
                                    doctorDate = dateMapList.get(0).getDate();
                                    doctorId = null;
                                    doctorDateType = null;

                                //选择的月份跟推荐的时间相同
                                if (dateKey.equals(data.getStartDate())){
                                    scrollViewPosition();

                                }else {//选择的月份跟推荐的时间不同
                                    scrollViewPosition(0);
                                    data.getDateMapList().get(0).setCheak(true);
                                }
                                // These run after either branch, so the first date's flag and type
                                // name replace whatever scrollViewPosition() set.
                                typeBoolean = dateMapList.get(0).isTypeBoolean();
                                typeName = dateMapList.get(0).getTypeName();
                                doAsyncGetDoctorList(dateMapList.get(0).getDate());
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reloads the doctors and slots for one date; it reads data without a null check, so callers
     * must only run after the details have loaded.
     */
    private void doAsyncGetDoctorList(String startTime){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);
        paramMap.put("hospitalId", data.getHospitalId());
        paramMap.put("startTime", startTime);

        LogUtils.i("doAsyncGetDoctorList 获取医生列表 === 传输的值"+URLBuilder.format(paramMap));
        try {

            OkHttpUtils.post().url("https://www.app-host.example/app/user/selectDoctorSchedulePage")
                    .addParams("data", URLBuilder.format(paramMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_CHAR_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeakDoctorListEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeakActivity.this);
                                if (!isFinishing()){
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()){
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<BespeakDoctorListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetDoctorList ---json的值"+json);
                            Gson gson = new Gson();
                            BaseEntity<BespeakDoctorListEntity> data = gson.fromJson(json, new com.google.common.reflect.TypeToken<BaseEntity<BespeakDoctorListEntity>>() {
                            }.getType());

                            return data;
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeakDoctorListEntity> response) {
                            if (isFinishing()) return;
                            dismissDialog();
                            if (response != null && response.getCode().equals("200")) {
                                // The list is replaced as a whole, which discards the checked
                                // state, so callers reset doctorId and doctorDateType before
                                // calling this.
                                doctorsList.clear();
                                doctorsList.addAll(response.getData().getDoctorsList());
                                DoctorListadapter.notifyDataSetChanged();
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 确认预约
    public void AsyncReserve() {
        Map<String, String> paramMap = new HashMap<>();
        // Values may be null here only if onViewClicked's checks are bypassed, since that method
        // calls this only with a chosen doctor.
        paramMap.put("doctorId", doctorId);
        paramMap.put("doctorDate", doctorDate);
        paramMap.put("orderId", orderId);
        paramMap.put("doctorDateType", doctorDateType);
        Log.i(TAG, "立即预定 传值 : "+URLBuilder.format(paramMap));
        try {

            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app-host.example/app/user/newReserve")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(paramMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncReserve -- json的值"+json);
                            Gson gson = new Gson();
                            NormalEntity data = gson.fromJson(json, new com.google.common.reflect.TypeToken<NormalEntity>() {
                            }.getType());

                            return data;
                        }

                        // No progress dialog is shown for this request; success opens the
                        // confirmation dialog and a non-200 reply toasts its message.
                        @Override
                        public void onResponse(NormalEntity response) {

                            if (response != null && response.getCode().equals("200")) {
                                showDialog();

                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障 " + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Failures are only logged, so the user gets no feedback when this
                            // request errors.
                            super.onError(call, e);
                            Log.i(TAG, "onError: "+e);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one confirmation dialog and attaches a fresh click listener to its confirm view each
     * time it is shown.
     */
    private void showDialog() {
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(this);
        }

        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }
        reserSucDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新我的 待核销的列表

                Intent intent = new Intent();
                // Broadcasts an intent with flag and title extras so a receiver registered for
                // this action can refresh its list, then closes any order-detail screens and this
                // activity.
                intent.setAction("com.yj.robust.receiver_one");
                intent.putExtra("flag", "3");
                intent.putExtra("title", "待核销");
                sendBroadcast(intent);
              	finishAty();
                // Dismisses the dialog before finishing the activity it belongs to.
                reserSucDialog.dismiss();
            	finish();

            }
        });
    }
	/**
	 * Calls finish on every MineOrderDetailActivity held in the application's activity stack; the
	 * size is re-read on each pass.
	 */
	private void finishAty(){
     for (int i = 0; i < MyApplication.atyStack.size(); i++) {
              if (MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                 LogUtils.i("我remove了"); 
                 MyApplication.atyStack.get(i).finish();
                 Log.i(TAG, "finishAty: "+ MyApplication.atyStack.size());
              }
     }
  }
    //设置医生档期列表
    public void setData(mBespeakEntity bean){
        doctorDate = bean.getNewDate();
        // These are defaults from the first date; scrollViewPosition() below replaces them if the
        // recommended date appears in the list.
        typeBoolean = bean.getDateMapList().get(0).isTypeBoolean();
        typeName = bean.getDateMapList().get(0).getTypeName();
        // The appointment message row is shown only for a non-null, non-empty message and is
        // hidden otherwise.
        if (bean.getAppointmentMsg()!=null && !bean.getAppointmentMsg().equals("")){
            tvBespeakTitle.setText(bean.getAppointmentMsg());
            tvBespeakTitle.setVisibility(View.VISIBLE);
        }else {
            tvBespeakTitle.setVisibility(View.GONE);
        }


        tvHospTitle2.setText(bean.getHospitalName());
        tvProjectTitle2.setText(bean.getGoodsName());
        /**
         *  wv1.setItems(list),        展示值list 字符串数组。
         *  wv1.setItems(list , index) 展示值list 字符串数组，并且定位选中值在index
         */
        wv1.setItems(bean.getMonthList(),1);
        tvChooseDate.setText(bean.getStartDate());

        scrollViewPosition();

    }
    /**
     * Finds the first date in the details' list equal to the recommended date, marks it checked,
     * copies its flag and type name, and scrolls to it; if no entry matches, nothing changes.
     */
    private void scrollViewPosition(){
        for (int i = 0; i < data.getDateMapList().size(); i++) {
            if (data.getDateMapList().get(i).getDate().equals(data.getNewDate())){

                data.getDateMapList().get(i).setCheak(true);
                typeBoolean = data.getDateMapList().get(i).isTypeBoolean();
                typeName = data.getDateMapList().get(i).getTypeName();
                scrollViewPosition(i);
                break;
            }
        }
    }
    /**
     * Posting the scroll to the RecyclerView queues it behind the work already pending on that
     * view, so the data change just notified is laid out before the smooth scroll starts.
     */
    public void scrollViewPosition(final int position){
        DateRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                DateRecyclerview.smoothScrollToPosition(position);
            }
        });
    }
}
