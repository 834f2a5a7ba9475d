/*
 * Packages a deferred call to MeFragment.handleClick for around-advice: the constructor stores the
 * argument array, and run unpacks slot 0 as the fragment, slot 1 as the View and slot 2 as the
 * JoinPoint, then returns null.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that invokes {@code MeFragment.handleClick} with the captured arguments.
 */
public class MeFragmentHandleClickInvocation extends AroundClosure {

    public MeFragmentHandleClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        Object[] ajc_state = this.state;
        MeFragment.handleClick((MeFragment) ajc_state[0], (View) ajc_state[1], (JoinPoint) ajc_state[2]);
        return null;
    }

}
