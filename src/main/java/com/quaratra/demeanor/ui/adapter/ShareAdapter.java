/*
 * Shows a list of share options, each with an icon and a text label, built on the project's base
 * RecyclerView adapter. onBindData receives a holder with its bean and position. It loads the
 * bean's icon resource into the rounded image and sets the label text. This class adds only the
 * row inflation and those two view updates.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseRvAdapter;
import com.quaratra.demeanor.base.BaseRvViewHolder;
import com.quaratra.demeanor.entity.ShareBean;
import com.quaratra.demeanor.glide.ImgLoader;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class ShareAdapter extends BaseRvAdapter<ShareBean, ShareAdapter.ShareViewHolder> {
    public ShareAdapter(Context context, List<ShareBean> data) {
        super(context, data);

    }

    @Override
    protected void onBindData(ShareViewHolder holder, ShareBean bean, int position) {

        ImgLoader.display(bean.getIconRes(), holder.tvIcon);
        holder.tvText.setText(bean.getText());

    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching. The RecyclerView adds the row itself, and
        // the parent's layout params still apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_share, parent, false);
        return new ShareViewHolder(inflate);
    }

    public class ShareViewHolder extends BaseRvViewHolder {
        @BindView(R.id.tv_icon)
        RoundedImageView tvIcon;
        @BindView(R.id.tv_text)
        TextView tvText;

        public ShareViewHolder(View itemView) {
            super(itemView);
        }
    }
}
