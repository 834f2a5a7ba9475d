/*
 * Joins IView with BaseListView; WalletDetailBean lists arrive through appendWalletDetails and
 * showWalletDetails, neither returning a value.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;

import java.util.List;

public interface WalletDetailListView extends IView, BaseListView {

    void appendWalletDetails(List<WalletDetailBean> data);

    void showWalletDetails(List<WalletDetailBean> data);
}
