/*
 * Shows two payment-mode rows, each with a label, an icon and a checkbox, and tracks which one is
 * selected. checkedPosition holds the selection and map marks which positions are drawn checked;
 * clicks update both and refresh the list, and each bind sets the checkbox from map.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;

import java.util.HashMap;
import java.util.Map;

public class RefundDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SizeDialogAdapter";
    private Context mContext;
    /**
     * Position-to-true entries for rows drawn as checked; cleared before each new selection is
     * stored.
     */
    private Map<Integer, Boolean> map=new HashMap<>();
    private boolean onBind;
    /**
     * Index of the selected row, or -1 once the last mark is removed; starts at 0, so the first
     * row is preselected.
     */
    private int checkedPosition = 0;
    /**
     * payMode and payIcon are parallel arrays indexed by position, and payMode's length sets the
     * item count.
     */
    private String[] payMode = {"微信", "支付宝"};
    private Integer[] payIcon = {R.drawable.ic_icon_wechat_pay, R.drawable.ic_icon_alipay_pay};

    public RefundDialogAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvDesc.setText(payMode[position]);
            ((ItemViewHolder) holder).payIcon.setBackgroundResource(payIcon[position]);
            // Re-marks the current selection on every bind, so after setCheckPosition clears map
            // the chosen row is checked again when next drawn.
            if (checkedPosition == position) {
                map.put(position, true);
            }
            ((ItemViewHolder) holder).refundRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = ((ItemViewHolder) holder).refundCb.isChecked();
                    // Clicking the row that is already selected changes nothing but still
                    // refreshes. Example: with row 0 selected, tapping row 1 whose box is
                    // unchecked leaves map = {1: true} and checkedPosition = 1, so the refresh
                    // unchecks row 0.
                    if (checkedPosition != position) {
                        if (!checked) {
                            map.clear();
                            map.put(position, true);
                            checkedPosition = position;
                        } else {
                            map.remove(position);
                            if (map.size() == 0) {
                                checkedPosition = -1;
                            }
                        }
                    }
                    if (!onBind) {
                        notifyDataSetChanged();
                    }

                }
            });
            // flag the programmatic check change so the click handler won't refresh mid-bind
            onBind = true;
            if (null != map &&map.containsKey(position)) {
                ((ItemViewHolder) holder).refundCb.setChecked(true);
            } else {
                ((ItemViewHolder) holder).refundCb.setChecked(false);
            }
            onBind = false;
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Clears map and sets the new index without notifying; map is refilled only when rows are next
     * bound.
     */
    public void setCheckPosition(int checkedPosition) {
        map.clear();
        this.checkedPosition = checkedPosition;
    }



    @Override
    public int getItemCount() {
        return payMode.length;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.refund_dialog_rl_)
        RelativeLayout refundRl;
        @BindView(R.id.dialog_refund_tv_desc)
        TextView tvDesc;
        @BindView(R.id.dialog_refund_cb_)
        CheckBox refundCb;
        @BindView(R.id.iv_pay_icon)
        ImageView payIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
