/*
 * Adds nothing to BaseFragment and passes on its lifecycle and presenter handling unchanged.
 */
package com.pelleza.core.base;

import com.pelleza.core.mvp.IPresenter;

public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment<P> {
}
