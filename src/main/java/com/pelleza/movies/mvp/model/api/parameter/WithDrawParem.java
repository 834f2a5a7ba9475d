/*
 * Withdrawal request in public fields; unlike its sibling classes, it does not extend BaseBean.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import java.math.BigDecimal;

public class WithDrawParem {
    public String bank;
    public BigDecimal money;
    public String creditNumbers;
    public int type;
}
