// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry serves: the
// members the app calls. A permission counts as granted when the system says so; whether the
// user allows one is the system's (on this machine, the test's) answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Context context;
    private final Activity activity;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
        this.activity = fragment.getActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        if (activity != null) {
            // The request is sent as soon as requestEach is called, whereas the library sends it
            // only when the returned Observable is subscribed to.
            activity.requestPermissions(permissions, 42);
        }
        List<Permission> result = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            result.add(new Permission(permission, granted, !granted && activity != null && activity.shouldShowRequestPermissionRationale(permission)));
        }
        // Each result is read straight after the request, so it is the state from before the user
        // answers; the library emits each result only once the user has responded.
        return Observable.fromIterable(result);
    }
}
