/*
 * Around closure that, when proceeded, passes the activity, clicked view and join point it
 * captured to LoginAcitivity.handleViewClick and returns null.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 单击切面闭包
 */
public class LoginClickAspect extends AroundClosure {
    public LoginClickAspect(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must be activity, view, join point.
        LoginAcitivity activity = (LoginAcitivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        LoginAcitivity.handleViewClick(activity, view, joinPoint);
        return null;
    }
}
