/*
 * AspectJ around-closure: proceeding through it runs ConfimDialogFragment's click body with the
 * dialog, view and join point captured in state. It ignores the args passed to run and always
 * returns null.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfimDialogFragmentViewClickedInvocation extends AroundClosure {
  public ConfimDialogFragmentViewClickedInvocation(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // State order is dialog, View, then JoinPoint.
    ConfimDialogFragment.onViewClickedBody((ConfimDialogFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
