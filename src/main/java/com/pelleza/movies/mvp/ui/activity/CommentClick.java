package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CommentClick extends AroundClosure {
  public CommentClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Reads the activity, View and JoinPoint from slots 0 to 2, in that order.
    CommentActivity.handleCommit(
        (CommentActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
