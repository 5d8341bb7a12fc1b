/*
 * Lists another user's works, dynamic posts or likes, each row showing a title and a like count;
 * type selects the endpoint path from PATHS. getInitialize stores type and the user id both in
 * fields and in the arguments Bundle, so a fragment recreated by the system still has them.
 * onCreateView reads them back, builds an inline adapter over mList and calls doRefresh. doRefresh
 * fetches the first ten items and replaces mList, and does nothing until that adapter exists.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * 他人主页的列表:0 作品, 1 动态, 2 喜欢
 */
public class OtherInfoFragment extends Fragment {
    /**
     * Indexed by type: 0 works, 1 dynamic posts, 2 likes. Any other type makes the array access in
     * doRefresh throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] PATHS = {"/app/user/getParticipantList", "/app/user/getDynamiList", "/app/user/getLikeList"};
    private int type;
    private String otherUserId;
    /**
     * Shared by the adapter and doRefresh. It is only ever replaced as a whole, never appended to.
     */
    private final List<VideoListBean> mList = new ArrayList<>();
    /**
     * Null until onCreateView runs; doRefresh uses it to tell whether the view exists yet.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static OtherInfoFragment getInitialize(int type, String otherUserId) {
        OtherInfoFragment fragment = new OtherInfoFragment();
        // The fields are set for immediate use. The Bundle keeps the same values for an instance
        // the system recreates through the no-argument constructor.
        fragment.type = type;
        fragment.otherUserId = otherUserId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("otherUserId", otherUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Bundle values take priority; the current field values are used only if a key is
            // missing.
            type = getArguments().getInt("type", type);
            otherUserId = getArguments().getString("otherUserId", otherUserId);
        }
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_other_info, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. Each row looks up its text views at bind time.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_info_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The row shows participantDesc as its title and fabulousNumber as its like count.
                VideoListBean bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.participantDesc);
                ((TextView) holder.itemView.findViewById(R.id.tv_like_num)).setText(String.valueOf(bean.fabulousNumber));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The first load happens here, after mAdapter is set, because doRefresh returns early
        // without it.
        doRefresh();
        return recyclerView;
    }

    /** 重新加载列表(页面还没创建时等创建后加载) */
    public void doRefresh() {
        if (mAdapter == null) return;
        Map<String, String> dataP = new HashMap<>();
        dataP.put("userId", otherUserId);
        // Always the first page of ten items; nothing here requests later pages.
        dataP.put("pageNum", "1");
        dataP.put("pageSize", "10");
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example" + PATHS[type])
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {
                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> entity) {
                            // On code "200" the list is replaced, and a null data list leaves it
                            // empty. Other replies leave it unchanged.
                            if (entity != null && "200".equals(entity.getCode())) {
                                mList.clear();
                                if (entity.getData() != null) {
                                    mList.addAll(entity.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
