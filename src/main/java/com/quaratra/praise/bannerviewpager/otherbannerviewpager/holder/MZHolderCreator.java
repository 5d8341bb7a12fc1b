/*
 * The factory the banner calls once per instantiated page to get a new holder.
 */
package com.quaratra.praise.bannerviewpager.otherbannerviewpager.holder;

/** 创建轮播图每一页的ViewHolder */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
