package com.pelleza.movies.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kit.core.log.Logger;

public class ButterKnifeUtil {

    public static void bind(Object target, View view) {
        // Binding happens now. Unbinding waits for the host's destroy event and never happens if
        // no LifecycleOwner activity is found.
        LifeCycleHolder.attach(ActivityUtils.getActivity(view.getContext()), ButterKnife.bind(target, view), new LifeCycleHolder.Callback<Unbinder>() {
            @Override
            public void onDestroy2(Unbinder unbinder) {
                Logger.debug("ButterKnifeUtil", view.getContext(), unbinder);
                if (unbinder != null) {
                    // A failing unbind is only logged, so destroy goes on.
                    try {
                        unbinder.unbind();
                    } catch (Exception e) {
                        Logger.error("ButterKnifeUtil", e);
                    }
                }
            }
        });
    }
}
