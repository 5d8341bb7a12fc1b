/*
 * Shows a user's saved shipping addresses in a RecyclerView, where each row can make its address
 * the default, open the edit screen, or delete the address after a confirmation popup. Both server
 * calls build the same way. The parameters are joined by URLBuilder.format and encrypted with a
 * fresh AES key from PayResultActivity.randomAesKey, and that key is sent RSA-encrypted in the
 * same post. A successful default change rewrites the shared listChild in place, while a
 * successful delete triggers the XRecyclerView's refresh instead. The uid given to the constructor
 * goes out as userId on every request.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.UserAddressBean;
import com.quaratra.demeanor.ui.activity.EditAddAddressActivity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.NormalManagerPopu;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

public class GoodsAddrAdapter extends RecyclerView.Adapter<GoodsAddrAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Shared list that backs every row; getItemCount treats null as zero rows.
     */
    private List<UserAddressBean> listChild;
    SpendDetialClickListener mItemClickListener;
    private String uid = null;
    /**
     * Used only after a successful delete, to trigger the list's refresh.
     */
    private final XRecyclerView mRecyclerView;

    public GoodsAddrAdapter(Context mContext, List<UserAddressBean> listChild, String uid, XRecyclerView recyclerView) {
        this.mContext = mContext;
        this.listChild = listChild;
        this.uid = uid;
        mRecyclerView = recyclerView;
    }

    /**
     * Stores the caller's list reference rather than copying it, then rebinds every visible row.
     */
    public void setList(List<UserAddressBean> listChild) {
        this.listChild = listChild;
        notifyDataSetChanged();
    }

    /**
     * Each holder keeps the listener that was current when onCreateViewHolder made it, so set this
     * before rows are created or older holders keep the previous listener.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        mItemClickListener = listener;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_addrs, parent, false);
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.username.setText(listChild.get(position).getUser_name());
        holder.userPhone.setText(listChild.get(position).getUser_phone());
        holder.address.setText(listChild.get(position).getAddress_area() + listChild.get(position).getAddress_detail());
        // Only the exact string "1" checks the box. The else branch matters because holders are
        // recycled, and a reused row would otherwise keep the check from an earlier default
        // address.
        if (listChild.get(position).getDefault_type().equals("1")) {
            holder.cbCheck.setChecked(true);
        }else {
            holder.cbCheck.setChecked(false);
        }

        //设置默认地址
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, not the holder's current adapter
                // position. The box's checked state is rewritten from the list only when a
                // successful response rebinds the rows.
                setDefaultAddress(position);
            }
        });

        //编辑地址
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddAddressActivity.class);
                if (listChild != null) {
                    // The cast needs UserAddressBean to implement Parcelable. The "type" extra of
                    // "1" is passed along with the whole address record.
                    intent.putExtra("UserAddress", (Parcelable) listChild.get(position));
                    intent.putExtra("type","1");
                    mContext.startActivity(intent);
                }
            }
        });

        //删除地址
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                // The popup offers a single confirm option, so any item click on it starts the
                // delete.
                strings.add("确定");
                new NormalManagerPopu(mContext, strings, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object t, int position1) {
                        // The popup's own position1 is ignored; the row's bind-time position picks
                        // the address to delete.
                        AsyncDelAddress(position);
                    }
                }).setTitleText("是否确认删除该地址？").show();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listChild == null) {
            return 0;
        } else {
            return listChild.size();
        }
    }

    /**
     * ButterKnife fills the annotated views from the row layout when the holder is constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_user_name)
        TextView username;
        @BindView(R.id.tv_user_phone)
        TextView userPhone;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.tv_set_default)
        TextView defaultV;
        @BindView(R.id.goods_addr_edit)
        TextView edit;
        @BindView(R.id.goods_addr_delete)
        TextView delete;
        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;
        private SpendDetialClickListener mListener;

        private MyViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                // Row clicks go to the external listener with the holder's current position, and
                // do nothing when no listener was set.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    //设置默认地址
    public void setDefaultAddress(final int position) {
        // Sends the whole address record back to the edit endpoint with defaultType forced to "1",
        // so the server receives every field and not just the flag.
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("userName", listChild.get(position).getUser_name());
        map.put("userPhone", listChild.get(position).getUser_phone());
        map.put("userAddressId", listChild.get(position).getUser_address_id());
        map.put("addressIds", listChild.get(position).getAddress_ids());
        map.put("addressArea", listChild.get(position).getAddress_area());
        map.put("addressDetail", listChild.get(position).getAddress_detail());
        map.put("defaultType", "1");
        LogUtils.i("设置默认地址传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is generated for each request. The payload is encrypted under it, and
            // the key itself travels RSA-encrypted as the "key" parameter.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/goods/editUserAddress")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.i("网络故障" + e);
                            // A cancelled call gets no toast; only other failures show the network
                            // error message.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            super.onError(call, e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is stored before logging and
                            // then parsed by Gson into NormalEntity.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            LogUtils.i("我进入response了");
                            if (null != entity) {
                                // The code is compared as the string "200"; any other value is
                                // treated as a server-side refusal.
                                if (entity.getCode().equals("200")) {
                                    LogUtils.i("我在response里边了");
                                    // Clears every flag and then marks the chosen row, so exactly
                                    // one address is default locally. For example, tapping
                                    // position 2 of three addresses leaves flags "0", "0", "1",
                                    // and notifyDataSetChanged then redraws all three checkboxes.
                                    for(int i =0;i<listChild.size();i++){
                                        listChild.get(i).setDefault_type("0");
                                    }
                                    listChild.get(position).setDefault_type("1");
                                    notifyDataSetChanged();
                                    ToastUtils.showToast(mContext, "默认地址修改成功");
                                    LogUtils.i("我地址修改成功了");
                                } else {
                                    // Shows the server's code and message together so the user
                                    // sees why the change was refused.
                                    ToastUtils.showToast(mContext, entity.getCode() + " :) " + entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs only the user id and the address id. Unlike setting a default, the rest of the record
     * is not sent.
     */
    private void AsyncDelAddress(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("userAddressId", listChild.get(position).getUser_address_id());
        LogUtils.i("删除地址传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/goods/delUserAddress")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.i("网络故障" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            super.onError(call, e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            LogUtils.i("我进入response了");
                            if (null != entity) {
                                if (entity.getCode().equals("200")) {
                                    // The deleted row is not removed from listChild here; the
                                    // XRecyclerView refresh is left to bring the list up to date.
                                    mRecyclerView.refresh();
                                    ToastUtils.showToast(mContext, "删除地址成功");
                                    LogUtils.i("删除地址成功");
                                } else {
                                    ToastUtils.showToast(mContext, entity.getCode() + " :) " + entity.getMsg());
                                }
                            } else {
                                // A null entity, for example from an empty parsed body, is
                                // reported as the same network fault as a failed call.
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
