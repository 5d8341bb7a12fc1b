/*
 * Shows one doctor's honor images as a vertical list of full-width pictures. initData reads the
 * doctor id from the arguments and then gets coordinates, either from the values stored in mUtils
 * or from a location request. It then posts the encrypted doctor-detail request carrying the id
 * and coordinates. The returned honor image entries are appended to doctor_honor, the list the
 * adapter also holds, and the adapter is refreshed. addressManageLl is hidden when at least one
 * image arrives and shown otherwise.
 */
package com.quaratra.demeanor.ui.fragment.doctorDetailFrag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.DoctorDetailEntity;
import com.quaratra.demeanor.entity.LocitionBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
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
import com.quaratra.demeanor.ui.activity.PayResultActivity;

public class DoctorDetailFrag3 extends BaseFragment  {
    String doctorId;
    private double longitude;
    private double latitude;
    RecyclerView myRecyclerView;
    RelativeLayout addressManageLl;
    private MyImgAdapter adapter;

    private List<String> doctor_honor = new ArrayList<>();

    /**
     * Only the id goes into the arguments bundle; initData reads it back under the same "doctorId"
     * key.
     */
    public static DoctorDetailFrag3 newInstance(String brandId) {
        DoctorDetailFrag3 doctorDetailFrag2 = new DoctorDetailFrag3();
        Bundle bundle = new Bundle();
        bundle.putString("doctorId",brandId);
        doctorDetailFrag2.setArguments(bundle);
        return doctorDetailFrag2;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_detail3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            doctorId = getArguments().getString("doctorId");
        }
        // The location and detail requests are asynchronous, so their callbacks run after this
        // method has assigned adapter below, which onResponse relies on.
        location();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Spacing values are converted from dp to pixels (20 dp and 10 dp) so the gaps look the
        // same on every screen density.
        myRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(),20),AuthorUtils.dip2px(getContext(),10),0));
        myRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyImgAdapter(getContext(),doctor_honor);
        myRecyclerView.setAdapter(adapter);

    }

    private void location(){
        // Both stored values must be present; if either is null the coordinates are requested from
        // the server instead.
        if(mUtils.getLatitude()!=null&&mUtils.getLongitude()!=null){
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            doAsyncGetDoctorInfo();
        } else {
            doAsyncGetLoc();
        }
    }


    /**
     * Whatever happens, except a canceled call, this request ends by requesting the doctor detail,
     * so the page loads even without a location.
     */
    private void doAsyncGetLoc() {

        OkHttpUtils.post()
                .url("https://www.app-server.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                    }


                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        // Coordinates change only on code "200" with data; otherwise the fields
                        // keep their previous values, which are 0.0 on first use.
                        if (response != null && response.getCode().equals("200") && response.getData()!=null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();

                        }
                        doAsyncGetDoctorInfo();

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A canceled call does not go on to the detail request. Requests are
                        // tagged with this fragment, so they can be canceled by that tag.
                        if (!call.isCanceled()) {
                            doAsyncGetDoctorInfo();
                        }
                    }
                });
    }

    /**
     * The id and the current coordinates are form-encoded by URLBuilder.format before encryption.
     * String.valueOf turns an unset coordinate into "0.0".
     */
    private void doAsyncGetDoctorInfo() {
        Map<String, String> params;
        params = new HashMap<>();
        params.put("doctorId",doctorId);
        params.put("hospitalLongitude",String.valueOf(longitude));
        params.put("hospitalLatitude",String.valueOf(latitude));
        LogUtils.i("获取医生信息 传输的值"+ URLBuilder.format(params));
        try {
            // the payload is AES-encrypted; the AES key itself is sent RSA-encrypted
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/goods/getDoctorsDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DoctorDetailEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<DoctorDetailEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetDoctorInfo json的值：" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<DoctorDetailEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<DoctorDetailEntity> response) {
                            // Writing "200".equals keeps a null code from throwing. A missing
                            // code, data or honor list all lead to the else branch, which shows
                            // addressManageLl.
                            if (response != null && "200".equals(response.getCode()) && response.getData() != null && response.getData().getDoctor_honor() != null) {
                                // addAll appends to the list the adapter shares, so
                                // notifyDataSetChanged is needed for the new rows to appear.
                                doctor_honor.addAll(response.getData().getDoctor_honor());
                                if(doctor_honor.size()>0) {
                                    adapter.notifyDataSetChanged();
                                    addressManageLl.setVisibility(View.GONE);
                                }else {
                                    addressManageLl.setVisibility(View.VISIBLE);

                                }
                            } else {
                                addressManageLl.setVisibility(View.VISIBLE);

                            }

                        }
                    });
        } catch (Exception e) {
            // If key generation or encryption throws, no request is sent and addressManageLl keeps
            // its current visibility.
            e.printStackTrace();
        }
    }


    /**
     * Keeps the caller's list by reference, so changes made to that list show up after a notify
     * call without passing the list again.
     */
    public static class MyImgAdapter extends RecyclerView.Adapter<MyImgAdapter.ViewHolder> {
        private List<String> doctor_honor = null;
        private Context mContext = null;

        public MyImgAdapter(Context mContext, List<String> doctor_honor) {
            this.mContext = mContext;
            this.doctor_honor = doctor_honor;
        }

        @Override
        public MyImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The listener is handed over when a holder is created, so holders made before
            // setOnItemClickListener keep the earlier value.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_doctor_item_img, parent, false),mItemClickListener);
        }

        @Override
        public void onBindViewHolder(final MyImgAdapter.ViewHolder holder, final int position) {
            ViewGroup.LayoutParams params = holder.imageStoreMore.getLayoutParams();
            // The height follows the screen width, for example 1080 px / 1.8 = 600 px, so the
            // image keeps the same proportion on any device.
            params.height = (int) (ScreenUtil.getScreenWidth(mContext)/1.8);
            holder.imageStoreMore.setLayoutParams(params);
            // Each entry goes through URLBuilder.getUrl before Glide loads it, decoded as a bitmap
            // and center-cropped into the fixed-height view.
            Glide.with(mContext).load(URLBuilder.getUrl(doctor_honor.get(position)))
                    .asBitmap()
                    .centerCrop()
                    .into(holder.imageStoreMore);



        }

        @Override
        public int getItemCount() {
            return doctor_honor.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            ImageView imageStoreMore;
            private itemClickListener mListener;

            public ViewHolder(View itemView,itemClickListener listener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mListener=listener;
            }



        }
        //定义一个接口
        public interface itemClickListener{
            public void onItemClick(View view, int position);
        }

        itemClickListener mItemClickListener;
        /**
         * Only view holders created after this call receive the listener.
         */
        public void setOnItemClickListener(itemClickListener listener){
            //暴露给外部的方法，external
            mItemClickListener=listener;
        }
    }




}
