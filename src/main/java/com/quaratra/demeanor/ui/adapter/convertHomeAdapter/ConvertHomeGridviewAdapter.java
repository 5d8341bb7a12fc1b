package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.ConverListBean;

import java.util.List;

/** 柚币首页分类图标的一页(第 curIndex 页, 每页 pageSize 个); getItemId 为分类在整个列表里的下标 */
public class ConvertHomeGridviewAdapter extends BaseAdapter {
    private List<ConverListBean.GoodsclassifyBean> data;
    private Context context;
    private int curIndex;
    private int pageSize;

    public ConvertHomeGridviewAdapter(Context context, List<ConverListBean.GoodsclassifyBean> data, int curIndex, int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        return Math.min(pageSize, data.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return data.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview_item, parent, false);
        }
        ConverListBean.GoodsclassifyBean bean = data.get(position + curIndex * pageSize);
        ((TextView) convertView.findViewById(R.id.home_gridview_item_tv)).setText(bean.getClassify_name());
        ImageView iv = convertView.findViewById(R.id.home_gridview_item_ivs);
        if (TextUtils.isEmpty(bean.getClassify_img())) {
            iv.setImageResource(R.mipmap.diary);
        } else {
            Glide.with(context).load(bean.getClassify_img()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(iv);
        }
        return convertView;
    }
}
