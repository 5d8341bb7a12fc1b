/*
 * Shows a match's detail screen and lets a logged-in user enter it by recording a video. Each
 * resume posts an encrypted request for the detail of the match whose id came in the intent. On
 * success the detail goes to a two-column grid adapter, and the first page of videos for the
 * current group is loaded. Further pages are appended as the list scrolls, and scrolling also
 * fades a header bar from transparent to solid. The join button loads the groups and shows a
 * dialog to pick one; after a server check it opens the video recorder with a bundled music track.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.Constant;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GameDetailBean;
import com.quaratra.demeanor.entity.GroupingBean;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.GameDetailAdapter;
import com.quaratra.demeanor.ui.adapter.GameGroupsAdapter;
import com.quaratra.demeanor.ui.adapter.GroupDialogAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.widget.controller.dialog.RecommendCustomDialog;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.tiktok.record.RecordVideoActivity;
import com.tencent.tiktok.record.bean.MusicBean;
import com.tencent.tiktok.utils.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Page, group and selection state lives in fields shared by the network callbacks, the scroll
 * listener and the dialog handlers, so the order of callbacks decides what each request sends.
 */
public class GameDetailActivity extends BaseActivity {
    @BindView(R.id.goods_detial_rl_recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.goods_detial_add)
    TextView tvBtn;
    @BindView(R.id.goods_detial_xieyi)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.vHead)
    View vHead;
    @BindView(R.id.goods_detial_rl_return)
    ImageView imReturn;
    @BindView(R.id.goods_detial_rl_title)
    TextView tvTitle;
    private GameDetailAdapter mGoodsDetailAdapter;

    /**
     * Set once after the first layout, in initView; it stays 0 until then, so any positive scroll
     * takes the fully opaque branch of the scroll listener.
     */
    private int mHeight;//计算透明度所需常量
    /**
     * Running sum of the dy deltas from the scroll listener; it is never reset, even when the list
     * data is replaced.
     */
    private int tempY;//计算透明度所需常量

    /**
     * Time of the last accepted join click, used for the 1500 ms debounce in onClick.
     */
    private long mLastClickTime;
    /**
     * Index of the group tab last chosen in the adapter; it is passed back to the adapter with
     * each first-page video load.
     */
    int groupPosition;

    /**
     * Read from the intent extra "matchId" and sent with every request; if it is null, the detail
     * request is sent without it.
     */
    private String matchId;
    /**
     * Latest match detail; it stays null until the first successful detail response, and both the
     * group-tab handler and the dialog height code read data.grouping.
     */
    private GameDetailBean data;

    /**
     * Group filter for the video list; it is null until a group tab is clicked.
     */
    private String groupingId;

    /**
     * Filled by getGameGroup just before the dialog is shown; both dialog adapters and the dialog
     * click handlers index into this list.
     */
    private List<GroupingBean> groupingBeans;

    /**
     * One-based page number; it is reset to 1 on resume and on group change, raised before each
     * load-more, and lowered again when that page comes back empty or fails.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Video list shown after the adapter's two header items; doAsyncGetData replaces its contents
     * and loadMoreData appends to it.
     */
    ArrayList<VideoListBean> datas = new ArrayList<>();

    /**
     * Created lazily in onBefore and dropped by dismissDialog3, so each detail request gets a
     * fresh dialog.
     */
    private CustomProgressDialog loadingDialog;
    private String TAG = "GameDetailActivity";

    GroupDialogAdapter dialogAdapter;

    RecommendCustomDialog customDialog;

    /**
     * Group picked in the join dialog; it is cleared whenever the dialog opens or closes, and the
     * submit button refuses to proceed while it is null.
     */
    private String chooseGroupingId;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Maps the total scroll offset to header opacity. For example, with mHeight 300 and tempY
        // 150: scale is 0.5 and alpha is 127, so the header shows at alpha 127 and the return icon
        // background at 128. At tempY >= mHeight, fixed resource colors are used and the icon
        // background becomes fully transparent.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) 0, 0xff, 0xff, 0xff));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        matchId = getIntent().getStringExtra("matchId");
        hideTitle();
        transTitle(vHead);
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that mHeight is computed only once, from the
                // first completed layout.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fade distance is the dis150 dimension minus the header height. For example, 450
                // px minus a 75 px header gives 375 px of scroll to reach full opacity.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
    }

    @Override
    protected void initData() {


        // Two columns, so the videos after the header items appear in pairs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // data is still null here; the adapter receives the detail later through setData, in the
        // detail response.
        mGoodsDetailAdapter = new GameDetailAdapter(GameDetailActivity.this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.setOnItemClickListener(new GameDetailAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the adapter places two header items before the videos
                Log.i(TAG, "onItemClick: " + datas.get(position - 2).userId);

                // Subtracting 2 turns the adapter position into an index into datas. For example,
                // position 2 opens the first video, and the whole list is passed so the player can
                // move between videos.
                VideoPlayActivity.forwardVideoPlay(GameDetailActivity.this, null, position - 2, 0, datas, 1, mUtils.getUid());

            }
        });

        mGoodsDetailAdapter.setOnGroupItemClickListener(new GameDetailAdapter.CheckGroupsClickListener() {
            @Override
            public void setGroupItemClick(View view, int position) {

                groupPosition = position;

                // Choosing a group tab filters the list by that group's id and reloads from page
                // 1, which replaces datas instead of appending to it.
                groupingId = data.grouping.get(position).groupingId;
                pageNum = 1;
                doAsyncGetData();

            }
        });

        // Items are spaced 4 dp apart, converted to pixels for the current screen density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(GameDetailActivity.this, 4), AuthorUtils.dip2px(GameDetailActivity.this, 4), 1);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(2);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the delayed request, and pull-to-refresh stays
                // disabled until loadMoreData's callback turns it back on. This keeps a refresh
                // from overlapping the paged load.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onLoadMore : " + pageNum);
                        loadMoreData();
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts paging and reloads the detail; a successful detail
        // response then reloads page 1 of the videos.
        pageNum = 1;
        doAsyncGetDetial();
    }

    //商品详情
    private void doAsyncGetDetial() {


        // Only matchId is sent; the map is form-encoded by URLBuilder before encryption.
        Map<String, String> paramsMap = new HashMap<>();
        if (matchId != null) {
            paramsMap.put("matchId", matchId);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(paramsMap));
        try {
            // Uses hybrid encryption: a fresh AES key encrypts the parameters into "data", and
            // that key, RSA-encrypted with the public key, travels as "key". If encryption throws,
            // the catch below only prints the trace, so no request is sent and no dialog is shown.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app.example/app/match/matchDetail")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(paramsMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GameDetailBean>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The dialog is only shown while the activity is not finishing; a
                            // dialog whose window belongs to a finishing activity cannot be shown.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(GameDetailActivity.this);
                                if (!isFinishing())
                                    loadingDialog.show();
                            } else {
                                if (!isFinishing())
                                    loadingDialog.show();
                            }

                        }

                        @Override
                        public BaseEntity<GameDetailBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("productDetails - json的值" + json);
                            Gson gson = new Gson();
                            // The body is parsed into the generic envelope, so the caller sees
                            // both the code and the message together with the detail.
                            BaseEntity<GameDetailBean> Data = gson.fromJson(json, new TypeToken<BaseEntity<GameDetailBean>>() {
                            }.getType());
                            return Data;

                        }

                        @Override
                        public void onResponse(BaseEntity<GameDetailBean> response) {
                            if (response != null) {
                                // The code is compared as the string "200". On success the detail
                                // is stored, pushed to the adapter and applied to the join button,
                                // and only then is the video list requested.
                                if (response.getCode().equals("200")) {
                                    data = null;
                                    data = response.getData();
                                    mGoodsDetailAdapter.setData(response.getData());
                                    setData(data.timeState, data.state);

                                    doAsyncGetData();
                                    dismissDialog3();
                                    return;
                                }
                            }
                            // This is reached for a null response or any non-"200" code; the
                            // server message is shown only when a response exists.
                            dismissDialog3();
                            if (response != null) {
                                ToastUtils.showToast(GameDetailActivity.this, response.getMsg());
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败" + e);
                            // Cancelled calls end silently; only real failures show the network
                            // error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(GameDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void doAsyncGetData() {


        // Loads the page in pageNum, which every caller has reset to 1, and replaces the whole
        // video list.
        HttpUtils.doVideoListData(String.valueOf(pageNum), null, null, matchId, groupingId,
                new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(String code, String msg, String json) {
                        Gson gson = new Gson();
                        BaseListEntity<VideoListBean> Data = gson.fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                        }.getType());
                        if (Data != null) {
                            if (Data.getCode().equals("200")) {
                                // The list is cleared, not appended to, so switching groups does
                                // not leave the previous group's videos behind.
                                datas.clear();
                                datas.addAll(Data.getData());
                                if(mGoodsDetailAdapter!=null) {
                                    mGoodsDetailAdapter.setRecomData(datas, groupPosition);
                                }
                            }
                        }
                        // The refresh indicator is stopped after every success callback, whatever
                        // the response code.
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(GameDetailActivity.this, "网络故障,请稍后再试");
                    }

                    @Override
                    public void onError() {//网络故障或返回码不是200
                        // The no-argument error callback is the one that stops the refresh
                        // indicator on failure.
                        mRecyclerView.refreshComplete();
                    }

                });


    }


    private void loadMoreData() {

        // Loads the page already raised by onLoadMore and appends the results to datas.
        HttpUtils.doVideoListData(String.valueOf(pageNum), null, null, matchId, groupingId,
                new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(String code, String msg, String json) {
                        Gson gson = new Gson();
                        BaseListEntity<VideoListBean> Data = null;
                        try {
                            // A parse failure is caught, which leaves Data null, so the null
                            // branch below stops the spinner and rolls the page back.
                            Data = gson.fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        if (Data != null) {
                            if (Data.getCode().equals("200")) {
                                if (Data.getData().size() != 0) {
                                    datas.addAll(Data.getData());
                                    mGoodsDetailAdapter.notifyDataSetChanged();
                                    mRecyclerView.loadMoreComplete();

                                } else if (Data.getData().size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                    // An empty page marks the end of the list and undoes the
                                    // increment. For example, if page 3 comes back empty, pageNum
                                    // returns to 2.
                                    pageNum--;
                                }
                            }

                        }
                        if (Data == null) {
                            mRecyclerView.loadMoreComplete();
                            pageNum--;
                        }
                        // Runs after every success callback, so pull-to-refresh is enabled again
                        // whatever the outcome.
                        mRecyclerView.setPullRefreshEnabled(true);
                    }

                    @Override

                    public void onError(okhttp3.Call call, Exception e) {
                        // The toast is skipped for page 1, which doAsyncGetData already reports.
                        if (pageNum != 1) {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(GameDetailActivity.this, "网络故障,请稍后再试");
                        }
                        super.onError(call, e);
                    }

                    @Override
                    public void onError() {//网络故障或返回码不是200
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                        // A failed load-more undoes its increment so that the next scroll asks for
                        // the same page again.
                        if (pageNum != 1) {
                            pageNum--;
                        }
                    }

                });


    }


    private void setData(int timeState, String state) {

        // The button is enabled when either value marks the match as open. For example, timeState
        // 0 with state "1" enables it, while timeState 1 with state "1" disables it. state must
        // not be null, because equals is called on it.
        if (timeState == 0 || state.equals("0")) {
            tvBtn.setBackgroundResource(R.mipmap.btn_game_buttom);
            tvBtn.setText("我要参赛");
            tvBtn.setEnabled(true);
        } else {
            tvBtn.setEnabled(false);
            tvBtn.setText("我要参赛");
            tvBtn.setBackgroundResource(R.mipmap.btn_game_buttom_nomal);
        }
    }


    /**
     * Handles the return icon and the join button. Joining requires a login; a user who is not
     * logged in is sent to the login screen instead.
     */
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;


            case R.id.goods_detial_add:
                if (mUtils.isLogin()) {
                    long currentTime = System.currentTimeMillis();
                    // Debounce: with an accepted click at 1000 ms, a click at 2000 ms is ignored,
                    // since 1000 < 1500. Only accepted clicks update mLastClickTime.
                    if (currentTime - mLastClickTime < 1500L) {
                        return;
                    }
                    mLastClickTime = currentTime;


                    getGameGroup();


                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;

            default:
                break;
        }

    }


    public void getGameGroup() {
        // On code "200" the groups are stored and the dialog is built from them; any other code
        // only shows the server message.
        HttpUtils.getGameGroup(matchId, new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code, String msg, String json) {
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    BaseListEntity<GroupingBean> datas = gson.fromJson(json, new TypeToken<BaseListEntity<GroupingBean>>() {
                    }.getType());
                    groupingBeans = datas.getData();
                    showCustomDialog();

                } else {
                    ToastUtils.showToast(GameDetailActivity.this, msg);
                }
            }

            @Override
            public void onError() {
                super.onError();
                // The join button is re-enabled when the group request fails.
                tvBtn.setEnabled(true);
            }


        });
    }

    private void showCustomDialog() {
        // Each opening starts with no group chosen. The dialog object is reused unless a previous
        // close set it to null.
        chooseGroupingId = null;
        if (customDialog == null) {
            customDialog = new RecommendCustomDialog(GameDetailActivity.this);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }


        customDialog.getPass().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The same group list drives both a three-column recycler and the grid view. Only the grid
        // view has a click handler here.
        gridLayoutManager = new GridLayoutManager(GameDetailActivity.this, 3);
        customDialog.getDialogRy().setLayoutManager(gridLayoutManager);
        dialogAdapter = new GroupDialogAdapter(this, groupingBeans);
        customDialog.getDialogRy().setAdapter(dialogAdapter);
        final GameGroupsAdapter gameGroupsAdapter = new GameGroupsAdapter(this, groupingBeans);
        customDialog.getDialogGridView().setAdapter(gameGroupsAdapter);

        // Posted so that the grid's layout params exist after show. Height is chosen by bands of
        // three from data.grouping's size: for example, 5 groups gives y250. Sizes outside 1–9
        // keep the layout's own height.
        customDialog.getDialogGridView().post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) customDialog.getDialogGridView().getLayoutParams();
                switch (data.grouping.size()) {
                    case 1:
                    case 2:
                    case 3:
                        layoutParams.height = Math.round(getResources().getDimension(R.dimen.y150));
                        customDialog.getDialogGridView().setLayoutParams(layoutParams);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        layoutParams.height = Math.round(getResources().getDimension(R.dimen.y250));
                        customDialog.getDialogGridView().setLayoutParams(layoutParams);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        layoutParams.height = Math.round(getResources().getDimension(R.dimen.y350));
                        customDialog.getDialogGridView().setLayoutParams(layoutParams);
                        break;
                }

            }
        });

        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one group and a chosen group before the server is
                // asked whether the user may enter.
                if (groupingBeans.size() == 0) {
                    ToastUtils.showToast(GameDetailActivity.this, "赛事无组别，暂时无法参赛");
                    return;
                }

                if (chooseGroupingId == null) {
                    ToastUtils.showToast(GameDetailActivity.this, "请选择参赛的小组");
                    return;
                }

                HttpUtils.getCheckMatch(matchId, chooseGroupingId, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {

                        if (code == 200) {
                            // The bundled music file is copied from assets only when it is
                            // missing, so the recorder always gets a local file path.
                            if (!FileUtils.checkFileExits(Constant.mLocalMusicPath)) {
                                FileUtils.copyFileFromAssets(GameDetailActivity.this, Constant.LOCAL_MUSIC_NAME, Constant.PIC_FILE);
                            }
                            // Describes that local track as music id 1, using the same path as
                            // both its URL and its local path.
                            MusicBean entity = new MusicBean();
                            entity.setMusicId(1);
                            entity.setUrl(Constant.mLocalMusicPath);
                            entity.setLocalPath(Constant.mLocalMusicPath);
                            entity.setName(Constant.LOCAL_MUSIC_NAME);
                            Intent intent = new Intent(GameDetailActivity.this, RecordVideoActivity.class);
                            intent.putExtra("MusicBean", entity);
                            intent.putExtra("VIDEO_MATCHID", matchId);
                            intent.putExtra("VIDEO_GROUPINGID", chooseGroupingId);
                            startActivity(intent);
                            // The dialog is discarded after launching, so the next join builds a
                            // new one with no selection.
                            customDialog.dismiss();
                            customDialog = null;
                            chooseGroupingId = null;
                        } else {
                            ToastUtils.showToast(GameDetailActivity.this, msg);
                        }

                    }

                    @Override
                    public void onError() {
                        super.onError();
                        tvBtn.setEnabled(true);
                    }


                });


            }
        });


        customDialog.getDialogGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every check flag is cleared before the tapped group is marked.
                // The grid is then refreshed, and that group's description is shown.
                for (int i = 0; i < groupingBeans.size(); i++) {
                    GroupingBean bean = groupingBeans.get(i);
                    bean.setCheck(false);
                }
                GroupingBean b = groupingBeans.get(position);
                b.setCheck(true);
                gameGroupsAdapter.notifyDataSetChanged();
                chooseGroupingId = groupingBeans.get(position).groupingId;
                customDialog.getContent().setText(groupingBeans.get(position).groupingDesc);
                Log.i(TAG, "onItemClick: " + chooseGroupingId);
            }
        });


        // This listener replaces the one set earlier. Cancelling dismisses and discards the dialog
        // and clears the selection.
        customDialog.getPass().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog = null;
                chooseGroupingId = null;
            }
        });

    }


    public int dip2px(float dpValue) {
        // Truncates toward zero; for example, 4 dp at density 2.0 gives 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void dismissDialog3() {
        // The dialog is set to null after dismissal so that the next onBefore creates a new one
        // instead of reusing it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


}
