/*
 * attach registers a holder as an observer on the given object's Lifecycle when that object is a
 * LifecycleOwner. Each annotated method then passes the held value to the matching Callback
 * method, and onAny also runs for every event. On ON_DESTROY, onDestroy2 runs first; after that,
 * value and callback are dropped, so any later event reaches nothing. For any other object, attach
 * returns an empty holder with no observer and no callback.
 */
package com.pelleza.movies.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/***
 * 持有一个值，并把生命周期事件转发给回调，销毁时清空
 */
public class LifeCycleHolder<T> implements LifecycleObserver {
    /**
     * Becomes null after ON_DESTROY, so Callback methods must not keep relying on it afterwards.
     */
    protected T value;
    private Callback<T> callback;

    private LifeCycleHolder(T initVal, Callback<T> callback) {
        this.value = initVal;
        this.callback = callback;
    }

    /**
     * Holder with neither value nor callback; every handler on it does nothing.
     */
    public static <T> LifeCycleHolder<T> empty() {
        return new LifeCycleHolder<>(null, null);
    }

    /**
     * A null or non-LifecycleOwner activity fails the instanceof test and gets the empty holder,
     * so no Callback method, onDestroy2 included, is ever called.
     */
    public static <T> LifeCycleHolder attach(Object activity, T initVal, Callback<T> callback) {
        if (activity instanceof LifecycleOwner) {
            LifeCycleHolder<T> lifeCycleHolder = new LifeCycleHolder<>(initVal, callback);
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifeCycleHolder);
            return lifeCycleHolder;
        }
        return LifeCycleHolder.empty();
    }

    /**
     * An ON_ANY handler is invoked for every lifecycle event in addition to the handler of that
     * specific event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny() {
        if (callback != null) {
            callback.onAny2(value);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (callback != null) {
            callback.onCreate2(value);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The callback still sees the value here; clearing both fields afterwards releases the
        // references the holder kept.
        if (callback != null) {
            callback.onDestroy2(value);
        }
        value = null;
        callback = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (callback != null) {
            callback.onResume2(value);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (callback != null) {
            callback.onPause2(value);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (callback != null) {
            callback.onStart2(value);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (callback != null) {
            callback.onStop2(value);
        }
    }

    /**
     * Only onDestroy2 is abstract, so each subclass must handle teardown; the other hooks do
     * nothing by default.
     */
    public static abstract class Callback<T> {
        public void onAny2(T t) {
        }

        public void onCreate2(T t) {
        }

        abstract public void onDestroy2(T t);

        public void onResume2(T t) {
        }

        public void onPause2(T t) {
        }

        public void onStart2(T t) {
        }

        public void onStop2(T t) {
        }
    }

}
