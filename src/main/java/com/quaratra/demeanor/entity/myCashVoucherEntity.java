package com.quaratra.demeanor.entity;

import java.util.List;

/** 我的现金券 (getUserCashCoupon): 现金券金额, 补贴合计和规则 */
public class myCashVoucherEntity {
    /**
     * All amounts are strings as sent. Parse them before any arithmetic or comparison.
     */
    public String userCoupon;//可使用现金券
    public String userCouponFrozen;//已冻结现金券
    public String sumCouponAlreadyUsed;//未使用现金券总额
    public String sumCouponConsumption;//已使用现金券总额
    public String sumCash;//现金补贴
    public String sumCoupon;//现金券补贴
    public List<SystemConfigBean> ObtainSubsidies;
    public List<SystemConfigBean> Effect;
}
