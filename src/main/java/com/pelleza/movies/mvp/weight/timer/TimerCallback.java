/*
 * Callbacks for a timer's start, each tick with a millisecond value, and finish.
 */
package com.pelleza.movies.mvp.weight.timer;

public interface TimerCallback {
    void onTick(long milliSeconds);

    void onStart();

    void onFinish();
}
