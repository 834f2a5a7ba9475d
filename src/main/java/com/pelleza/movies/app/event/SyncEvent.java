package com.pelleza.movies.app.event;

/**
 * Carries no data; receivers act on the type alone. The lists that wait for a RefreshEvent hear it
 * too.
 */
public class SyncEvent extends RefreshEvent {
}
