package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.WxBean;

import java.math.BigDecimal;

/**
 * Duplicates WithdrawView member for member. getBudget is a BigDecimal, so compare budgets with
 * compareTo, not equals.
 */
public interface WithdrawInfoView extends IView {

    void showWxPayResult(WxBean body);

    void showPayError(String msg);

    BigDecimal getBudget();

    void showOrderDetail(OrderDetailBean body);

    void showBankInfo(BankBean body);

    void showVoucherHint();
}
