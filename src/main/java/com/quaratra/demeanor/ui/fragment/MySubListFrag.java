/*
 * Reuses the parent balance fragment's monthly record list and supplies only its own layout, a
 * subsidy endpoint and a type read from the fragment arguments, so it must be created through
 * instant to have that argument.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;

import com.quaratra.demeanor.R;

/** 我的补贴: 0 现金补贴, 1 现金券补贴 (与账单同样的按月记录) */
public class MySubListFrag extends MyBalanceFragment {

    public static MySubListFrag instant(int type) {
        MySubListFrag frag = new MySubListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.frag_bill_list;
    }

    @Override
    protected String billType() {
        return String.valueOf(getArguments().getInt("type"));
    }

    @Override
    protected String billUrl() {
        return "https://www.shop.example/app/user/getUserSubsidy";
    }
}
