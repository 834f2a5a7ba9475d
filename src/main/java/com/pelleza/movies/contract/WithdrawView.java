/*
 * Takes a WxBean, an error text, an OrderDetailBean and a BankBean, reads a budget, and has a
 * no-argument voucher hint.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.WxBean;

import java.math.BigDecimal;

public interface WithdrawView extends IView {

    void showWxPayResult(WxBean body);

    void showPayError(String msg);

    /**
     * A BigDecimal: equals treats 1.0 and 1.00 as unequal, while compareTo finds them the same.
     */
    BigDecimal getBudget();

    void showOrderDetail(OrderDetailBean body);

    void showBankInfo(BankBean body);

    void showVoucherHint();
}
