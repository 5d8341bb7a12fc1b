/*
 * Models a bill report in three levels: overall expenditure and income totals, a list of
 * CashCouponsBean groups that each carry their own totals and time, and inside each group a list
 * of NewCashCouponItemBean entries. Only the innermost entry implements Parcelable, so a single
 * coupon entry can be passed in an Intent or Bundle, while the two outer levels cannot be parceled
 * as they stand. All values are strings kept in private fields and reached through getters and
 * setters.
 */
package com.quaratra.demeanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class myBillListBean {

    private String expenditureTotal;
    private String incomeTotal;
    /**
     * The field name starts with a capital letter, and the getter and setter keep that exact
     * spelling as getCashCoupons and setCashCoupons.
     */
    private List<CashCouponsBean> CashCoupons;

    public String getExpenditureTotal() {
        return expenditureTotal;
    }

    public void setExpenditureTotal(String expenditureTotal) {
        this.expenditureTotal = expenditureTotal;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public List<CashCouponsBean> getCashCoupons() {
        return CashCoupons;
    }

    public void setCashCoupons(List<CashCouponsBean> CashCoupons) {
        this.CashCoupons = CashCoupons;
    }

    /**
     * This class is static, so a group can exist without an outer report instance. Its totals
     * belong to the group alone, separate from the report-level totals, and nothing here adds the
     * items up into them.
     */
    public static class CashCouponsBean {

        private String expenditureTotal;
        private String incomeTotal;
        private String time;
        private List<NewCashCouponItemBean> newCashCouponItem;

        public String getExpenditureTotal() {
            return expenditureTotal;
        }

        public void setExpenditureTotal(String expenditureTotal) {
            this.expenditureTotal = expenditureTotal;
        }

        public String getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(String incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<NewCashCouponItemBean> getNewCashCouponItem() {
            return newCashCouponItem;
        }

        public void setNewCashCouponItem(List<NewCashCouponItemBean> newCashCouponItem) {
            this.newCashCouponItem = newCashCouponItem;
        }

        /**
         * A single coupon entry, nested two levels deep and static, so it needs no enclosing
         * instance. Its parcel form carries all nine string fields, but in a different order from
         * their declarations.
         */
        public static class NewCashCouponItemBean implements Parcelable {
            private String date;
            private String cash_coupon_money;
            private String cash_coupon_name;
            private String cash_coupon_id;
            private String cash_coupon_type;
            private String cash_coupon_state;
            private String day;
            private String goods_name;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * This plain private field is declared after the accessors above. Its place in the
             * class has no effect on parceling; only its place in the read and write sequences
             * matters.
             */
            private String order_num;

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            /**
             * Reads in the order id, money, name, state, type, date, day, order_num, goods_name,
             * which matches writeToParcel exactly. Swapping any two reads would put one field's
             * text into another with no error, because both are strings. As the only constructor,
             * it leaves the class without a no-argument constructor.
             */
            protected NewCashCouponItemBean(Parcel in) {
                cash_coupon_id = in.readString();
                cash_coupon_money = in.readString();
                cash_coupon_name = in.readString();
                cash_coupon_state = in.readString();
                cash_coupon_type = in.readString();
                date = in.readString();
                day = in.readString();
                order_num = in.readString();
                goods_name = in.readString();
            }

            /**
             * Android uses this static field to rebuild entries from a Parcel and to size arrays
             * of them, for example when a list of coupons is unparceled.
             */
            public static final Creator<NewCashCouponItemBean> CREATOR = new Creator<NewCashCouponItemBean>() {
                @Override
                public NewCashCouponItemBean createFromParcel(Parcel in) {
                    return new NewCashCouponItemBean(in);
                }

                @Override
                public NewCashCouponItemBean[] newArray(int size) {
                    return new NewCashCouponItemBean[size];
                }
            };

            public String getCash_coupon_id() {
                return cash_coupon_id;
            }

            public void setCash_coupon_id(String cash_coupon_id) {
                this.cash_coupon_id = cash_coupon_id;
            }

            public String getCash_coupon_money() {
                return cash_coupon_money;
            }

            public void setCash_coupon_money(String cash_coupon_money) {
                this.cash_coupon_money = cash_coupon_money;
            }

            public String getCash_coupon_name() {
                return cash_coupon_name;
            }

            public void setCash_coupon_name(String cash_coupon_name) {
                this.cash_coupon_name = cash_coupon_name;
            }

            public String getCash_coupon_state() {
                return cash_coupon_state;
            }

            public void setCash_coupon_state(String cash_coupon_state) {
                this.cash_coupon_state = cash_coupon_state;
            }

            public String getCash_coupon_type() {
                return cash_coupon_type;
            }

            public void setCash_coupon_type(String cash_coupon_type) {
                this.cash_coupon_type = cash_coupon_type;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cash_coupon_id);
                dest.writeString(cash_coupon_money);
                dest.writeString(cash_coupon_name);
                dest.writeString(cash_coupon_state);
                dest.writeString(cash_coupon_type);
                dest.writeString(date);
                dest.writeString(day);
                dest.writeString(order_num);
                dest.writeString(goods_name);

            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
