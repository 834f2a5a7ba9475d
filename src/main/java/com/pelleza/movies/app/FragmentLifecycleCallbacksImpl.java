/*
 * Writes an info line through Timber when a fragment is attached and when it is destroyed, naming
 * the fragment by its toString. Other lifecycle steps are not logged, and nothing is logged until
 * this is registered with a FragmentManager.
 */
package com.pelleza.movies.app;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Logs each fragment's lifecycle, as ToolbarLifecycleCallbacks does for activities.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i(f + " - onFragmentAttached");
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f + " - onFragmentDestroyed");
    }
}
