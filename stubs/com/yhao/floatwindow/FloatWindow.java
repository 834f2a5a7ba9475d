// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow), which no registry serves: the members
// the app calls. The floating view is laid over the content of each activity the filter names,
// while that activity is in front.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

public final class FloatWindow {

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context);
    }

    /** Sizes and positions are a share of the screen's width (0) or height (1). */
    public static final class B implements Application.ActivityLifecycleCallbacks {

        private final Application application;
        private View view;
        private final float[] width = new float[2];
        private final float[] height = new float[2];
        private final float[] x = new float[2];
        private final float[] y = new float[2];
        private boolean show;
        private List<Class<?>> activities;

        B(Context context) {
            this.application = (Application) context.getApplicationContext();
        }

        public B setView(View view) { this.view = view; return this; }
        public B setWidth(int screenType, float ratio) { width[0] = screenType; width[1] = ratio; return this; }
        public B setHeight(int screenType, float ratio) { height[0] = screenType; height[1] = ratio; return this; }
        public B setX(int screenType, float ratio) { x[0] = screenType; x[1] = ratio; return this; }
        public B setY(int screenType, float ratio) { y[0] = screenType; y[1] = ratio; return this; }
        /**
         * Ignored here, so the view stays where it was placed; the library lets the user drag it
         * and can slide it to an edge.
         */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) { return this; }
        public B setMoveStyle(long duration, TimeInterpolator interpolator) { return this; }
        /**
         * Ignored: the view appears only over the filtered activities, whereas the library can
         * also keep it on the home screen.
         */
        public B setDesktopShow(boolean show) { return this; }

        public B setFilter(boolean show, Class<?>... activities) {
            this.show = show;
            this.activities = Arrays.asList(activities);
            return this;
        }

        public void build() {
            // The library shows the view in a window of its own through the WindowManager; here
            // the view becomes a child of each matching activity's decor view.
            application.registerActivityLifecycleCallbacks(this);
        }

        private int size(float[] spec) {
            DisplayMetrics metrics = application.getResources().getDisplayMetrics();
            return (int) ((spec[0] == 0 ? metrics.widthPixels : metrics.heightPixels) * spec[1]);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activities.contains(activity.getClass()) != show) {
                return;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height));
            params.leftMargin = size(x);
            params.topMargin = size(y);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (view.getParent() == activity.getWindow().getDecorView()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
