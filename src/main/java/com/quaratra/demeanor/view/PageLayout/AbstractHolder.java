/*
 * Base holder whose constructor runs initView on the item view, so subclasses only find their
 * views there and fill them in bindView.
 */
package com.quaratra.demeanor.view.PageLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** 分页菜单每一格的 ViewHolder:创建时 initView 找控件,显示时 bindView 填数据 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        // Runs inside the superclass constructor, before subclass field initializers, so any such
        // initializer would overwrite what initView set.
        initView(itemView);
    }

    protected abstract void initView(View view);

    public abstract void bindView(RecyclerView.ViewHolder holder, T entity, int pos);
}
