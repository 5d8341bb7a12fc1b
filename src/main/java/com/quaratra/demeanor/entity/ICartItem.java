/*
 * Implementers store and report a row type such as TYPE_GROUP or TYPE_CHILD.
 */
package com.quaratra.demeanor.entity;

public interface ICartItem {
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;

    int getItemType();

    void setItemType(int type);
}
