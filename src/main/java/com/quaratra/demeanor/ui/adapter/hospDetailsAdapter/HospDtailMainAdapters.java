/*
 * Feeds one RecyclerView with a hospital detail page made of three kinds of rows: a header at
 * position 0 with hospital facts, images and a tag selector, one goods card for each entry of
 * goodData, and a horizontal doctor list as the last row. getItemViewType and getItemCount fix
 * that row order, onCreateViewHolder inflates a holder for each type, and onBindViewHolder fills
 * it from mData and goodData. Callers push data through setDatas or setGoodData, each of which
 * refreshes every row, and receive clicks through the listener interfaces set on the adapter. With
 * no goods, only the header row is shown.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.GoodsListEntity;
import com.quaratra.demeanor.entity.HospMainBean;
import com.quaratra.demeanor.ui.adapter.StringTagAdapter;
import com.quaratra.demeanor.utils.CornerTransform;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private static final String TAG = "HospDtailMainAdapter";
    /**
     * Holds the label currently selected in the header's tag row. setDatas and each tag selection
     * set it, and every header bind reapplies it, so the selection survives a rebind.
     */
    private String s;
    /**
     * Passed to every StringTagAdapter as its second list; this class creates it empty and never
     * adds to it.
     */
    private List<String> datas = new ArrayList<>();
    ProductDetailClickListener mListener;
    labelClickListener mLabelItemClickListener;

    mHospDetailClickListener mDetailClickListener;
    mHospTypeClickListener mTypeClickListener;
    private List<String> goodsclassifys = null;

    public void setOnlabelClickListener(labelClickListener mLabelItemClickListener) {
        this.mLabelItemClickListener = mLabelItemClickListener;
    }

    public interface labelClickListener {
        void onItemClick(String s);
    }

    /**
     * Goods shown as cards. The adapter keeps the list it was given, not a copy, so setGoodData's
     * clear and refill also change the caller's list.
     */
    private List<GoodsListEntity> goodData = new ArrayList<>();

    public HospDtailMainAdapters(Context context, List<GoodsListEntity> getGoodData) {
        this.mContext = context;
        this.goodData = getGoodData;
    }

    /**
     * Stays null until setDatas runs; while it is null the header views are left as they are and
     * the doctor row binds nothing.
     */
    private HospMainBean mData = null;
    private boolean open = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType: 0 is the header, 1 is a goods card and any
        // other value is the doctor list. The goods holder keeps mListener as it is at creation,
        // so setOnItemClickListener has to run before goods rows are created.
        if (viewType == 0) {
            return new HospContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hospital_detail_content, parent, false));
        } else if (viewType == 1) {
            return new GoodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
        } else {
            return new HomeDoctorListViewHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.hosp_item_home_doctor_list, parent, false));
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes only matter for a GridLayoutManager, so other managers are left untouched.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.i(TAG, "onAttachedToRecyclerView : " + position);
                    // Positions 2 through goodData.size()+1 take the span XRecyclerView computes,
                    // and every other position spans 2. With 4 goods, positions 2 to 5 delegate
                    // and 0, 1 and 6 span 2. The cast requires the attached view to be an
                    // XRecyclerView.
                    if (position > 1 && position < goodData.size() + 2) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    } else {
                        return 2;
                    }

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows run header, goods, doctors: with 3 goods, position 0 is type 0, positions 1 to 3
        // are type 1 and position 4 is type 2.
        if (position == 0) {
            return 0;
        } else if (position == goodData.size() + 1) {
            return 2;

        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        int position = position1;
        if (holder instanceof HospContentViewHolder) {

            if (mData != null) {
                HospContentViewHolder itemVH = ((HospContentViewHolder) holder);
                itemVH.tvEstablishedTitle.setText("成立时间  " + mData.getFounded_time());
                itemVH.tvTreatmentRoomNum.setText("   治疗室数量  " + mData.getTreatment_room());
                itemVH.tvHospArea.setText("医院面积  " + mData.getHospital_area());
                itemVH.tvOperatingRoomNum.setText("   手术室数量  " + mData.getOperation_room());
                itemVH.tvHospDepartmentContent.setText(mData.getSection_introduction());
                itemVH.tvHospIntroduceContent.setText(mData.getHospital_introduction());
                itemVH.tvHospName.setText(mData.getHospital_name());
                itemVH.tvHospAddInfo.setText(mData.getAddress_detail());
                // Null counts fall back to 0, so the label still shows with a number above it.
                itemVH.tvConsumeNum.setText(mData.getOrderNumber() == null ? "0 \n 消费" : mData.getOrderNumber() + "\n 消费");
                itemVH.tvProjectNum.setText((mData.getGoodstNumber() == null ? "0 \n 项目" : mData.getGoodstNumber() + "\n 项目"));
                itemVH.tvPhysicianNum.setText(mData.getDoctorsNumber() == null ? "0 \n 医生" : mData.getDoctorsNumber() + "\n 医生");
                itemVH.mStar.setStartTouchable(false);
                itemVH.mStar.setStarCount(5);
                // The score is halved and rounded to a whole star count, so "8.6" becomes 4.3 and
                // shows 4 stars and 4 before the score label. A score that is not a number is only
                // logged and leaves the stars as they were.
                if (mData.getScore()!=null){
                    try {
                        itemVH.mStar.setStarMark(Math.round((Float.parseFloat((mData.getScore())) / 2)));
                        itemVH.mStar.setIntegerMark(true);
                        itemVH.tvJudgeNum.setText(Math.round((Float.parseFloat((mData.getScore())) / 2)) + "分");
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "onBindViewHolder: invalid score " + mData.getScore());
                    }
                }
                // Only the entrance photo gets rounded corners, 10 dp converted to pixels; the
                // licence and interior photos are plain centre-cropped.
                Glide.with(mContext).load(mData.getDoorway()).asBitmap().centerCrop().transform(new CornerTransform(mContext, DensityUtil.dip2px(mContext, 10))).into(((HospContentViewHolder) holder).itemHospImg);
                Glide.with(mContext).load(mData.getHospital_licence()).asBitmap().centerCrop().into(((HospContentViewHolder) holder).ivPractisingLicense);
                Glide.with(mContext).load(mData.getIndoor()).asBitmap().centerCrop().into(((HospContentViewHolder) holder).ivHospitalEnvironment);

                if (goodsclassifys != null) {
                    // A new tag adapter is made on every header bind. Its callback records the
                    // first selected tag in s and forwards it to the label listener, and
                    // singleSelectMode(s) then marks the stored label so the choice is kept after
                    // a rebind.
                    StringTagAdapter adapter = new StringTagAdapter(mContext, goodsclassifys, datas);
                    adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                        @Override
                        public void onSubscribe(List<String> selectData) {
                            //选择事件处理
                            s = selectData.get(0);
                            if (mLabelItemClickListener != null) {
                                mLabelItemClickListener.onItemClick(selectData.get(0));
                            }

                            int count = selectData.size();
                            Log.e(TAG, "onSubscribe: " + count + " ---- 选中的是：" + selectData.get(0) + "-----");
                        }
                    });
                    ((HospContentViewHolder) holder).mFlow.setAdapter(adapter);
                    adapter.singleSelectMode(s);
                }
            }
        } else if (holder instanceof GoodViewHolder) {
            ViewGroup.LayoutParams layoutParams = ((GoodViewHolder) holder).mineItemImg.getLayoutParams();
            // The card image height is half the screen width minus 60 pixels, so a screen 1080
            // wide gives 480.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 60;
            ((GoodViewHolder) holder).mineItemImg.setLayoutParams(layoutParams);
            // Adapter position 1 is the first goods item, so the pre-decrement turns the row
            // position into the list index; the check keeps that index inside goodData.
            if (position < goodData.size() + 1) {
                ((GoodViewHolder) holder).tvGoodContent.setText(goodData.get(--position).getGoods_name());
                ((GoodViewHolder) holder).tvGoodPic.setText("¥" + goodData.get(position).getGoods_price());
                // An image that fails to load shows the default goods picture instead.
                Glide.with(mContext).load((URLBuilder.getUrl(goodData.get(position).getGoods_img()))).asBitmap().centerCrop().error(R.mipmap.default_goods).into(((GoodViewHolder) holder).mineItemImg);

            }
        } else if (holder instanceof HomeDoctorListViewHolder && mData != null && mData.getDoctors() != null) {
            // Each bind makes a fresh doctor adapter, and a click looks the doctor up again in
            // mData by index, so the list must still match what is shown.
            HospMainDoctorListAdapter adapter = new HospMainDoctorListAdapter(mContext, mData.getDoctors());
            ((HomeDoctorListViewHolder) holder).recommRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new HospMainDoctorListAdapter.ProfitDetialClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    IntentUtils.IntentToDoctorDetial(mContext, mData.getDoctors().get(index).getDoctor_id());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Counts the header, each goods item and the doctor row. With null or empty goods only the
        // header is counted, and 5 goods give 7 rows.
        return goodData != null && goodData.size() > 0 ? goodData.size() + 2 : 1;
    }

    public void setGoodData(List<GoodsListEntity> data) {
        // Clears and refills the list object already held rather than replacing it, then rebinds
        // all rows. data must not be that same list, or the clear would empty it before the copy.
        goodData.clear();
        goodData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Card row for one goods item; clicks anywhere on the row go to the listener captured at
     * construction.
     */
    class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;
        private final ProductDetailClickListener mListener;


        public GoodViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed on counts the header row, so the goods index is one less.
            if (null != mListener) {
                // 回传被点击的条目及其位置
                mListener.onItemClicks(v, getPosition());
            }
        }
    }

    /**
     * Header row holder; its click handler reads the adapter's listeners and mData at click time,
     * so these can be set after the holder exists.
     */
    public class HospContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_established_title)
        TextView tvEstablishedTitle;
        @BindView(R.id.tv_treatment_room_num)
        TextView tvTreatmentRoomNum;
        @BindView(R.id.tv_hosp_area)
        TextView tvHospArea;
        @BindView(R.id.tv_operating_room_num)
        TextView tvOperatingRoomNum;
        @BindView(R.id.tv_hosp_department_content)
        TextView tvHospDepartmentContent;
        @BindView(R.id.ll_expand_merge)
        LinearLayout llExpandMerge;
        @BindView(R.id.tv_hosp_introduce_content)
        TextView tvHospIntroduceContent;
        @BindView(R.id.item_hosp_img)
        ImageView itemHospImg;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.star)
        StarBar mStar;
        @BindView(R.id.tv_judge_num)
        TextView tvJudgeNum;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.ll_hosp_num)
        LinearLayout llHospNum;
        @BindView(R.id.tv_hosp_add_info)
        TextView tvHospAddInfo;
        @BindView(R.id.ll_all)
        RelativeLayout llAll;
        @BindView(R.id.flow)
        TagFlowLayout mFlow;
        @BindView(R.id.iv_practising_license)
        ImageView ivPractisingLicense;
        @BindView(R.id.iv_hospital_environment)
        ImageView ivHospitalEnvironment;
        @BindView(R.id.tv_physician_num)
        TextView tvPhysicianNum;@BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.image)
        ImageView image;

        public HospContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_expand_merge, R.id.tv_hosp_add_info, R.id.tv_physician_num ,R.id.tv_project_num
                })
        public void onViewClicked(View view) {
            // The expand area notifies the detail listener, and the doctor and project counts ask
            // the type listener for types 2 and 1.
            switch (view.getId()) {
                case R.id.ll_expand_merge:
                    if (mDetailClickListener != null) {
                        mDetailClickListener.onItemClicks();
                    }
                    break;
                case R.id.tv_hosp_add_info:
                    if (mData != null) {
                        // Latitude goes first, as y, and longitude second, as x, matching
                        // checkGaodeMap's parameters.
                        checkGaodeMap(mData.getHospital_latitude(), mData.getHospital_longitude(), mData.getAddress_detail());
                    }
                    break;
                case R.id.tv_physician_num:
                    if (mTypeClickListener != null) {
                        mTypeClickListener.onItemClicks(2);
                    }

                    break;
                case R.id.tv_project_num:
                    if (mTypeClickListener != null) {
                        mTypeClickListener.onItemClicks(1);
                    }
                    break;
            }
        }
    }

    /**
     * 列表内容的数据传递
     */
    public void setDatas(HospMainBean data, List<GoodsListEntity> getGoodData, List<String> goodsclassifys, String lable) {
        // Stores the given list itself, so later setGoodData calls modify this caller's list. All
        // rows are then rebound, which also reapplies lable as the selected tag.
        this.mData = data;
        this.goodData = getGoodData;
        this.goodsclassifys = goodsclassifys;
        this.s = lable;
        notifyDataSetChanged();
    }

    /**
     * Scans every installed package for an exact name match and returns false when none matches.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }

    private void checkGaodeMap(double y, double x, String hospitalName) {
        // If the package named here is installed, a view-map URI with the point name, the
        // coordinates and dev=0 is opened in it. Otherwise a toast is shown and the app market
        // page for that package is opened.
        if (isInstallApk(mContext, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + hospitalName + "&lat=" + y
                        + "&lon=" + x + "&dev=" + 0);
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                // A malformed URI is only logged, and nothing is opened.
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(mContext, "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }

    }

    //------------------------------点击事件回调接口------------------------------
    public interface ProductDetailClickListener {
        /**
         * position is the holder's row position, which is one more than the goods index.
         */
        void onItemClicks(View view, int position);
    }

    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    public void setmDetailClickListener(mHospDetailClickListener listener) {
        this.mDetailClickListener = listener;

    }

    public interface mHospDetailClickListener {
        void onItemClicks();
    }

    public void setmHospTypeClickClickListener(mHospTypeClickListener listener) {
        this.mTypeClickListener = listener;
    }


    /**
     * type is 2 for the doctor count and 1 for the project count.
     */
    public interface mHospTypeClickListener {
        void onItemClicks(int type);
    }

    /**
     * Doctor-list row. The horizontal layout manager is set once here, and the adapter is set here
     * only if mData already has doctors; otherwise onBindViewHolder supplies it.
     */
    class HomeDoctorListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recommRecyclerView;
        @BindView(R.id.home_seckill_tv1)
        TextView tvSeckill;
        @BindView(R.id.home_seckill_rl_more)
        RelativeLayout rlMore;

        public HomeDoctorListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (mData != null)
                if (mData.getDoctors() != null) {
                    HospMainDoctorListAdapter adapter = new HospMainDoctorListAdapter(mContext, mData.getDoctors());
                    recommRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new HospMainDoctorListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtils.IntentToDoctorDetial(mContext, mData.getDoctors().get(position).getDoctor_id());
                        }
                    });
                    rlMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Keeps the nested list from taking focus.
                    recommRecyclerView.setFocusable(false);
                }

        }
    }

}
