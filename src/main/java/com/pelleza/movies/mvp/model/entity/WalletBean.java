/*
 * Holds two wallet amounts, the deposit and the earnings, as BigDecimal values that stay exact and
 * are null until set; the getters and setters pass them through unchanged.
 */
package com.pelleza.movies.mvp.model.entity;

import java.math.BigDecimal;

public class WalletBean extends BaseBean {

    private BigDecimal earnestMoney;   // 保证金
    private BigDecimal earnings;   // 收益

    public BigDecimal getEarnestMoney() {
        return earnestMoney;
    }

    public BigDecimal getEarnings() {
        return earnings;
    }

    public void setEarnestMoney(BigDecimal earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public void setEarnings(BigDecimal earnings) {
        this.earnings = earnings;
    }
}
