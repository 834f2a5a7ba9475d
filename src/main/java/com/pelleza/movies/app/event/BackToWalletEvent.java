package com.pelleza.movies.app.event;

/** Posted when the withdrawal result is left for the wallet; the withdraw screen closes on it. */
public class BackToWalletEvent extends WithdrawCloseEvent {
}
