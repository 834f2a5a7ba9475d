/*
 * Reads the bank and bank number as Strings and the amount as a BigDecimal, then takes a
 * WithDrawResultBean.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.WithDrawResultBean;

import java.math.BigDecimal;

public interface WithdrawResultView extends IView {

    String getBank();

    String getBankNo();

    BigDecimal getAmount();

    void showWithdrawResult(WithDrawResultBean body);
}
