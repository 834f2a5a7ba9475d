/*
 * Around closure that, when proceeded, runs LoginAcitivity.toMain with the activity and account it
 * captured, then returns that account.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.MAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 账户切面闭包
 */
public class LoginAccountAspect extends AroundClosure {

    public LoginAccountAspect(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array must hold the activity, the account and the join point in this order, or
        // these casts fail.
        LoginAcitivity activity = (LoginAcitivity) state[0];
        MAccount account = (MAccount) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        LoginAcitivity.toMain(activity, account, joinPoint);
        return account;
    }
}
