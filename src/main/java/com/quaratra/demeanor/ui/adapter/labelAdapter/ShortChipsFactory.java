/*
 * Holds one list of goods classification beans and hands it back from getItems, while
 * createAdapter wraps whatever list it receives in a Doctorlabel1Adapter.
 */
package com.quaratra.demeanor.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;

import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.Doctorlabel1Adapter;

import java.util.List;

/**
 * Short chips factory
 */
public class ShortChipsFactory implements IItemsFactory<HomeListBean.GoodsclassifyBean> {
    /**
     * The list given at construction; getItems returns this same reference, so later changes to it
     * show through.
     */
    private final List<HomeListBean.GoodsclassifyBean> datas;

    public ShortChipsFactory(List<HomeListBean.GoodsclassifyBean> datas) {
        this.datas = datas;
    }

    @Override
    public List<HomeListBean.GoodsclassifyBean> getItems() {
        return datas;
    }

    @Override
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<HomeListBean.GoodsclassifyBean> list) {
        return new Doctorlabel1Adapter(list);
    }
}
