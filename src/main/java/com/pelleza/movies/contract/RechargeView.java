/*
 * Reads and writes a BigDecimal margin, and takes a WalletBean, a WxBean or a pay error text.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WxBean;

import java.math.BigDecimal;

public interface RechargeView extends IView {

    BigDecimal getMargin();

    void setMargin(BigDecimal margin);

    void showWallet(WalletBean body);

    void showWxPayInfo(WxBean body);

    void showPayError(String msg);
}
