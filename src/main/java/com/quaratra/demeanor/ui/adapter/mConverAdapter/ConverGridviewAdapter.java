/*
 * Shows one page of goods classifications in a grid. The adapter sees only the slice of the list
 * that starts at curIndex * pageSize, and each position it receives is shifted by that offset
 * before the list is indexed. Each cell shows the classification name and an image chosen from its
 * classify_img URL. Cell views are reused through a ViewHolder stored as the view's tag.
 */
package com.quaratra.demeanor.ui.adapter.mConverAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.ConverListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class ConverGridviewAdapter extends BaseAdapter {
    List<ConverListBean.GoodsclassifyBean> data;
    private Context context;
    private LayoutInflater layoutInflater;
    private int curIndex;
    private int pageSize;

    public ConverGridviewAdapter(Context context, List<ConverListBean.GoodsclassifyBean> datas, int curIndex, int pageSize) {
        this.context = context;
        this.data = datas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        if (data != null) {
            // Returns a full page unless the list ends inside this page. Example with 10 items and
            // pageSize 8: page 0 gives 8, and page 1 gives 10 - 8 = 2. curIndex must point at a
            // page that starts inside the list, or the result falls to zero or below.
            return data.size() > (curIndex + 1) * pageSize ? pageSize
                    : (data.size() - curIndex * pageSize);
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        return data.get(position + curIndex * pageSize);
    }

    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater
                    .inflate(R.layout.item_home_gridview_item, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.home_gridview_item_tv);
            holder.iv = (RoundedImageView) convertView.findViewById(R.id.home_gridview_item_iv);
            holder.ivs = (ImageView) convertView.findViewById(R.id.home_gridview_item_ivs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Global list index, e.g. cell 1 on page 1 with pageSize 8 maps to index 9.
        final int pos = position + curIndex * pageSize;
        holder.tv.setText(data.get(pos).getClassify_name());
        if (TextUtils.isEmpty(data.get(pos).getClassify_img()) && TextUtils.isEmpty(data.get(pos).getClassify_img())) {
            // The placeholder goes into iv, while downloaded images go into ivs, a different view.
            holder.iv.setImageResource(R.mipmap.diary);
        } else {
            // URLs containing ".gif" are decoded as animated GIFs, with their source data kept in
            // Glide's disk cache. Other URLs load as center-cropped bitmaps with a default picture
            // on error.
            if (data.get(pos).getClassify_img().contains(".gif")) {
                Glide.with(context)
                        .load(data.get(pos).getClassify_img())
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivs);
            } else {
                Glide.with(context)
                        .load(data.get(pos).getClassify_img())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(holder.ivs);
            }
        }
        return convertView;
    }


    class ViewHolder {
        public TextView tv;
        public RoundedImageView iv;
        ImageView ivs;
    }
}
