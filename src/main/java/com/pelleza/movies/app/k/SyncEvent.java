package com.pelleza.movies.app.k;

/**
 * Carries no data; receivers act on the type alone.
 */
public class SyncEvent {
}
