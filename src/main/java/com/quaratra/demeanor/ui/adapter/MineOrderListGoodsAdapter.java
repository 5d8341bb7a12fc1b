/*
 * Supplies the goods rows of one order to an AdapterView. For each GoodsBean it inflates
 * item_mine_order_goods and fills in name, price, quantity and image.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.MineOrderData;

import java.util.List;

/** 我的订单列表中一个订单的商品 */
public class MineOrderListGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<MineOrderData.GoodsBean> mList;

    public MineOrderListGoodsAdapter(Context context, List<MineOrderData.GoodsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not asked for any position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids match items only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, and its children are looked up again on each
        // call because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_goods, parent, false);
        }
        // Price and quantity get a prefix. For example, price 99 and quantity 2 show "¥99" and
        // "x2".
        MineOrderData.GoodsBean goods = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_order_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.item_order_goods_price)).setText("¥" + goods.getGoods_price());
        ((TextView) convertView.findViewById(R.id.item_order_goods_num)).setText("x" + goods.getGoods_num());
        // The stored path is passed through URLBuilder.getUrl before loading, and the result is
        // shown as a center-cropped bitmap. default_goods appears if the load fails.
        Glide.with(mContext).load(URLBuilder.getUrl(goods.getGoods_img())).asBitmap().centerCrop()
                .error(R.mipmap.default_goods).into((ImageView) convertView.findViewById(R.id.item_order_goods_iv));
        return convertView;
    }
}
