package com.pelleza.movies.mvp.ui.fragment;

import c.h.a.d.e_2;
import c.h.a.d.h_2;

import java.util.List;

/**
 * 拨打电话.
 */
    class ServicePhoneCallback implements h_2.b_2 {
        final MeFragment fragment;

        ServicePhoneCallback(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void c() {
            // Dials whatever servicePhone holds at the moment permission is granted, not at the
            // moment of the tap.
            e_2.b(fragment.requireContext(), fragment.servicePhone);
        }

        @Override
        public void a(List<String> permissionsDenied) {
        }

        @Override
        public void b(List<String> permissionsNeverAskAgain) {
        }
    }
