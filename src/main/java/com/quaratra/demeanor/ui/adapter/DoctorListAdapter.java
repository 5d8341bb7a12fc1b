/*
 * Shows one doctor's detail page in a RecyclerView. Position 0 is a header row with the profile,
 * star rating and two links to other screens, and each later position shows one entry of the
 * entity's goods list. setData swaps in the entity and redraws everything. getItemViewType,
 * getItemCount and onBindViewHolder all depend on that header-plus-goods layout, so a goods row
 * always reads goods index position minus one. Under a GridLayoutManager the first rows span two
 * columns and the rest defer to XRecyclerView's span rule. Goods-row clicks reach a listener that
 * has to be set before the holders are created.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.DoctorDetailEntity;
import com.quaratra.demeanor.ui.activity.DoctorGoodListActivity;
import com.quaratra.demeanor.ui.activity.DoctorPresentActivity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DoctorListAdapter";
    /**
     * Null until setData is called; the list still has one row, so an empty header is shown.
     */
    private DoctorDetailEntity doctorData;
    private Context context = null;
    /**
     * Only read in onCreateViewHolder, so holders created before setOnItemClickListener keep the
     * old listener.
     */
    setItemClicksListener mItemClickListener;

    public DoctorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers get no span lookup and use their own sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.i(TAG, "getSpanSize: " + position);
                    // Positions 0 and 1 always take 2 spans; later positions ask the view, so this
                    // lookup needs recyclerView to be an XRecyclerView or the cast throws
                    // ClassCastException.
                    return (position > 1)
                            ? (((XRecyclerView) recyclerView).getSpanSize(position, gridManager))
                            : 2;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so only the first row inflates the header
        // layout.
        if (viewType == 0) {
            return new DoctorTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_doctor_detail_item_1, parent, false));

        } else {
            return new DoctorItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_doctor_good_list_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoctorTitleViewHolder) {
            // With no data, the header's text keeps whatever its layout or an earlier bind left
            // there.
            if (doctorData != null) {
                Glide.with(context).load(URLBuilder.getUrl(doctorData.getDoctor_headimg())).error(R.mipmap.default_avatar).centerCrop().into(((DoctorTitleViewHolder) holder).ivHeadImg);
                ((DoctorTitleViewHolder) holder).tvDoctorName.setText(doctorData.getDoctor_name());
                ((DoctorTitleViewHolder) holder).tvDoctorNum.setText("资质编号：" + doctorData.getDoctor_num());
                ((DoctorTitleViewHolder) holder).tvDoctorJudge.setText(doctorData.getCommentNumber() + "人评价");
                ((DoctorTitleViewHolder) holder).tvGoodAt.setText("擅长：" + doctorData.getDoctor_describe());
                // An empty order count is shown as 0 instead of a blank field.
                if(!doctorData.getOrdertNumber().equals("")){
                    ((DoctorTitleViewHolder) holder).tvReservation.setText(doctorData.getOrdertNumber());
                }else{
                    ((DoctorTitleViewHolder) holder).tvReservation.setText("0");
                }

                ((DoctorTitleViewHolder) holder).tvProject.setText(doctorData.getGoodstNumber());
                ((DoctorTitleViewHolder) holder).mStar.setStartTouchable(false);
                ((DoctorTitleViewHolder) holder).mStar.setStarCount(5);
                // Worked example: score "7.4" gives 3.7, which rounds to 4 marked stars, and "9"
                // gives 4.5, which rounds to 5. Text that cannot be parsed is only logged, and the
                // star marks are left as they were.
                if (doctorData.getScore() != null) {
                    try {
                        Log.i("TAG ==== ", "onBindViewHolder: " + Float.parseFloat(doctorData.getScore()) / 2);
                        // score is on a 10-point scale, the bar shows 5 stars
                        ((DoctorTitleViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(doctorData.getScore()) / 2));
                        ((DoctorTitleViewHolder) holder).mStar.setIntegerMark(true);
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "onBindViewHolder: invalid score " + doctorData.getScore());
                    }
                }
            }
            ((DoctorTitleViewHolder) holder).ivtvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorData == null) {
                        return;
                    }
                    Intent intent = new Intent(context, DoctorPresentActivity.class);
                    intent.putExtra("doctorId", doctorData.getDoctor_id());
                    context.startActivity(intent);
                }
            });
            ((DoctorTitleViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorData == null) {
                        return;
                    }
                    Intent intent = new Intent(context, DoctorGoodListActivity.class);
                    intent.putExtra("doctorId", doctorData.getDoctor_id());
                    intent.putExtra("goodsclassify", doctorData.getGoodsclassify());
                    intent.putExtra("goodsclassifyId", doctorData.getGoodsclassifyId());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof DoctorItemViewHolder && doctorData != null) {
            // position 0 is the doctor header, goods start at position 1
            ((DoctorItemViewHolder) holder).tvGoodTitle.setText(doctorData.getGoods().get(position - 1).getGoods_name());
            // Only a non-null empty intro hides the detail view; a null intro takes the visible
            // branch.
            if (doctorData.getGoods().get(position - 1).getGoods_intro() != null && doctorData.getGoods().get(position - 1).getGoods_intro().equals("")) {
                ((DoctorItemViewHolder) holder).tvGoodDetail.setVisibility(View.GONE);
            } else {
                ((DoctorItemViewHolder) holder).tvGoodDetail.setVisibility(View.VISIBLE);
                ((DoctorItemViewHolder) holder).tvGoodDetail.setText(doctorData.getGoods().get(position - 1).getGoods_intro());

            }
            ((DoctorItemViewHolder) holder).tvGoodPic.setText("¥" + doctorData.getGoods().get(position - 1).getGoods_price());
            // The image height is half of ScreenUtil's screen width less 50; for a width of 1080
            // that is 490.
            ViewGroup.LayoutParams lp = ((DoctorItemViewHolder) holder).ivFollowImg.getLayoutParams();
            lp.height = ScreenUtil.getScreenWidth(context) / 2 - 50;
            ((DoctorItemViewHolder) holder).ivFollowImg.setLayoutParams(lp);
            Glide.with(context).load(URLBuilder.getUrl(doctorData.getGoods().get(position - 1).getGoods_img())).asBitmap().centerCrop().into(((DoctorItemViewHolder) holder).ivFollowImg);

        }
    }

    @Override
    public int getItemCount() {
        // The count is the goods count plus one for the header, so 3 goods give 4 rows. Null or
        // empty goods give 1, the header alone.
        if (doctorData != null && doctorData.getGoods() != null && doctorData.getGoods().size() > 0) {
            return doctorData.getGoods().size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, including the header, on each call.
     */
    public void setData(DoctorDetailEntity data) {
        this.doctorData = data;
        this.notifyDataSetChanged();
    }


    public void setOnItemClickListener(setItemClicksListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // This must match the viewType 0 test in onCreateViewHolder and the position minus one
        // indexing in onBindViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and read directly by
     * onBindViewHolder.
     */
    class DoctorTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_num)
        TextView tvDoctorNum;
        @BindView(R.id.tv_doctor_Judge)
        TextView tvDoctorJudge;
        @BindView(R.id.tv_reservation)
        TextView tvReservation;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_good_at)
        TextView tvGoodAt;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_advisory)
        TextView tvAdvisory;
        @BindView(R.id.iv_doctor_detail)
        ImageView ivtvDetail;
        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.tv_all)
        TextView tvAll;


        public DoctorTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * The whole row view is the click target, not any single child view.
     */
    class DoctorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;

        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;


        private setItemClicksListener listeners;

        public DoctorItemViewHolder(View view, setItemClicksListener l) {
            super(view);
            ButterKnife.bind(this, view);
            listeners = l;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (listeners != null) {
                // The position passed on counts the header row, so the first goods item reports 1
                // and a listener must subtract one to index getGoods().
                listeners.onItemClicks(view, getPosition());
            }
        }
    }

    /**
     * Shared by the adapter and its goods holders to report row clicks.
     */
    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }
}
