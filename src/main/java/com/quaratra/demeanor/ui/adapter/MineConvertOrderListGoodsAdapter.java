/*
 * Lists the goods of one order for an AdapterView, one row per MineOrderData.GoodsBean. getView
 * inflates a new item_mine_convert_order_list_goods view on each call and fills in the name, the
 * quantity prefixed with X, the price and the image. getCount treats a null list as empty.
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

public class MineConvertOrderListGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * List of goods shown; may be null, which getCount reports as zero rows.
     */
    List<MineOrderData.GoodsBean> data;
    /**
     * Created once from the context in the constructor and reused for every row.
     */
    private LayoutInflater layoutInflater;

    public MineConvertOrderListGoodsAdapter(Context context, List<MineOrderData.GoodsBean> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list yields 0 rows, so the list view asks for no rows from it.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null only if layoutInflater is null; otherwise it holds the freshly inflated row.
        View view = null;
        if(layoutInflater!=null){
            // A new row is inflated on every call; convertView is not used.
            view=layoutInflater.inflate(R.layout.item_mine_convert_order_list_goods,null);
            TextView settle_title=view.findViewById(R.id.item_settle_title);//商品名称
            TextView settle_price=view.findViewById(R.id.item_settle_price);
            TextView settle_style=view.findViewById(R.id.item_settle_style);
            TextView settle_num=view.findViewById(R.id.item_settle_num);//商品数量
            ImageView settle_iv1=view.findViewById(R.id.item_settle_iv1);//商品图片
            TextView settle_sign=view.findViewById(R.id.item_settle_sign);
            TextView tv_good_flag2=view.findViewById(R.id.tv_good_flag2);
            TextView settle_pic=view.findViewById(R.id.item_settle_pic);

            settle_title.setText(data.get(position).getGoods_name()); //商品名称
                // The quantity gets an X prefix, so 3 shows as X3.
                settle_num.setText("X" + data.get(position).getGoods_num()); //商品数量
                // The goods price is written into the item_settle_style view.
                settle_style.setText(data.get(position).getGoods_price()); //商品价格
                // The image path is turned into a full URL by URLBuilder.getUrl and
                // center-cropped, with default_goods shown if loading fails.
                Glide.with(context)
                        .load(URLBuilder.getUrl(data.get(position).getGoods_img()))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(settle_iv1); //商品图片
        }
        return view;
    }
}
