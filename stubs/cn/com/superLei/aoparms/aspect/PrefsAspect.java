// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

import cn.com.superLei.aoparms.AopArms;
import cn.com.superLei.aoparms.annotation.Prefs;
import cn.com.superLei.aoparms.common.utils.ArmsPreference;

/**
 * Keeps the method's return value under the annotation's key.
 */
public class PrefsAspect {

    private static final PrefsAspect INSTANCE = new PrefsAspect();

    public static PrefsAspect aspectOf() {
        return INSTANCE;
    }

    public Object doPrefsMethod(ProceedingJoinPoint joinPoint, Prefs prefs) throws Throwable {
        return keep(joinPoint.proceed(), prefs.key());
    }

    static Object keep(Object result, String key) {
        if (result != null) {
            ArmsPreference.put(AopArms.getContext(), key, result);
        }
        return result;
    }
}
