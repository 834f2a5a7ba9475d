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
    public static void defaultShowLoading(IView view) {}
    public static void defaultHideLoading(IView view) {}
    public static void a(IView view) {}
    public static void b(IView view) {}
    public static void register(IView view) {}
    public static void unregister(IView view) {}
    public static void registerEventBus(IView view) {}
    public static void unregisterEventBus(IView view) {}
    public static void setup(IView view) {}
    public static void teardown(IView view) {}
    public static void attach(IView view) {}
    public static void detach(IView view) {}
    public static void setupInjection(IView view) {}
    public static void releaseInjection(IView view) {}
    public static void inject(IView view) {}
    public static void release(IView view) {}
}
