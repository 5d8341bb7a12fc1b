/*
 * Shows another user's profile page: it fetches that user's info over HTTP, fills the header views
 * with it, and hosts three tabbed OtherInfoFragment pages in a ViewPager inside a scroll view. As
 * the page scrolls, a white title bar fades in over the header. Past a threshold, the tab strip
 * moves from the scrolling content into a pinned top container. Layout listeners record header and
 * bar heights that both the scroll listener and the page listener use. Each page's scroll offset
 * is saved so a tab switch while pinned can restore it. onResume and event-bus events reload the
 * info and refresh the fragments.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.event.DynamicCommentEvent;
import com.quaratra.demeanor.event.FollowEvent;
import com.quaratra.demeanor.event.NeedRefreshEvent;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.mineAdapter.OtherInfoFragment;
import com.quaratra.demeanor.ui.fragment.FragmentPagerAdapters;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.ToastUtil;
import com.quaratra.demeanor.utils.WordUtil;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.InterceptScrollView;
import com.quaratra.praise.widget.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 他人主页
 */
public class OtherInfoActivity extends BaseActivity {
    private static final String TAG = "OtherInfoActivity";
    /**
     * Passed on with otherUserId when opening the fans or attention list; it plays no other part
     * in this class.
     */
    private String userId;
    /**
     * The profile being shown; every info request, follow toggle and fragment here is keyed by it.
     */
    private String otherUserId;

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that null is then sent on in
        // the requests.
        userId = getIntent().getStringExtra("userId");
        otherUserId = getIntent().getStringExtra("otherUserId");

        Log.i(TAG, "initView === myUserId: " + userId + " === otherUserId:   " + otherUserId);

    }

    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.iv_headImg)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.topInfo)
    RelativeLayout topInfo;
    @BindView(R.id.VHead)
    View VHead;
    @BindView(R.id.iv_smallHeadImg)
    RoundedImageView ivSmallHeadImg;
    @BindView(R.id.tv_btn_fans)
    TextView tvBtnFans;
    @BindView(R.id.container_top)
    LinearLayout container_top;
    @BindView(R.id.llTop)
    RelativeLayout llTop;
    @BindView(R.id.container_normal)
    LinearLayout container_normal;
    @BindView(R.id.tv_topTitle)
    TextView tvTopTitle;
    @BindView(R.id.viewPlace)
    View viewPlace;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.autofitviewpager)
    ViewPager autofitviewpager;
    @BindView(R.id.mScrollView)
    InterceptScrollView mScrollView;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_return)
    ImageView imReturn;
    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;
    /**
     * Page index to the scroll Y saved when leaving that page; initData seeds 0 for each tab
     * index, so lookups for those indexes find a value.
     */
    private ArrayMap<Integer, Integer> scrollMap = new ArrayMap<>();
    /**
     * Tab names; its size sets how many fragments are built and the offscreen page limit.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Count strings shown with the tabs, in the same order as titleList; setUserInfo replaces
     * them.
     */
    List<String> titles = new ArrayList<>();

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int pageNum = 1;
    private int tempY = 0;

    List<RecomGoodBean> data = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_other_info_view;
    }

    boolean isShow = true;
    /**
     * Page index captured when a drag starts, so the settling step knows which page is being left.
     */
    private int currentTab = 0;
    /**
     * Latest scroll Y in pixels; the page listener reads it to save or keep the offset.
     */
    private int currentScrollY = 0;

    public void init() {
        // The three layout listeners below run on every global layout, so the stored heights
        // follow later size changes; before the first layout they are 0.
        hideTitle();
        doAsyncGetMyInfo();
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
        // Three tab names, so three fragments and three entries in every per-page structure.
        titleList.clear();
        titleList.add(WordUtil.getString(R.string.zuoping));
        titleList.add(WordUtil.getString(R.string.dynamic));
        titleList.add(WordUtil.getString(R.string.like));
        // Placeholder "0" counts let the tab strip show before the info request returns.
        titles.clear();
        titles.add("0");
        titles.add("0");
        titles.add("0");
        mScrollView.setScrollChangedListener(new InterceptScrollView.ScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                Log.i(TAG, "onScrollChanged === oldScrollY  ： " + oldt + "===== scrollY : " + t);

                // At the very top the bar is fully transparent, the return icon's background is
                // opaque, the title is hidden and the setting icon is tinted white.
                if (t <= 0) {
                    setToolBarColor(OtherInfoActivity.this, true);
                    VHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    llTop.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    titleCenterLayout.setAlpha(0.0f);
                    ivSetting.setColorFilter(Color.argb(100, 255, 255, 255));
                } else if (t > 0 && t < height) {//滑动距离小于banner图的高度时，设置颜色及透明度

                    //按滑动比例换算为0-255的透明度
                    float scale = (float) t / height;
                    // Worked example: with height 300 and t 150, scale is 0.5 and alpha 127.5,
                    // cast to 127. The bar becomes white at alpha 127, the return background gets
                    // 128, the title gets 0.5 and the setting tint is gray 128.
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    VHead.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    llTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                    titleCenterLayout.setAlpha(1.0f * t / height);
                    ivSetting.setColorFilter(Color.argb(100, (255 - (int) alpha), (255 - (int) alpha), (255 - (int) alpha)));
                } else {
                    // Once t reaches height, the bar is solid white, the return background is
                    // hidden, the title is fully shown and the setting icon is tinted black.
                    VHead.setBackgroundColor(getResources().getColor(R.color.white));
                    llTop.setBackgroundColor(getResources().getColor(R.color.white));
                    imReturn.getBackground().setAlpha(0);
                    titleCenterLayout.setAlpha(1.0f);
                    ivSetting.setColorFilter(Color.argb(100, 000, 000, 000));
                    setToolBarColor(OtherInfoActivity.this, false);
                }
                // Saved for the page listener, which reads the offset after the page changes.
                currentScrollY = t;
                //tab是否悬停
                if (t >= ScreenUtil.dip2px((height - tvTitleHeight - VHeadHeight)) && tabLayout.getParent() == container_normal) {
                    // The threshold is (height - tvTitleHeight - VHeadHeight) run through dip2px:
                    // with 300, 50 and 25 at density 3 it is 675 px. The parent check makes the
                    // move happen once per crossing rather than on every scroll event.
                    container_normal.removeView(tabLayout);
                    container_top.addView(tabLayout);
                    // INVISIBLE keeps viewPlace's layout space while the strip is pinned; the GONE
                    // below drops that space again.
                    viewPlace.setVisibility(View.INVISIBLE);
                    isTabLayoutSuspend = true;
                } else if (t < ScreenUtil.dip2px((height - tvTitleHeight - VHeadHeight)) && tabLayout.getParent() == container_top) {
                    // A view must be removed from its current parent before addView, otherwise
                    // Android throws IllegalStateException.
                    container_top.removeView(tabLayout);
                    // Index 1 puts the strip back into its slot as the second child of
                    // container_normal.
                    container_normal.addView(tabLayout, 1);
                    viewPlace.setVisibility(View.GONE);
                    isTabLayoutSuspend = false;
                }
            }
        });
        autofitviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When pinned, a saved offset that is nonzero and at or past the threshold is
                // restored; otherwise the view scrolls exactly to the threshold so the strip stays
                // pinned. With a 675 threshold, saved 900 gives 900 and saved 400 gives 675.
                if (isTabLayoutSuspend) {
                    if (scrollMap.get(position) != 0 && scrollMap.get(position) >= ScreenUtil.dip2px((height - tvTitleHeight - VHeadHeight))) {
                        mScrollView.scrollTo(0, scrollMap.get(position));
                    } else {
                        mScrollView.scrollTo(0, ScreenUtil.dip2px((height - tvTitleHeight - VHeadHeight)));
                    }
                } else {
                    // While not pinned, the current offset is kept so the header does not jump on
                    // a tab change.
                    mScrollView.scrollTo(0, currentScrollY);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager state 1 is dragging and 2 is settling: the page is noted when a drag
                // starts, and its offset is stored when it settles on a different page.
                if (state == 1) {
                    currentTab = autofitviewpager.getCurrentItem();
                } else if (state == 2 && currentTab != autofitviewpager.getCurrentItem()) {
                    //记录离开页面时的滚动位置
                    scrollMap.put(currentTab, currentScrollY);
                }
            }
        });
        // Needed for the @Subscribe methods to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so follow state and counts changed on other
        // screens show up here.
        doAsyncGetMyInfo();
        doFragRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataCommentEvent(DynamicCommentEvent event) {
        // Refreshes only the visible page.
        doFragRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataMessageEvent(NeedRefreshEvent event) {
        doAsyncGetMyInfo();
        // After 500 ms all pages are refreshed, not just the visible one; the cast holds because
        // initData adds only OtherInfoFragment instances.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Fragment frg : fragmentList) {
                    ((OtherInfoFragment) frg).doRefresh();
                }
            }
        }, 500);

    }

    public void doFragRefresh() {
        // Looks up the fragment by the pager's current index in fragmentList, which has the same
        // order as the adapter pages.
        OtherInfoFragment object_frg = (OtherInfoFragment) fragmentList.get(autofitviewpager.getCurrentItem());
        if (object_frg != null) {
            object_frg.doRefresh();
        }
    }

    @Override
    protected void initData() {
        // init must run first because it fills titleList, which the loop below iterates.
        init();
        for (int i = 0; i < titleList.size(); i++) {
            scrollMap.put(i, 0);
            // Each fragment gets its tab index and the profile's user id.
            fragmentList.add(OtherInfoFragment.getInitialize(i, otherUserId));
        }
        autofitviewpager.setAdapter(new FragmentPagerAdapters(getSupportFragmentManager(), fragmentList, titleList));
        // A limit equal to the page count keeps all three pages alive, so their content and saved
        // offsets stay valid across tab switches.
        autofitviewpager.setOffscreenPageLimit(titleList.size());
        tabLayout.setViewPager(autofitviewpager, titles, titleList);
    }


    @OnClick({R.id.advisory_layout, R.id.mine_tv_to_game, R.id.mine_to_info, R.id.tv_attention, R.id.tv_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advisory_layout:
                onBackPressed();
                break;
            case R.id.mine_tv_to_game:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(this, myGameListActivity.class));
                } else {
                    IntentUtils.IntentToLogin(this);
                }

                break;
            case R.id.mine_to_info:
                // Toggles follow on the server, then reloads the info so the button label matches.
                // It posts a FollowEvent carrying 0 when successCode is 200 and 1 otherwise, and
                // shows the server message.
                HttpUtils.setIsFollow(otherUserId, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int successCode, String message, String result) {
                        doAsyncGetMyInfo();
                        EventBus.getDefault().post(new FollowEvent(otherUserId, successCode == 200 ? 0 : 1));
                        ToastUtils.showToast(OtherInfoActivity.this, message);
                    }
                });
                break;
            case R.id.tv_attention:
                // With two or more of these screens counted on the activity stack, the list is
                // blocked with a privacy toast and no login check runs.
                if (getTaskStackNum() >= 2) {
                    ToastUtil.show("由于该用户隐私设置，关注列表不可见");
                    return;
                }
                if (mUtils.isLogin()) {
                    // Type "1" opens the attention list; the fan case below passes "0".
                    IntentUtils.IntentToFans(this, "1", userId, otherUserId);
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.tv_fan:
                if (getTaskStackNum() >= 2) {
                    ToastUtil.show("由于该用户隐私设置，粉丝列表不可见");
                    return;
                }
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToFans(this, "0", userId, otherUserId);
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;

        }
    }

    private int getTaskStackNum() {
        int taskStackNum = 0;
        // Counts the entries of MyApplication.atyStack that are OtherInfoActivity instances; for
        // example, two profile screens on the stack give 2.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            Log.i(TAG, "onItemClicks: " + MyApplication.atyStack.get(i).getClass().toString());
            if (MyApplication.atyStack.get(i) instanceof OtherInfoActivity) {
                taskStackNum++;
                LogUtils.i("taskStackNum===:" + taskStackNum);
            }
        }
        return taskStackNum;
    }

    /**
     * True while the tab strip sits in container_top; it decides the restore branch in
     * onPageSelected.
     */
    private boolean isTabLayoutSuspend;
    /**
     * The three heights hold px2dip results and are converted back with dip2px for the pin
     * threshold.
     */
    private int VHeadHeight;
    private int height;
    private int tvTitleHeight;

    //获取该用户的个人信息
    private void doAsyncGetMyInfo() {
        // Parses the body with Gson into BaseEntity<MineData>; only the string code "200" updates
        // the views, and any other result shows the server message.
        HttpUtils.doAsyncGetMyInfo(otherUserId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int successCode, String message, String result) {
                final Gson gson = new Gson();
                BaseEntity<MineData> baseEntity = gson.fromJson(result, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                Log.i(TAG, "onSuccess: " + result);
                if (baseEntity != null && "200".equals(baseEntity.getCode())) {
                    setUserInfo(baseEntity.getData());
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    private void setUserInfo(MineData mineData) {
        // Returns before touching titles, so a null payload leaves all views as they were.
        if (mineData == null) {
            return;
        }
        Log.i(TAG, "setUserInfo: " + mineData.userSex);
        // Replaces the counts in tab order (works, dynamic, likes) and tells the tab strip to
        // redraw them.
        titles.clear();
        titles.add(mineData.participantCount);
        titles.add(mineData.dynamicCount);
        titles.add(mineData.likeCount);
        tabLayout.notifyDataSetChangedTitles(titles);
        //头像
        if (mineData != null) {
            // A null or empty avatar URL falls back to the default image; the large and small
            // avatars always get the same source.
            if (mineData.userHeadimg != null && !mineData.userHeadimg.equals("")) {
                Glide.with(this).load(mineData.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(ivHeadImg);
                Glide.with(this).load(mineData.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(ivSmallHeadImg);
            } else {
                Glide.with(this).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(ivHeadImg);
                Glide.with(this).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(ivSmallHeadImg);
            }
            ivSmallHeadImg.setVisibility(View.VISIBLE);
            ivHeadImg.setVisibility(View.VISIBLE);

            //简介
            if (mineData.userIntro != null && !mineData.userIntro.equals("")) {
                tvUserIntro.setText(mineData.userIntro);
            } else {
                // Default intro shown when the user has none.
                tvUserIntro.setText("这个人很懒什么也没留下。");
            }

            //图片背景
                Glide.with(this).load(mineData.userBackImg).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // topBg changes only when a drawable arrives; no placeholder or error
                        // image is set.
                        topBg.setImageDrawable(glideDrawable);
                    }
                });
            //昵称
            if (mineData.userNickname != null && !mineData.userNickname.equals("")) {
                // An empty nickname leaves both labels with their previous text.
                tvNickname.setText(mineData.userNickname);
                tvTopTitle.setText(mineData.userNickname);
            }
            // "0" means not followed; any other value shows the followed label and background.
            if (mineData.isFollow.equals("0")) {
                tvBtnFans.setText("+关注");
                tvBtnFans.setBackgroundResource(R.drawable.shape_corner_e8_radius22);
            } else {
                tvBtnFans.setText("+已关注");
                tvBtnFans.setBackgroundResource(R.drawable.shape_corner_e8_radius23);
            }
            // "1" selects the male icon; any other value selects the female icon.
            if (mineData.userSex.equals("1")) {
                ivGender.setImageDrawable(getDrawable(R.drawable.ic_mine_man));
            } else {
                ivGender.setImageDrawable(getDrawable(R.drawable.ic_mine_woman));
            }

            // Appends a label to each count in the data object. Example: fensiCount "128" becomes
            // "128粉丝", of length 5, and the span over indexes 3 to 5 covers the two-character
            // suffix.
            mineData.fensiCount = mineData.fensiCount + "粉丝";
            mineData.guanzhuCount = mineData.guanzhuCount + "关注";
            mineData.fabulousCount = mineData.fabulousCount + "赞";
            //粉丝
            SpannableStringBuilder stBuilder = new SpannableStringBuilder(mineData.fensiCount);
            // AbsoluteSizeSpan with true sizes the suffix at 14 dp, so it differs from the
            // number's size.
            stBuilder.setSpan(new AbsoluteSizeSpan(14, true), mineData.fensiCount.length() - 2, mineData.fensiCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFan.setText(stBuilder);
            //关注
            SpannableStringBuilder sAttention = new SpannableStringBuilder(mineData.guanzhuCount);
            sAttention.setSpan(new AbsoluteSizeSpan(14, true), mineData.guanzhuCount.length() - 2, mineData.guanzhuCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAttention.setText(sAttention);
            //赞
            SpannableStringBuilder stZan = new SpannableStringBuilder(mineData.fabulousCount);
            // The like suffix is a single character, hence length - 1 rather than - 2.
            stZan.setSpan(new AbsoluteSizeSpan(14, true), mineData.fabulousCount.length() - 1, mineData.fabulousCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPraise.setText(stZan);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super balances the register in init so the bus holds no reference
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
