/*
 * Feeds a RecyclerView whose row 0 is a single hospital header and whose later rows are goods
 * cards, one per element of goodData. Callers push content through setData (header entity, tag
 * labels, the preselected label) and setGoodData (goods list), and each call triggers a full
 * notifyDataSetChanged. getItemViewType, onCreateViewHolder and onBindViewHolder agree on that
 * split: type 0 inflates and fills the header, and type 1 inflates a goods card filled from
 * goodData at position minus one. Label taps go out through labelClickListener and card taps
 * through ProductDetailClickListener. Under a GridLayoutManager the first two positions take two
 * spans.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.HospMainBean;
import com.quaratra.demeanor.entity.HospMainEntity;
import com.quaratra.demeanor.entity.HospSearchListBean;
import com.quaratra.demeanor.ui.adapter.StringTagAdapter;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HospDtailMainAdapter";
    private Context mContext = null;
    private final List<HospSearchListBean> mList;
    /**
     * Handed to each GoodViewHolder when it is created, so it must be set before the list first
     * lays out; a later change does not reach holders that already exist.
     */
    ProductDetailClickListener mListener;
    /**
     * Stays null until setData; while it is null the header row is shown without any content.
     */
    private HospMainEntity data;
    private List<String> datas = new ArrayList<>();
    /**
     * Label passed to the tag adapter's singleSelectMode on every header bind.
     */
    private String s;
    private int flag = 0;
    /**
     * Null means the header shows no tag list at all.
     */
    private List<String> goodsclassifys = null;
    labelClickListener mLabelItemClickListener;
    /**
     * Starts empty, so getItemCount is 1 and only the header exists until setGoodData runs.
     */
    private List<HospSearchListBean> goodData = new ArrayList<>();


    public HospDtailMainAdapter(Context mContext, List<HospSearchListBean> mList, int flag) {
        this.mContext = mContext;
        this.mList = mList;
        this.flag = flag;
    }


    public void setDatas(HospMainBean data, List<String> goodsclassifys, String s) {
    }

    public void setOnlabelClickListener(labelClickListener labelClickListener) {
        mLabelItemClickListener = labelClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only 0 and 1 come from getItemViewType, so the null return at the end is never reached
        // by this adapter's own types.
        if (viewType == 0) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_hospital_detail_content, parent, false);
            return new HospContentViewHolder(v);
        } else if (viewType == 1) {
            View vs = LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false);
            // The listener is captured here; the holder keeps this value for its whole life.
            return new GoodViewHolder(vs, mListener);
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for grid managers; other layout managers keep their
        // own sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.i(TAG, "onAttachedToRecyclerView : " + position);
                    // Positions 0 and 1 return two spans; from position 2 on the lookup requires
                    // recyclerView to be an XRecyclerView and defers to its getSpanSize.
                    if (position > 1) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HospContentViewHolder) {
            // Count fields show 0 when null, so a missing count reads "0 \n 消费" rather than "null
            // \n 消费".
            if (data != null) {
            HospContentViewHolder hospContentViewHolder = (HospContentViewHolder) holder;
            ((HospContentViewHolder) holder).tvEstablishedTitle.setText("成立时间  " + data.getFounded_time());
            ((HospContentViewHolder) holder).tvTreatmentRoomNum.setText("   治疗室数量  " + data.getTreatment_room());
            ((HospContentViewHolder) holder).tvHospArea.setText("医院面积  " + data.getHospital_area());
            ((HospContentViewHolder) holder).tvOperatingRoomNum.setText("   手术室数量  " + data.getOperation_room());
            ((HospContentViewHolder) holder).tvHospDepartmentContent.setText(data.getSection_introduction());
            ((HospContentViewHolder) holder).tvHospIntroduceContent.setText(data.getHospital_introduction());
            ((HospContentViewHolder) holder).tvHospName.setText(data.getHospital_name());
            ((HospContentViewHolder) holder).tvHospAddInfo.setText(data.getAddress_detail());
            ((HospContentViewHolder) holder).tvConsumeNum.setText(data.getOrderNumber() == null ? "0 \n 消费" : data.getOrderNumber() + "\n 消费");
            ((HospContentViewHolder) holder).tvProjectNum.setText(data.getGoodstNumber() == null ? "0 \n 项目" : data.getGoodstNumber() + "\n 项目");
            ((HospContentViewHolder) holder).tvPhysicianNum.setText(data.getDoctorsNumber() == null ? "0 \n 医生" : data.getDoctorsNumber() + "\n 医生");
            ((HospContentViewHolder) holder).mStar.setStartTouchable(false);
            ((HospContentViewHolder) holder).mStar.setStarCount(5);
                // the score is on a ten-point scale, the star bar shows five
                if (data.getScore()!=null) {
                    // Example: score "9.0" becomes 4.5 and Math.round gives 5 stars; "6.8" becomes
                    // 3.4 and gives 3.
                    try {
                        Log.i("TAG ==== ", "onBindViewHolder: " + Math.round(Float.parseFloat(data.getScore()) / 2));
                        ((HospContentViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.getScore()) / 2));
                        ((HospContentViewHolder) holder).mStar.setIntegerMark(true);
                    } catch (NumberFormatException e) {
                        // A score that cannot be parsed only logs a warning, so the star bar keeps
                        // whatever a previous bind set on this recycled holder.
                        Log.w(TAG, "onBindViewHolder: invalid score " + data.getScore());
                    }
                }
            // The text shows the same halved and rounded value as the stars, e.g. "9.0" appears as
            // "5分", not the raw score.
            if (data.getScore() != null) {
                try {
                    ((HospContentViewHolder) holder).tvJudgeNum.setText(Math.round(Float.parseFloat(data.getScore()) / 2) + "分");
                } catch (NumberFormatException e) {
                    Log.w(TAG, "onBindViewHolder: invalid score " + data.getScore());
                }
            }
            // These three images are loaded from the entity values as given, while goods images
            // below pass through URLBuilder.getUrl first.
            Glide.with(mContext).load(data.getDoorway()).asBitmap().centerCrop().into(hospContentViewHolder.itemHospImg);
            Glide.with(mContext).load(data.getHospital_licence()).asBitmap().centerCrop().into(hospContentViewHolder.ivPractisingLicense);
            Glide.with(mContext).load(data.getIndoor()).asBitmap().centerCrop().into(hospContentViewHolder.ivHospitalEnvironment);
            if (goodsclassifys != null) {
                // A new tag adapter is built on every header bind, so selection state is not
                // carried across rebinds except through s.
                StringTagAdapter stringTagAdapter = new StringTagAdapter(mContext, goodsclassifys, datas);
                stringTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                    @Override
                    public void onSubscribe(List<String> list) {
                        // Only the first element of the selected list is forwarded, so a single
                        // selection is expected, and the list must hold at least one entry.
                        if (mLabelItemClickListener != null) {
                            mLabelItemClickListener.onItemClick(list.get(0));
                        }
                        Log.e(TAG, "onSubscribe: " + list.size() + " ---- 选中的是：" + list.get(0) + "-----");
                    }
                });
                ((HospContentViewHolder) holder).mFlow.setAdapter(stringTagAdapter);
                // Runs after setAdapter, on the adapter now attached to mFlow, with the label last
                // given to setData.
                stringTagAdapter.singleSelectMode(s);
            }
        }
        } else if (holder instanceof GoodViewHolder) {
            // With goodData empty no goods rows exist, since getItemCount then returns 1; the
            // check keeps get(position - 1) from running on an empty list.
            if (goodData != null && goodData.size() > 0) {
                GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
                ViewGroup.LayoutParams layoutParams = goodViewHolder.mineItemImg.getLayoutParams();
                // The image height is set to half the screen width minus 60 px, e.g. a 1080 px
                // wide screen gives 540 - 60 = 480; only the height is changed.
                int itemWidth = ScreenUtil.getScreenWidth(mContext) / 2 - 60;
                layoutParams.height = itemWidth;
                goodViewHolder.mineItemImg.setLayoutParams(layoutParams);
                // position 0 is the hospital header, goods follow it
                ((GoodViewHolder) holder).tvGoodContent.setText(goodData.get(position - 1).getGoods_name());
                ((GoodViewHolder) holder).tvGoodPic.setText("¥" + goodData.get(position - 1).getGoods_price());

                // goodData.get(position - 1) maps row 1 to goods index 0, because row 0 is the
                // header; the default goods image is shown if loading fails.
                Glide.with(mContext).load(URLBuilder.getUrl(goodData.get(position - 1).getGoods_img())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(goodViewHolder.mineItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per goods item, e.g. 4 goods give 5 rows; with no goods only
        // the header remains.
        return goodData.size() > 0 ? 1 + goodData.size() : 1;
    }

    public void setData(HospMainEntity data, List<String> goodsclassifys, String s) {
        this.data = data;
        this.goodsclassifys = goodsclassifys;
        this.s = s;
        // Rebinds every row, including the header, after any change to the header data.
        notifyDataSetChanged();
    }

    public void setGoodData(List<HospSearchListBean> goodData) {
        // Replaces the list reference rather than copying it, and refreshes all rows so the count
        // and the goods indexes line up again.
        this.goodData = goodData;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View v, int pos);
    }

    public interface labelClickListener {
        void onItemClick(String label);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type; every other position is a goods card, which matches the
        // position - 1 indexing in onBindViewHolder.
        return position == 0 ? 0 : 1;
    }

    class HospContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_judge_num)
        TextView tvJudgeNum;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.tv_physician_num)
        TextView tvPhysicianNum;
        @BindView(R.id.ll_hosp_num_)
        LinearLayout llHospNum;
        @BindView(R.id.tv_established_title)
        TextView tvEstablishedTitle;
        @BindView(R.id.tv_Treatment_room_num)
        TextView tvTreatmentRoomNum;
        @BindView(R.id.tv_hosp_area)
        TextView tvHospArea;
        @BindView(R.id.tv_operating_room_num)
        TextView tvOperatingRoomNum;
        @BindView(R.id.tv_hosp_department_content)
        TextView tvHospDepartmentContent;
        @BindView(R.id.tv_hosp_introduce_content)
        TextView tvHospIntroduceContent;
        @BindView(R.id.tv_hosp_add_info)
        TextView tvHospAddInfo;
        @BindView(R.id.iv_practising_license)
        ImageView ivPractisingLicense;
        @BindView(R.id.iv_hospital_environment)
        ImageView ivHospitalEnvironment;
        @BindView(R.id.ll_expand_merge)
        LinearLayout llExpandMerge;
        @BindView(R.id.flow)
        TagFlowLayout mFlow;

        public HospContentViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the binding throws if the header layout
            // lacks any of these ids.
            ButterKnife.bind(this, itemView);

        }


    }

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
            mListener = listener;
            // The whole card is the click target; the listener captured at construction is checked
            // for null on each tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // pos is the holder's position from getPosition, which counts the header row, not
                // an index into goodData, so callers must map it back themselves.
                mListener.onItemClicks(view, getPosition());
            }
        }
    }
}
