// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the app's open activities so that they can be started from anywhere and closed together.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private Application application;

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Starts the list of the given application's activities. */
    public void init(Application application) {
        this.application = application;
        activities.clear();
        currentActivity = null;
    }

    public Application getApplication() {
        return application;
    }

    public void addActivity(Activity activity) {
        // Adding one activity twice lists it twice, while MVPArms skips an activity already in its
        // list.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /** The resumed activity, else the newest one still open, else null. */
    public Activity getTopActivity() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            return currentActivity;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Finishes every open activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : new ArrayList<>(activities)) {
            if (!excluded.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void appExit() {
        // Only finishes the activities, while MVPArms' appExit also ends the process.
        killAll();
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }
}
