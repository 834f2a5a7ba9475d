/*
 * The callbacks that the bridge in EventBusHelper calls, one for each PayResult status.
 */
package com.pelleza.movies.utils.pay;

/**
 * A paying screen: told how the payment it started ended.
 */
public interface EventBusSubscriber {

    void showPaySuccess();

    void showPayFailure();

    /** Cancelled by the user, or still pending with the payment provider. */
    void showPayCancel();
}
