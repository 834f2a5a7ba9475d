/*
 * Holds the arguments of a MeFragment.interceptOnClick call so an aspect can run it on proceed;
 * run reads the array kept by the constructor rather than its own parameter, and casts slots 0 to
 * 2 to fragment, View and JoinPoint.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that invokes {@code MeFragment.interceptOnClick} with the captured arguments.
 */
public class MeFragmentInterceptOnClickInvocation extends AroundClosure {

    public MeFragmentInterceptOnClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        Object[] ajc_state = this.state;
        MeFragment.interceptOnClick((MeFragment) ajc_state[0], (View) ajc_state[1], (JoinPoint) ajc_state[2]);
        return null;
    }

}
