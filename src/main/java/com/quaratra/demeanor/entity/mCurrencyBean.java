/*
 * Groups one month's bills with that month's expenditure and income totals, all held as strings.
 * Each BillsBean is a single record holding amounts, types, times and paging fields.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

public class mCurrencyBean {

    public String month;
    public String expenditureCount;
    public String incomeCount;
    public List<BillsBean> bills;

    /**
     * BillsBean is static, so a bill can be created without an outer mCurrencyBean instance.
     */
    public static class BillsBean {

        public String billId;
        public String money;
        public String moneyTemp;
        public String type;
        public String toType;
        public String userId;
        public String billDesc;
        public String insertTime;
        public String startTime;
        public String endTime;
        public String orderBy;
        public String groupBy;
        public String pageNum;
        public String pageSize;
        public String toId;
        public String billType;
        public String time;
    }
}
