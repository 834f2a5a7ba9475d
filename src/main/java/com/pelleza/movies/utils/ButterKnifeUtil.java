/*
 * Binds views with ButterKnife and hands the Unbinder to a LifeCycleHolder on the view's Activity,
 * so it is unbound at ON_DESTROY. If that context resolves to no LifecycleOwner, attach returns an
 * empty holder and nothing is unbound.
 */
package com.pelleza.movies.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

public class ButterKnifeUtil {

    public static void bind(Object target, View view) {
        LifeCycleHolder.attach(ActivityUtils.getActivity(view.getContext()), ButterKnife.bind(target, view), new LifeCycleHolder.Callback<Unbinder>() {
            @Override
            public void onDestroy2(Unbinder unbinder) {
                Timber.tag("ButterKnifeUtil").d("%s %s", view.getContext(), unbinder);
                if (unbinder != null) {
                    // Exceptions from unbind are logged and do not propagate out of the lifecycle
                    // callback.
                    try {
                        unbinder.unbind();
                    } catch (Exception e) {
                        Timber.tag("ButterKnifeUtil").e(e);
                    }
                }
            }
        });
    }
}
