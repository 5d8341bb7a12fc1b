/*
 * Uses ConverGridviewAdapter for the home category icon pages in this package, passing the
 * context, category list, page index and page size through unchanged.
 */
package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.content.Context;

import com.quaratra.demeanor.entity.ConverListBean;
import com.quaratra.demeanor.ui.adapter.mConverAdapter.ConverGridviewAdapter;

import java.util.List;

/** 柚币首页分类图标的一页(第 curIndex 页, 每页 pageSize 个):即 ConverGridviewAdapter; getItemId 为分类在整个列表里的下标 */
public class ConvertHomeGridviewAdapter extends ConverGridviewAdapter {

    public ConvertHomeGridviewAdapter(Context context, List<ConverListBean.GoodsclassifyBean> data, int curIndex, int pageSize) {
        super(context, data, curIndex, pageSize);
    }
}
