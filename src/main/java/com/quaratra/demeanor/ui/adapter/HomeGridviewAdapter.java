/*
 * Feeds one page of a paged category grid. Each instance covers at most pageSize data items
 * starting at curIndex * pageSize, and maps its local positions to those absolute indices. getView
 * shows each category's name and loads its image into ivs as a GIF or a bitmap, or puts a fixed
 * drawable into iv when the image URL is empty.
 */
package com.quaratra.demeanor.ui.adapter;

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
import com.quaratra.demeanor.entity.HomeDataBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class HomeGridviewAdapter extends BaseAdapter {
    private static final String TAG = "HomeGridviewAdapter";
    private int curIndex;  //页数下标,表示第几页，从0开始
    private int pageSize;  //每一页显示的个数
    /**
     * Absolute index of the item being drawn, overwritten on every getView call.
     */
    private int pos;

    private Context context;
    List<HomeDataBean.GoodsclassifyBean> data ;
    private LayoutInflater layoutInflater;

    public HomeGridviewAdapter(Context context,List<HomeDataBean.GoodsclassifyBean> data, int curIndex, int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (data != null) {
            // Gives a full page when items remain beyond this page, else the remainder: with 10
            // items and pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
            return data.size() > (curIndex + 1) * pageSize ? pageSize : (data.size() - curIndex * pageSize);
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Adds the page offset, so position 0 on page 1 with pageSize 8 is data item 8.
        return data.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated once and the holder is stored as the tag, so recycled views reuse the
        // holder's lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_gridview_item, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.home_gridview_item_tv);
            holder.iv = (RoundedImageView) convertView.findViewById(R.id.home_gridview_item_iv);
            holder.ivs = (ImageView) convertView.findViewById(R.id.home_gridview_item_ivs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        pos = position + curIndex * pageSize;
        holder.tv.setText(data.get(pos).getClassify_name());
        if (!TextUtils.isEmpty(data.get(pos).getClassify_img())&&data.get(pos).getClassify_img()!=null){
            // URLs containing .gif load as animations with the source data cached on disk. Other
            // URLs load as center-cropped bitmaps, with default_goods on failure.
            if (data.get(pos).getClassify_img().contains(".gif")){
                Glide.with(context)
                        .load(data.get(pos).getClassify_img())
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivs);
            }else
            Glide.with(context).load(data.get(pos).getClassify_img()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivs);
        }else {
            holder.iv.setImageResource(R.mipmap.diary);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv;
        RoundedImageView iv;
        ImageView ivs;
    }
}
