/*
 * Drives one header row of a goods category list: a pager holding a single category list view,
 * plus default, sales-count, price and filter controls. bindData rebuilds the pager around a new
 * ConverGoodListCategoryView. Each sort click clears the highlight and arrow of the other
 * controls, advances its own three-state tag, and pushes parameters into that category view. The
 * filter opens a drop-down popup whose confirm button stores a price range in the holder and hands
 * it to the same category view. Both onClick and the popup use goodListCategoryView, so bindData
 * must run before any control is tapped.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.ui.activity.ConverGoodListActivity;
import com.quaratra.demeanor.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.demeanor.ui.adapter.videoAdaptet.ConverCategoryPagerAdapter;
import com.quaratra.demeanor.view.ConverChildRecyclerView;
import com.quaratra.praise.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ConverGoodListViewHolder
 * @Description 分类列表适配器
 */
public class ConverGoodListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Activity used both to inflate the filter popup layout and to build the popup.
     */
    private ConverGoodListActivity mContext = null;
    LinearLayout llDefault;
    LinearLayout llCount;
    LinearLayout llPrice;
    LinearLayout llFilter; //筛选
    TextView tvDefault;
    TextView tvCount;
    TextView tvPrice;
    ImageView ivCount;
    ImageView ivPrice;
    ViewPager mViewPager;
    /**
     * Raw list of pager pages; bindData clears it and adds exactly one category view, so only
     * index 0 exists.
     */
    private ArrayList viewList = new ArrayList();    //用来存放每一个类型对应的列表
    private ConverChildRecyclerView mCurrentRecyclerView;
    /**
     * Sales sort state, cycling "default" to "high" to "low" and back to "high"; a price or
     * default click resets it to "default".
     */
    private String countTag = "default";    //销量标志
    /**
     * Price sort state with the same cycle; a count or default click resets it to "default".
     */
    private String priceTag = "default";    //价格标志
    /**
     * 分类列表
     */
    private ConverGoodListCategoryView goodListCategoryView;
    private String composite = ""; //综合排序
    /**
     * Set by every sort click, but only the price branch passes it on to the category view.
     */
    private String orderby = ""; //排序 0.正序 1.逆序
    /**
     * The filter price range is kept across popups so the dialog reopens with the last confirmed
     * values; an empty string means unset.
     */
    private String endPrice = ""; //最高价格
    private String startPrice = ""; //最低价格
    private String hospitalTypeId = "";
    /**
     * Tab标题列表
     */
    List<String> data = new ArrayList<>();

    public ConverGoodListViewHolder(ConverGoodListActivity context, View itemView) {
        super(itemView);
        //butterknife绑定
        ButterKnife.bind(this, itemView);
        //绑定activity
        mContext = context;
        // The single tab title, paired by the pager adapter with the single page in viewList.
        data.add("关注");
        // Listeners are set after ButterKnife.bind, which assigns these fields; before that call
        // they are null.
        llDefault.setOnClickListener(this);
        llCount.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llFilter.setOnClickListener(this);
    }

    /**
     * 绑定初始化一级分类列表
     *
     * @param id
     * @param content
     */
    public void bindData(String id, String content) {
        // Clearing first keeps the list at one page when the same holder is bound again.
        viewList.clear();
        //初始化列表
        goodListCategoryView = new ConverGoodListCategoryView(itemView.getContext(), id, content);
        /*添加列表*/
        viewList.add(goodListCategoryView);

        // Only the visual state is reset here; countTag, priceTag and the price range keep their
        // earlier values, so the next count or price click continues from where its cycle stood.
        tvDefault.setSelected(true);
        tvCount.setSelected(false);
        tvPrice.setSelected(false);
        ivCount.setImageResource(R.mipmap.sort_by_default);
        ivPrice.setImageResource(R.mipmap.sort_by_default);
        //用ViewPager承载数据
        mCurrentRecyclerView = (ConverChildRecyclerView) viewList.get(mViewPager.getCurrentItem());
        // The index is read before setAdapter and restored after it, so rebinding leaves the pager
        // on the same page.
        int position = mViewPager.getCurrentItem();
        //创建Adapter
        ConverCategoryPagerAdapter adapter = new ConverCategoryPagerAdapter(viewList, data);
        mViewPager.setAdapter(adapter);
        //设置索引值
        mViewPager.setCurrentItem(position);
    }

    //获取当前RecyclerView
    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the sort tags, composite and orderby, restores both neutral arrows, and
            // passes null for both parameters to the category view.
            case R.id.goods_list_ll_default: //默认
                composite = "";
                countTag = "default";
                priceTag = "default";
                tvCount.setSelected(false);
                tvPrice.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvDefault.setSelected(true);
                orderby = "";
                goodListCategoryView.setparameter(null, null);
                break;

            // Example: the first tap moves countTag from default to high with the high-to-low
            // arrow and orderby ""; the second moves it to low with the low-to-high arrow and
            // orderby "1"; the third returns it to high with orderby "0". Whatever the tag, the
            // category view receives ("1", null).
            case R.id.goods_list_ll_count: //销量
                priceTag = "default";
                composite = "default";
                composite = "";
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                switch (countTag) {
                    case "default":
                        countTag = "high";
                        //下降箭头
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = "";
                        break;
                    case "high":
                        countTag = "low";
                        //上升箭头
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        orderby = "1";
                        break;
                    case "low":
                        countTag = "high";
                        //下降箭头
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = "0";
                        break;
                }
                goodListCategoryView.setparameter("1", null);
                break;

            // Price cycle: default to high sends "1" with the high-to-low arrow, high to low sends
            // "0" with the low-to-high arrow, and low to high sends "1" again; the chosen orderby
            // is passed as the second parameter.
            case R.id.goods_list_ll_price: //价格
                countTag = "default";
                composite = "";
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                switch (priceTag) {
                    case "default":
                        priceTag = "high";
                        //下降箭头
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                    case "high":
                        priceTag = "low";
                        //上升箭头
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        orderby = "0";
                        break;
                    case "low":
                        priceTag = "high";
                        //下降箭头
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                }
                goodListCategoryView.setparameter(null, orderby);
                break;

            // Opening the filter leaves the sort tags and highlights untouched.
            case R.id.goods_list_ll_filter: //筛选
                showPopView();
                break;
        }
    }

    /**
     * The popup view is inflated before the builder shows it under llFilter, so the lookups below
     * find children of the same view that is displayed.
     */
    private void showPopView() {
        View view = View.inflate(mContext, R.layout.popup_conver_pic, null);
        PopWindow show = new PopWindow.Builder(mContext) // Context
                .setStyle(PopWindow.PopWindowStyle.PopDown) // 显示样式
                .setView(view) // PoPWindow的布局View
                // 设置进入退出动画
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                // 显示的位置，PopDown 需要设置控件进行依附
                .show(llFilter);

        EditText evLowestPic = (EditText) view.findViewById(R.id.ev_lowest_pic);
        EditText evHighestPic = (EditText) view.findViewById(R.id.ev_highest_pic);
        TextView resetBtn = (TextView) view.findViewById(R.id.tv_reset_btn);
        TextView determineBtn = (TextView) view.findViewById(R.id.tv_determine_btn);

        // Prefills only non-empty stored values, so the fields show the last confirmed range.
        if (!startPrice.equals("")) {
            evLowestPic.setText(startPrice);
        }
        if (!endPrice.equals("")) {
            evHighestPic.setText(endPrice);
        }

        /**
         * 重置
         */
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the input fields and hospitalTypeId; startPrice, endPrice and
                // the category view stay unchanged until confirm is pressed.
                hospitalTypeId = "";
                evLowestPic.setText("");
                evHighestPic.setText("");
            }
        });
        /**
         * 确定
         */
        determineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is stored as typed, possibly empty and without numeric checks; the popup is
                // dismissed before the range is pushed to the category view.
                startPrice = evLowestPic.getText().toString();
                endPrice = evHighestPic.getText().toString();
                show.dismiss();
                goodListCategoryView.setPicParam(startPrice, endPrice);
            }
        });
    }

}
