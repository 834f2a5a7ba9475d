/*
 * Declares the three callbacks of a countdown: start, each tick with the milliseconds until
 * finish, and finish.
 */
package com.pelleza.movies.mvp.weight.timer;

public interface TimerListener {
    public void onStart();

    public void onTick(long millisUntilFinish);

    public void onFinish();
}
