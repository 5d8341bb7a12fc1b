/*
 * Callback for a click on one item of type T at its position.
 */
package com.quaratra.demeanor.ui.custom.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
