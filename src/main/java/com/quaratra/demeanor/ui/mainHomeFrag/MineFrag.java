/*
 * Shows the signed-in user's personal page: it loads the profile and counters from the server and
 * fills the header, the follower, following and like counts, and the tab titles. A three-page
 * ViewPager sits under a sliding tab bar. Scrolling fades the toolbar in and moves the tab bar
 * into a pinned container once the header has scrolled past, and the pager remembers each page's
 * scroll offset. Choosing a background picture runs capture or gallery pick, then a 16:9 crop,
 * then an upload, then a profile edit, then a reload. EventBus events and visibility changes
 * trigger refreshes.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.event.DynamicCommentEvent;
import com.quaratra.demeanor.event.NeedRefreshEvent;
import com.quaratra.demeanor.ui.activity.MyBillListActivity;
import com.quaratra.demeanor.ui.activity.MyInfoActivity;
import com.quaratra.demeanor.ui.activity.SettingActivity;
import com.quaratra.demeanor.ui.activity.myGameListActivity;
import com.quaratra.demeanor.ui.adapter.mineAdapter.MineInfoFragment;
import com.quaratra.demeanor.ui.fragment.FragmentPagerAdapters;
import com.quaratra.demeanor.utils.FileUtils;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.popwindow.PopItemAction;
import com.quaratra.praise.popwindow.PopWindow;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.InterceptScrollView;
import com.quaratra.praise.widget.tablayout.SlidingTabLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/*
 * 个人主页
 * */

public class MineFrag extends BaseFragment {
    private static final String TAG = "MineFrag";
    /**
     * Height of VHead in dp, refreshed on every layout pass; it is subtracted from the header
     * height when computing the tab-pinning threshold.
     */
    private int VHeadHeight;


    /**
     * Handles clicks on the header controls. Every target except the background chooser requires
     * login; a logged-out user is sent to the login screen instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_choose_bg_img:

                showPupWindow();
                break;
            case R.id.ivSetting:
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    getContext().startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.mine_my_wallet:
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), MyBillListActivity.class);
                    getContext().startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.mine_to_info:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(getContext(), MyInfoActivity.class));
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.mine_tv_to_game:
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), myGameListActivity.class);
                    getContext().startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.tv_fan:
                if (mUtils.isLogin()) {
                    // The fans and following screens share one launcher; "0" here and "1" below
                    // select which list is opened, and both use the current user's uid.
                    IntentUtils.IntentToFans(getContext(), "0", null, UserUtils.getInstance().getUid());
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.tv_attention:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToFans(getContext(), "1", null, UserUtils.getInstance().getUid());
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
        }
    }

    /**
     * Height of the topInfo header in dp. It is both the fade distance in the scroll listener and
     * the base of the tab-pinning threshold.
     */
    private int height;

    /**
     * Offers camera, album or cancel in a bottom popup. The chosen intent is started for a result
     * so that onActivityResult can pass the picture on to the cropper.
     */
    public void showPupWindow() {
        new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("请选择")
                .addItemAction(new PopItemAction("拍照", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android自带的照相机
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The content URI is kept in a field because the camera result does
                            // not return it; onActivityResult reads it back for the crop step.
                            takePhotoSaveAdr = FileProvider.getUriForFile(getContext(),
                                    getContext().getPackageName() + ".file_provider",
                                    new File(Environment.getExternalStorageDirectory(),
                                            "savephoto.jpg"));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    takePhotoSaveAdr);
                        } else {
                            // Before 7.0 a plain file URI to the same savephoto.jpg is used;
                            // onActivityResult rebuilds that same path, so both places must name
                            // the same file.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment
                                            .getExternalStorageDirectory(),
                                            "savephoto.jpg")));
                        }
                        startActivityForResult(intent, PHOTO_TAKEPHOTO);
                    }
                }))
                .addItemAction(new PopItemAction("相册", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // ACTION_PICK with a type filter lets the user choose an image; the chosen
                        // URI comes back in the result intent's data.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, PHOTO_PHOTOALBUM);
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create().show();


    }

    TextView tvTopTitle;
    CustomProgressDialog loadingDialog;
    /**
     * Request codes 0 and 1 start the camera and album activities; they must differ from
     * UCrop.REQUEST_CROP, which onActivityResult handles in the same switch.
     */
    private static final int PHOTO_PHOTOALBUM = 0;
    private static final int PHOTO_TAKEPHOTO = 1;
    private static final int PHOTO_PHOTOCLIP = 2;
    /**
     * Content URI of the camera output on Android 7.0 and later, set just before the camera is
     * launched and read when its result arrives.
     */
    private Uri takePhotoSaveAdr;
    View VHead;


    /*************************/
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.ivHeadImg)
    RoundedImageView ivHeadImg;
    @BindView(R.id.ivSmallHeadImg)
    RoundedImageView ivSmallHeadImg;
    @BindView(R.id.top_info)
    RelativeLayout topInfo;
    @BindView(R.id.tab_view_fans)
    TextView tvFan;
    @BindView(R.id.tab_view_attention)
    TextView tvAttention;
    @BindView(R.id.tab_view_praise)
    TextView tvPraise;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.autofitviewpager)
    ViewPager autofitviewpager;
    @BindView(R.id.scroll_view)
    InterceptScrollView mScrollView;
    @BindView(R.id.container)
    LinearLayout container_normal;
    @BindView(R.id.container2)
    LinearLayout container_top;
    @BindView(R.id.viewPlace)
    View viewPlace;
    @BindView(R.id.imReturn)
    ImageView imReturn;
    @BindView(R.id.titleCenterLayout)
    ViewGroup titleCenterLayout;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.mToolBar)
    RelativeLayout llTop;

    /*************************/

    private int tempY = 0;

    /**
     * Wires up the page: the first profile load, EventBus registration, height measurement, the
     * tab labels and the scroll and page listeners. The EventBus registration here is paired with
     * the unregister in onDestroy.
     */
    @Override
    public void init() {
        super.init();
        doAsyncGetMyInfo();
        //注册eventbus
        EventBus.getDefault().register(this);
        // Layout listeners run after each layout pass and are never removed, so the three heights
        // stay current if the header resizes, for example after a longer intro is set. Values are
        // stored in dp.
        topInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = ScreenUtil.px2dip(topInfo.getHeight());
            }
        });
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvTitleHeight = ScreenUtil.px2dip(llTop.getHeight());
            }
        });
        VHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VHeadHeight = ScreenUtil.px2dip(VHead.getHeight());

            }
        });

        // Tab labels and counters start with three placeholder "0" counts; setUserInfo later swaps
        // in the real counts in the same order: participations, dynamics, likes.
        titleList.clear();
        titleList.add("作品");
        titleList.add("动态");
        titleList.add("喜欢");
        titles.clear();
        titles.add("0");
        titles.add("0");
        titles.add("0");

        // Runs on every scroll of the outer scroll view, doing two separate jobs: fading the
        // toolbar colours in by distance, and pinning or unpinning the tab bar.
        mScrollView.setScrollChangedListener(new InterceptScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

                int scrollY = t; //当前滑动距离
                int oldScrollY = oldt; //滑动前的距离
                Log.i(TAG, "onScrollChanged === oldScrollY  ： " + oldScrollY + "===== scrollY : " + scrollY);
                // At the top the toolbar and status area are fully transparent, the return icon is
                // fully opaque, and the centred title is hidden.
                if (scrollY <= 0) { //滑动到顶部
                    setToolBarColor(getActivity(), true);
                    VHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    llTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    titleCenterLayout.setAlpha(0);
                    ivSetting.setColorFilter(Color.argb(100, 255, 255, 255));

                } else if (scrollY > 0 && scrollY < height) { //滑动过程中按距离渐变
                    // Alpha grows linearly with scroll. Example: height 200 and scrollY 50 give
                    // alpha 255*50/200 = 63.75, cast to 63. The backgrounds become white at alpha
                    // 63, the return icon gets 255-63 = 192, the title gets 0.25, and the settings
                    // tint becomes grey 192.
                    float scale = scrollY;
                    float alpha = (255 * scale / height);
                    VHead.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    llTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                    titleCenterLayout.setAlpha(1.0f * scrollY / height);
                    ivSetting.setColorFilter(Color.argb(100, 255 - (int) alpha, 255 - (int) alpha, 255 - (int) alpha));

                } else {    //滑动到banner下面设置普通颜色
                    // Past the header the bars become solid white, and the return icon and tint
                    // switch to their dark end state.
                    VHead.setBackgroundColor(getResources().getColor(R.color.white));
                    llTop.setBackgroundColor(getResources().getColor(R.color.white));
                    imReturn.getBackground().setAlpha(0);
                    titleCenterLayout.setAlpha(1);
                    ivSetting.setColorFilter(Color.argb(100, 0, 0, 0));
                    setToolBarColor(getActivity(), false);
                }

                // Saved so that onPageSelected and onPageScrollStateChanged can restore or
                // remember the offset of the page being left.
                currentScrollY = scrollY;


                // The threshold is the header height minus toolbar and VHead heights, converted
                // back from dp to px. Example: 200-48-24 = 128dp, which is 384px at density 3. At
                // or past it, the tab bar is moved into the pinned container.
                if (scrollY >= ScreenUtil.dip2px(height - tvTitleHeight - VHeadHeight)) {  //tab吸顶
                    // The parent check makes the move happen once per crossing; adding a view that
                    // already has a parent would throw, and this listener fires on every scroll
                    // step.
                    if (tabLayout.getParent() == container_normal) {
                        container_normal.removeView(tabLayout);
                        container_top.addView(tabLayout);
                        // The placeholder becomes INVISIBLE rather than GONE so it keeps the tab
                        // bar's space in the scrolling content and the pages do not jump up when
                        // the bar leaves.
                        viewPlace.setVisibility(View.INVISIBLE);
                        isTabLayoutSuspend = true;
                    }
                } else if (scrollY < ScreenUtil.dip2px(height - tvTitleHeight - VHeadHeight)) {  //tab不吸顶
                    if (tabLayout.getParent() == container_top) {
                        container_top.removeView(tabLayout);
                        // Reinserted at index 1 to put the tab bar back in its original slot in
                        // the normal container; the placeholder is then removed from layout with
                        // GONE.
                        container_normal.addView(tabLayout, 1);
                        viewPlace.setVisibility(View.GONE);
                        isTabLayoutSuspend = false;
                    }
                }
            }
        });

        autofitviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When the bar is pinned, the new page is shown at its own remembered offset if
                // that keeps the bar pinned, or otherwise at exactly the pin threshold. When the
                // bar is not pinned, the shared scroll position is kept.
                if (isTabLayoutSuspend) {
                    // scrollMap.get unboxes an Integer, so this relies on initData having stored a
                    // value for every page index.
                    if (scrollMap.get(position) != 0 && scrollMap.get(position) >= ScreenUtil.dip2px(height -
                            tvTitleHeight - VHeadHeight)) {
                        mScrollView.scrollTo(0, scrollMap.get(position));//恢复滚动之前的起始位置
                    } else {
                        mScrollView.scrollTo(0, ScreenUtil.dip2px(height - tvTitleHeight - VHeadHeight));
                    }
                } else {
                    mScrollView.scrollTo(0, currentScrollY);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging records the page the user started on. If settling ends on a different
                // page, the old page's scroll offset is saved under its index.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) { //拖拽状态
                    currentTab = autofitviewpager.getCurrentItem();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) { //自动滑向目标页
                    if (currentTab != autofitviewpager.getCurrentItem()) {  //说明页面发生了fling
                        scrollMap.put(currentTab, currentScrollY);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        //反注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. The profile is refetched at once, and the pager is rebuilt
     * half a second later through initData, which also resets all saved page offsets to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataMessageEvent(NeedRefreshEvent event) {
        doAsyncGetMyInfo();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);

    }

    /**
     * A comment event only refreshes the page that is currently shown, not the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataCommentEvent(DynamicCommentEvent event) {
        doFragRefresh();
    }

    List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Saved vertical offset of the outer scroll view for each page index, written when a fling
     * changes the page and read when a page is selected.
     */
    private ArrayMap<Integer, Integer> scrollMap = new ArrayMap<>();
    FragmentPagerAdapter mPageAdapter;
    private ArrayList<String> titleList = new ArrayList<>();

    private int pageNum = 1;
    /**
     * True while the tab bar sits in the pinned container; set only by the scroll listener's move
     * logic.
     */
    private boolean isTabLayoutSuspend;
    private int currentTab = 0;
    private int currentScrollY = 0;
    List<RecomGoodBean> data = null;

    /**
     * Builds one MineInfoFragment per tab label and a fresh adapter. The size check means repeated
     * calls reuse the existing fragments instead of adding duplicates, while scrollMap is reset to
     * 0 for every index on each call.
     */
    @Override
    public void initData() {
        super.initData();
        for (int i = 0; i < titleList.size(); i++) {
            scrollMap.put(i, 0);
            if (fragmentList.size() < titleList.size()) fragmentList.add(MineInfoFragment.getInitialize(i));

        }
        autofitviewpager.setAdapter(new FragmentPagerAdapters(getChildFragmentManager(),
                fragmentList, titleList));
        // The offscreen limit equals the page count, so all three pages stay alive and keep their
        // content while switching.
        autofitviewpager.setOffscreenPageLimit(titleList.size());//设置缓存页面
        tabLayout.setViewPager(autofitviewpager, titles, titleList);

    }

    boolean isShow = true;

    /**
     * Runs when this fragment is shown or hidden among sibling fragments. On becoming visible it
     * restores the toolbar colour and, for a logged-in user, reloads the profile and the current
     * page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
            if (mUtils.isLogin()) {//登录了再刷新
                doAsyncGetMyInfo();
                doFragRefresh();
            }
        }
    }

    /**
     * Asks the fragment of the current pager page to reload. fragmentList.get throws if initData
     * has not filled the list yet; the null check only covers a null element.
     */
    public void doFragRefresh() {
        MineInfoFragment mineFrag = (MineInfoFragment) fragmentList.get(autofitviewpager.getCurrentItem());
        if (mineFrag != null) {
            mineFrag.doRefresh();
        }
    }

    /**
     * Logged-in users get a fresh profile and page on every resume. Otherwise the header is reset
     * to the default avatar and placeholder texts, and the small avatar is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mUtils.isLogin()) {
            doAsyncGetMyInfo();
            doFragRefresh();
        } else {
            Glide.with(getContext()).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop
                    ().into(ivHeadImg);
            Glide.with(getContext()).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop
                    ().into(ivSmallHeadImg);
            ivSmallHeadImg.setVisibility(View.GONE);
            tvNickname.setText("未登录");
            tvTopTitle.setText("个人中心");
        }
    }


    @Override
    public void initView() {
        super.initView();
    }


    /**
     * Requests the profile for the current uid. The parameter string is encrypted with a new
     * random AES key, and that key is sent encrypted with the RSA public key, so each request uses
     * its own session key. A successful reply feeds setUserInfo.
     */
    private void doAsyncGetMyInfo() {
        Map<String, String> tmapData = new HashMap<>();
        tmapData.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(tmapData));
        // Encryption failures land in the catch below, which only prints the trace; in that case
        // no request is sent and the header stays as it was.
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.demo.example/app/user/getUserIndex")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(tmapData)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            // A cancelled call, such as one cancelled by its tag when the fragment
                            // goes away, is ignored silently; other failures are only logged.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            String jsonString = response.body().string();
                            jsonString = jsonString.trim();
                            LogUtils.i("doAsyncGetMyInfo json的值" + jsonString);
                            Gson gson = new Gson();
                            BaseEntity<MineData> result = gson.fromJson(jsonString, new
                                    com.google.gson.reflect.TypeToken<BaseEntity<MineData>>() {
                                    }.getType());
                            return result;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // Only code "200" updates the header; any other code or a null parse
                            // result leaves the previous values visible.
                            if (response != null && "200".equals(response
                                    .getCode())) {
                                setUserInfo(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int tvTitleHeight;

    /**
     * Pushes server profile data into the header. Tab counters are replaced first and the tab bar
     * is told to redraw its titles; then the avatars, intro, background, name, gender icon and the
     * three social counters are set.
     */
    private void setUserInfo(MineData data) {
        if (data == null) {
            return;
        }
        Log.i(TAG, "setUserInfo: " + data.userSex);
        titles.clear();
        titles.add(data.participantCount);
        titles.add(data.dynamicCount);
        titles.add(data.likeCount);
        tabLayout.notifyDataSetChangedTitles(titles);

        if (data != null) {
            // An empty or missing avatar path loads the bundled default avatar into both image
            // views instead of a failing URL.
            if (data.userHeadimg != null && !data.userHeadimg.equals("")) {
                Glide.with(getContext()).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop()
                        .into(ivHeadImg);
                Glide.with(getContext()).load(data.userHeadimg)
                        .error(R.mipmap.default_avatar).centerCrop().into(ivSmallHeadImg);
            } else {  //为空要显示默认头像
                Glide.with(getContext()).load(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar).centerCrop().into(ivHeadImg);
                Glide.with(getContext()).load(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar).centerCrop().into(ivSmallHeadImg);
            }
            ivSmallHeadImg.setVisibility(View.VISIBLE);
            ivHeadImg.setVisibility(View.VISIBLE);
            if (data.userIntro != null && !data.userIntro.equals("")) {
                tvUserIntro.setText(data.userIntro);
            } else {
                tvUserIntro.setText("填写个人简介更容易获得关注，快去添加吧");
            }
            // The background goes through a SimpleTarget with no error image, so topBg only
            // changes when a picture actually loads.
            Glide.with(getContext()).load(data.userBackImg)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            topBg.setImageDrawable(glideDrawable);
                        }
                    });
            if (data.userNickname != null && !data.userNickname.equals("")) {
                tvNickname.setText(data.userNickname);
                tvTopTitle.setText(data.userNickname);
            }
            // Sex "1" selects the man icon; any other value selects the woman icon.
            if (data.userSex.equals("1")) {
                ivGender.setImageDrawable(getContext().getDrawable(R.drawable.ic_mine_man));
            } else {
                ivGender.setImageDrawable(getContext().getDrawable(R.drawable.ic_mine_woman));
            }
            // These fields of the data object are modified in place; the suffix is appended
            // directly to each count string.
            data.fensiCount += "粉丝";
            data.guanzhuCount += "关注";
            data.fabulousCount += "赞";
            SpannableStringBuilder fensiSBuilder = new SpannableStringBuilder(data.fensiCount);
            // The 14dp span covers only the suffix, so the number keeps the TextView's own size.
            // Example: "12" becomes "12粉丝" with length 4, and the span runs from 2 to 4.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            fensiSBuilder.setSpan(absoluteSizeSpan, data.fensiCount.length() - 2, data.fensiCount.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFan.setText(fensiSBuilder);

            SpannableStringBuilder guanzhuSBuilder = new SpannableStringBuilder(data.guanzhuCount);
            absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            guanzhuSBuilder.setSpan(absoluteSizeSpan, data.guanzhuCount.length() - 2, data.guanzhuCount.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAttention.setText(guanzhuSBuilder);

            SpannableStringBuilder dianzanSBuilder = new SpannableStringBuilder(data.fabulousCount);
            absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            // The like suffix "赞" is a single character, so its span starts at length-1 instead of
            // length-2.
            dianzanSBuilder.setSpan(absoluteSizeSpan, data.fabulousCount.length() - 1, data.fabulousCount.length()
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPraise.setText(dianzanSBuilder);
        }
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_my;
    }


    /**
     * Routes picker results into the crop step and crop results into the upload. Non-OK results,
     * such as a cancelled camera, are dropped without any message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TAKEPHOTO:
                    Uri outPutUri;
                    // The camera gives no URI back, so the output location is rebuilt: the stored
                    // content URI on 7.0 and later, or the same savephoto.jpg path as a file URI
                    // before that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //7.0及以上
                        outPutUri = takePhotoSaveAdr;
                    } else {
                        //7.0以下
                        outPutUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory()
                                + "/savephoto.jpg"));
                    }
                    crop(outPutUri, UCrop.REQUEST_CROP);
                    break;
                case PHOTO_PHOTOALBUM:
                    // Album results carry the chosen image's URI in the intent data.
                    crop(data.getData(), UCrop.REQUEST_CROP);
                    break;
                case UCrop.REQUEST_CROP:
                    requestCrop(data);
                    break;
            }
        }
    }

    /**
     * Uploads the cropped image as a multipart file named after the user's phone number. A
     * successful reply's image path is passed to doAsyncEditMyInfo, and the progress dialog stays
     * open until that edit finishes.
     */
    private void doPostImage(File mFile) {
        LogUtils.i("file的值" + mFile);
        OkHttpUtils
                .post()
                .url("https://api.demo.example/app/genericClass/uploadImg")
                .tag(this)
                .addFile("headimgFile", mUtils.getTel() + ".jpg", mFile)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                    @Override
                    public void inProgress(float progress) {
                        super.inProgress(progress);
                        // The dialog is created on the first progress callback and reused for
                        // later ones; dismissDialog2 clears the field so the next upload creates a
                        // new one.
                        if (loadingDialog == null) {
                            loadingDialog = new CustomProgressDialog(getContext());
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                        String jsonString = response.body().string();
                        jsonString = jsonString.trim();
                        LogUtils.i("json的值" + jsonString);
                        Gson gson = new Gson();
                        BaseEntity<MineData> result = gson.fromJson(jsonString, new TypeToken<BaseEntity<MineData>>
                                () {
                        }.getType());
                        return result;
                    }

                    @Override
                    public void onResponse(BaseEntity<MineData> response) {
                        if (response != null) {
                            LogUtils.i("我onResponse了");
                            // On a non-200 code the server message is toasted and the dialog
                            // closed; the profile edit step is skipped.
                            if (response.getCode().equals("200")) {
                                LogUtils.i("请求成功" + response.getCode() + " getImgs : " + response.getData().getImgs());
                                doAsyncEditMyInfo(response.getData().getImgs());
                            } else {
                                LogUtils.i("请求失败" + response.getCode());
                                ToastUtils.showToast(getContext(), response.getMsg());
                                dismissDialog2();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络请求失败" + e);
                        dismissDialog2();
                        // A cancelled call closes the dialog without a toast; any other failure
                        // shows a network error toast.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                        }

                    }
                });
    }

    //关闭dialog
    private void dismissDialog2() {
        // Setting the field to null after dismissing is what makes the next inProgress create a
        // new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Saves the uploaded image path as the user's background image, using the same AES-plus-RSA
     * envelope as the profile fetch. With a null path only the userId is sent.
     */
    private void doAsyncEditMyInfo(String img) {
        Map<String, String> tmapData = new HashMap<>();
        tmapData.put("userId", mUtils.getUid());
        if (img != null) {
            tmapData.put("userBackImg", img);
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(tmapData));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://api.demo.example/app/user/editUsers")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(tmapData)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String jsonString = response.body().string();
                            jsonString = jsonString.trim();
                            LogUtils.i("userMessage json的值" + jsonString);
                            Gson gson = new Gson();
                            NormalEntity result = gson.fromJson(jsonString, new com.google.gson.reflect.TypeToken<NormalEntity>() {
                            }.getType());
                            return result;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // On success the server message is shown, the profile is reloaded so
                            // the new background appears, and the upload dialog is closed. On
                            // failure the dialog is also closed, with a toast only when a reply
                            // was parsed.
                            if (response != null && "200".equals(response.getCode
                                    ())) {
                                ToastUtils.showToast(getContext(), response.getMsg());
                                doAsyncGetMyInfo();
                                dismissDialog2();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                                dismissDialog2();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads UCrop's output URI, resolves it to a local path and uploads that file.
     */
    private void requestCrop(Intent data) {
        Uri outPutUri = UCrop.getOutput(data);
        String localPath = FileUtils.getPathFromUri(getContext(), outPutUri);
        File uploadFile = new File(localPath);
        doPostImage(uploadFile);
    }

    /**
     * Starts UCrop with a fixed 16:9 ratio. Output is a JPEG in the app cache named by the current
     * second, so crops started in different seconds do not overwrite each other.
     */
    private void crop(Uri orgUri, int REQUEST_CROP) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long millis = System.currentTimeMillis();
        String data = sDateFormat.format(new Date(millis));
        UCrop uCrop = UCrop.of(orgUri, Uri.fromFile(new File(getActivity().getCacheDir(), data + ".jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);//隐藏底部控制栏
        uCrop.withAspectRatio(16, 9);
        // All three gesture arguments are set to the same value, and the bottom controls are
        // hidden above, which limits what the user can change in the crop screen.
        options.setAllowedGestures(0, 0, 0);//各标签页的手势设置
        options.setToolbarColor(getContext().getResources().getColor(R.color.black));
        options.setStatusBarColor(getContext().getResources().getColor(R.color.black));
        options.setActiveWidgetColor(getContext().getResources().getColor(R.color.black));
        options.setCompressionQuality(100);//压缩质量
        uCrop.withOptions(options);
        // Starting with this fragment as the target sends the crop result to this fragment's
        // onActivityResult under the given request code.
        uCrop.start(getActivity(), this, REQUEST_CROP);
    }


}
