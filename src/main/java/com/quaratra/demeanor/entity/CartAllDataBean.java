/*
 * Holds the cart's groups under proCarts; the class exposes only a setter.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 购物车全部数据 */
public class CartAllDataBean {
    private List<CartDataBean> proCarts;

    public void setProCarts(List<CartDataBean> proCarts) {
        this.proCarts = proCarts;
    }
}
