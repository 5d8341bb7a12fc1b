/*
 * Shows a list of preset payment amounts taken from the entity's getNews() list, followed by one
 * extra cell for a custom amount. getView builds or reuses each cell through a ViewHolder and
 * styles a preset as selected or not from its check flag. A tap on a preset clears every flag,
 * sets the tapped one and calls notifyDataSetChanged, so the list redraws with that preset as the
 * only one checked. The flags live in the shared entity, which is the selection state.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.PayMentEntity;
import com.quaratra.praise.common_util.ToastUtils;

public class PayMentAdapter extends BaseAdapter {
    /**
     * Read again on every call instead of copied, so changes to its items' check flags appear on
     * the next redraw.
     */
    private PayMentEntity mData = null;
    private Context context = null;
    private final LayoutInflater layoutInflater;

    public PayMentAdapter(Context context, PayMentEntity data) {
        this.context = context;
        mData=data;
        layoutInflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        // The extra slot is the custom-amount cell: with 5 presets the count is 6, positions 0–4
        // are presets and position 5 is custom.
        return mData.getNews().size()+1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Cells are recycled: a new view is inflated and its child lookups are cached in the tag,
        // and a reused view gets its holder back from the tag.
        ViewHolder holder = null;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_pay_ment_item, null);
            holder = new ViewHolder();
            holder.rlAll=view.findViewById(R.id.rl_all_backgroud);
            holder.tvMoneySign = view.findViewById(R.id.tv_money_sign);
            holder.tvPaymoney = view.findViewById(R.id.tv_pay_money);
            holder.tvPayIntegral = view.findViewById(R.id.tv_pay_integral);
            holder. llContent = view.findViewById(R.id.ll_ment_content);
            holder.tvCustom = view.findViewById(R.id.tv_custom_payment);

           view. setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only preset positions read a list entry, because the custom position equals the list
        // size and would be out of range.
        if (position< mData.getNews().size()){
            // A checked preset gets the filled background with white text, and an unchecked one
            // gets the outlined background with colored text.
            if ( mData.getNews().get(position).isCheck()){
                holder.rlAll.setBackgroundResource(R.drawable.shape_corner_c0_stroke1_white_radius55);
                holder.tvMoneySign.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvPayIntegral.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvPaymoney.setTextColor(context.getResources().getColor(R.color.white));

            }else {
                holder.rlAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius_01);
                holder.tvMoneySign.setTextColor(context.getResources().getColor(R.color.C7E_70_EE));
                holder.tvPayIntegral.setTextColor(context.getResources().getColor(R.color.C10_10_10));
                holder.tvPaymoney.setTextColor(context.getResources().getColor(R.color.C7E_70_EE));
            }
            holder.tvPaymoney.setText(mData.getNews().get(position).getTitle());
            // The item content is shown with a points suffix.
            holder.tvPayIntegral.setText(mData.getNews().get(position).getContent()+"积分");

            // For a three-character title, the sign and the amount share the row by weight, 4 to
            // 7, with zero base width.
            if (mData.getNews().get(position).getTitle().length()==3){
                LinearLayout.LayoutParams lp1 = new  LinearLayout.LayoutParams(
                        0,  ViewGroup.LayoutParams.WRAP_CONTENT, 4);
                holder.tvMoneySign.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp2 = new  LinearLayout.LayoutParams(
                        0,  ViewGroup.LayoutParams.WRAP_CONTENT, 7);
                holder. tvPaymoney.setLayoutParams(lp2);
            }
        }

        // Visibility is set both ways on every bind, because a recycled view may last have been
        // the other kind of cell.
        if (position==mData.getNews().size()){
            holder.rlAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius_01);
            holder.llContent.setVisibility(View.GONE);
            holder.tvPayIntegral.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.VISIBLE);
        }else {
            holder.llContent.setVisibility(View.VISIBLE);
            holder.tvPayIntegral.setVisibility(View.VISIBLE);
            holder.tvCustom.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so it holds the position this view now shows.
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the custom cell changes no selection and only shows the toast.
                if (position<mData.getNews().size()){
                    // All flags are cleared before the tapped one is set, which keeps at most one
                    // preset checked.
                    setIsCheck();
                    mData.getNews().get(position).setCheck(true);
                    notifyDataSetChanged();
                }
                ToastUtils.showToast(context,"点击了"+position);
            }
        });
        return view;
    }
    class ViewHolder {
        RelativeLayout rlAll;
        TextView tvMoneySign , tvPaymoney ,tvPayIntegral,tvCustom;
        LinearLayout llContent;
    }

    private void setIsCheck(){
        for (int i=0;i< mData.getNews().size();i++){
            mData.getNews().get(i).setCheck(false);
        }
    }
}
