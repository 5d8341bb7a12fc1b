/*
 * Callback interface that takes the int position of a removed item.
 */
package com.quaratra.demeanor.ui.adapter.labelAdapter;

public interface OnRemoveListener {
    void onItemRemoved(int position);
}
