/*
 * Default view behaviour for presenters: the loading hooks do nothing, and showToast and showHint
 * both route to showMessage, which shows a snackbar through ArmsUtils. Overriding showMessage
 * therefore changes all three.
 */
package com.pelleza.core.mvp;

import com.jess.arms.utils.ArmsUtils;

/**
 * What every screen offers its presenter. Loading is shown by the screens that override it;
 * messages are shown to the user as they come.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    default void showToast(String message) {
        showMessage(message);
    }

    default void showHint(String message) {
        showMessage(message);
    }
}
