// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

import cn.com.superLei.aoparms.AopArms;
import cn.com.superLei.aoparms.annotation.PrefsEvict;
import cn.com.superLei.aoparms.common.utils.ArmsPreference;

/**
 * Runs the method, then removes the annotation's key (or every entry) from the store.
 */
public class PrefsEvictAspect {

    private static final PrefsEvictAspect INSTANCE = new PrefsEvictAspect();

    public static PrefsEvictAspect aspectOf() {
        return INSTANCE;
    }

    public Object doPrefsEvictMethod(ProceedingJoinPoint joinPoint, PrefsEvict prefsEvict) throws Throwable {
        Object result = joinPoint.proceed();
        if (prefsEvict.allEntries()) {
            ArmsPreference.clear(AopArms.getContext());
        } else {
            ArmsPreference.remove(AopArms.getContext(), prefsEvict.key());
        }
        return result;
    }
}
