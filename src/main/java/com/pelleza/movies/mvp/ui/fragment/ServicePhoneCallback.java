/*
 * Permission callback for the service phone tap. Once permission is granted, it opens the dialer
 * with the fragment's current servicePhone; a denial, with or without never-ask-again, changes
 * nothing.
 */
package com.pelleza.movies.mvp.ui.fragment;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;

import java.util.List;

/**
 * 拨打电话.
 */
    class ServicePhoneCallback implements PermissionUtil.RequestPermission {
        final MeFragment fragment;

        ServicePhoneCallback(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRequestPermissionSuccess() {
            DeviceUtils.openDial(fragment.requireContext(), fragment.servicePhone);
        }

        @Override
        public void onRequestPermissionFailure(List<String> permissionsDenied) {
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsNeverAskAgain) {
        }
    }
