/*
 * Carries a withdrawal result as three public fields: the bank and creditNumbers as text and a
 * BigDecimal money amount.
 */
package com.pelleza.movies.mvp.model.entity;

import java.math.BigDecimal;

public class WithDrawResultBean extends BaseBean {
    public String bank;
    public String creditNumbers;
    public BigDecimal money;
}
