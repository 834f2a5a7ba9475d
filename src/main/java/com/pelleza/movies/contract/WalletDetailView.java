/*
 * Takes one WalletDetailBean through showWalletDetail and declares no list methods.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;

public interface WalletDetailView extends IView {

    void showWalletDetail(WalletDetailBean data);
}
