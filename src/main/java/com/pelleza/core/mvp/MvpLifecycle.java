/*
 * Static hooks that each take the view and ignore it, so passing null changes nothing. The private
 * constructor keeps the class from being instantiated.
 */
package com.pelleza.core.mvp;

/**
 * The default bodies of the view hooks, which overriding screens call as their "super". None of
 * them has work of its own: loading is drawn by the screens, and EventBus registration follows
 * useEventBus in BaseActivity.
 */
public final class MvpLifecycle {

    private MvpLifecycle() {
    }

    public static void showLoading(IView view) {}
    public static void hideLoading(IView view) {}
    public static void setupActivityComponent(IView view) {}
    public static void releaseActivityComponent(IView view) {}
}
