/*
 * Supplies the cell layout id, and wraps each inflated cell in its holder.
 */
package com.quaratra.demeanor.view.PageLayout;

import android.view.View;

/** 分页菜单格子的创建者:格子布局和对应的 holder */
public interface PageMenuViewHolderCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
