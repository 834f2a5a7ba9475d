/*
 * Joins IView with BaseListView; a WalletBean goes to showWallet, and WalletDetailBean lists to
 * the same append and show pair WalletDetailListView declares.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;

import java.util.List;

public interface WalletView extends IView, BaseListView {

    void showWallet(WalletBean body);

    void appendWalletDetails(List<WalletDetailBean> body);

    void showWalletDetails(List<WalletDetailBean> body);

}
