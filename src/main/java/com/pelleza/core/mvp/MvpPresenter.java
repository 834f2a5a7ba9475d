/*
 * Adds no methods to IPresenter, so implementing it means implementing onStart and onDestroy.
 */
package com.pelleza.core.mvp;

public interface MvpPresenter extends IPresenter {
}
