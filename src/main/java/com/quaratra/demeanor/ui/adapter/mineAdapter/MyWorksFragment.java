/*
 * Shows the current user's dynamic list as one column of WorksRecyclerViewAdapter items in a plain
 * RecyclerView. lazyLoad is the only shown trigger for doAsyncGetData. That method posts pageNum,
 * pageSize and the user id, encrypted the same way as the other list fragment, and replaces datas
 * with the result. There is no paging or refresh handling, and initData does nothing.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.LazyLoadFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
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

public class MyWorksFragment extends LazyLoadFragment {
    private static final String TAG = "MineInfoFragment";
    private RecyclerView.LayoutManager mLayoutManager;

    private WorksRecyclerViewAdapter itemAdapter;


    /**
     * These fields are static, so pageNum, pageSize and tag are shared by every instance of this
     * class; nothing in this class changes pageNum, so each request here asks for its current
     * value, 1 by default.
     */
    public static int pageNum = 1;
    public static int pageSize = 30;
    public static int tag = -1;
    private String url;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Passed to the adapter in initView; doAsyncGetData refills this same list and then only
     * notifies the adapter.
     */
    private List<VideoListBean> datas = new ArrayList<VideoListBean>();

    /**
     * Takes no arguments, so no Bundle is set and the fragment carries no per-instance state.
     */
    public static MyWorksFragment getInitialize() {
        MyWorksFragment mineInfoFragment = new MyWorksFragment();
        return mineInfoFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_info_three;
    }

    @Override
    protected void lazyLoad() {
        doAsyncGetData();
    }

    @Override
    public void initView() {

        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
         mRecyclerView.setHasFixedSize(true);
        // Spacing values are given in dp and converted to pixels for the current screen.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(getActivity(), 5), AuthorUtils.dip2px(getActivity(), 3), 0);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(0);
        itemAdapter = new WorksRecyclerViewAdapter(getActivity(), datas);
        mRecyclerView.setAdapter(itemAdapter);
    }

    @Override
    protected void initData() {

    }


    /**
     * 个人中心列表网络请求
     */
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Unlike the tag 1 request in MineInfoFragment, no othersUserId is sent.
        map.put("userId", mUtils.getUid());

        try {
            // A fresh AES key per request encrypts the formatted parameters, and the key itself is
            // RSA-encrypted and sent alongside.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.server.example/app/user/getDynamiList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {

                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            // Parses the trimmed body through a TypeToken so that Gson builds a
                            // typed VideoListBean list.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值"+json);

                            Gson gson = new Gson();
                            BaseListEntity<VideoListBean> myResponse = gson.fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                            return myResponse;
                        }


                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // The list is cleared and refilled in place; the adapter is
                                    // notified only when the new page has items.
                                    if (response.getData() != null) {
                                        datas.clear();

                                        datas.addAll(response.getData());
                                        if (datas != null && datas.size() != 0) {
                                            if (itemAdapter != null) {
                                                itemAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                            // A null response or a code other than "200" is only logged; datas
                            // keeps its previous contents.
                            Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
