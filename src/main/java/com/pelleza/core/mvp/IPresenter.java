/*
 * Presenter lifecycle; the base screens call onDestroy when their view goes away.
 */
package com.pelleza.core.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
