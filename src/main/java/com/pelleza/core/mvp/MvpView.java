/*
 * Adds no methods to IView, so implementers inherit all of its default behaviour.
 */
package com.pelleza.core.mvp;

public interface MvpView extends IView {
}
