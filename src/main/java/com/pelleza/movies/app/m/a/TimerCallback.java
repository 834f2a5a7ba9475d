package com.pelleza.movies.app.m.a;

/**
 * Timer listener; onTick receives its time value in milliseconds.
 */
public interface TimerCallback {
    void onTick(long milliSeconds);

    void onStart();

    void onFinish();
}
