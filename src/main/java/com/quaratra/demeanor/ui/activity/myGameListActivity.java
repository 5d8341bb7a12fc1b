package com.quaratra.demeanor.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/** 我的赛事:我参赛的作品(标题与名次) */
public class myGameListActivity extends BaseActivity {
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_game_list;
    }

    @Override
    protected void initView() {
        setTitleText("我的赛事");
        setBlackVisibility();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ((ListView) findViewById(R.id.my_game_list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", "1");
        map.put("pageSize", "30");
        try {
            OkHttpUtils.post().url("http://www.server.example/app/user/getParticipantList").tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {
                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> response) {
                            if ("200".equals(response.getCode())) {
                                items.clear();
                                for (VideoListBean bean : response.getData()) {
                                    items.add(bean.participantTitle + (bean.rank != null ? "  第" + bean.rank + "名" : ""));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
