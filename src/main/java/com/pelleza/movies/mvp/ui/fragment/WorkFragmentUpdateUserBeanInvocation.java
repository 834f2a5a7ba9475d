/*
 * Captures the arguments of WorkFragment.updateUserBean so advice can invoke it on proceed; run
 * ignores the array passed to it, uses the constructor's array in fragment, UserBean, JoinPoint
 * order, and returns the method's result.
 */
package com.pelleza.movies.mvp.ui.fragment;

import com.pelleza.movies.mvp.model.entity.UserBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that invokes {@code WorkFragment.updateUserBean} with the captured arguments.
 */
public class WorkFragmentUpdateUserBeanInvocation extends AroundClosure {

    public WorkFragmentUpdateUserBeanInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        Object[] ajc_state = this.state;
        return WorkFragment.updateUserBean((WorkFragment) ajc_state[0], (UserBean) ajc_state[1], (JoinPoint) ajc_state[2]);
    }

}
