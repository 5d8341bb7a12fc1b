/*
 * ViewHolder base whose constructor binds the holder's ButterKnife fields against itemView, so
 * subclasses can use those fields right after calling super.
 */
package com.quaratra.demeanor.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** RecyclerView 的 ViewHolder 基类,创建时绑定 @BindView */
public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
