/*
 * Defers a WorkFragment.dispatchClick call for around-advice; the stored array must hold the
 * fragment, the clicked View and the JoinPoint in that order, because run casts each slot and a
 * wrong type throws ClassCastException.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that invokes {@code WorkFragment.dispatchClick} with the captured arguments.
 */
public class WorkFragmentDispatchClickInvocation extends AroundClosure {

    public WorkFragmentDispatchClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        Object[] ajc_state = this.state;
        WorkFragment.dispatchClick((WorkFragment) ajc_state[0], (View) ajc_state[1], (JoinPoint) ajc_state[2]);
        return null;
    }

}
