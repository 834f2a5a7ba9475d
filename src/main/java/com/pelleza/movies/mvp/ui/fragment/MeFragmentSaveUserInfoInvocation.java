/*
 * Lets around-advice run MeFragment.saveUserInfo later with arguments captured up front: run casts
 * the stored slots to fragment, UserBean and JoinPoint, and returns saveUserInfo's result so it
 * reaches whoever called proceed.
 */
package com.pelleza.movies.mvp.ui.fragment;

import com.pelleza.movies.mvp.model.entity.UserBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that invokes {@code MeFragment.saveUserInfo} with the captured arguments.
 */
public class MeFragmentSaveUserInfoInvocation extends AroundClosure {

    public MeFragmentSaveUserInfoInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        Object[] ajc_state = this.state;
        return MeFragment.saveUserInfo((MeFragment) ajc_state[0], (UserBean) ajc_state[1], (JoinPoint) ajc_state[2]);
    }

}
