/*
 * A view contract with one callback taking a SplashBean.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.SplashBean;

public interface SplashView extends IView {

    void showSplash(SplashBean data);
}
