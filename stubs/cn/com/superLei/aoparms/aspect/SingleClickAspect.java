// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.aspect;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

import cn.com.superLei.aoparms.annotation.SingleClick;

/**
 * Drops a second click on the same view within the annotation's milliseconds. Views outside a
 * non-empty ids list are never throttled.
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private final Map<View, Long> lastClicks = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object doSingleClickMethod(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        int id = view.getId();
        boolean throttled = singleClick.ids().length == 0;
        for (int each : singleClick.ids()) {
            throttled |= each == id;
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        if (throttled && last != null && now - last < singleClick.value()) {
            return null;
        }
        lastClicks.put(view, now);
        return joinPoint.proceed();
    }
}
