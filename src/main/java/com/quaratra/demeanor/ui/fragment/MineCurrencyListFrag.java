/*
 * Runs the balance list flow unchanged, except that billType returns "1" so that record type is
 * requested instead.
 */
package com.quaratra.demeanor.ui.fragment;

/** 柚币明细: 与余额明细同一列表, 只取柚币记录 */
public class MineCurrencyListFrag extends MyBalanceFragment {

    public static MineCurrencyListFrag instant() {
        return new MineCurrencyListFrag();
    }

    @Override
    protected String billType() {
        return "1";
    }
}
