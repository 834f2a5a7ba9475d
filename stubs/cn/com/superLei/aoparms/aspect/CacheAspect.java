// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

import cn.com.superLei.aoparms.annotation.Cache;

/**
 * Keeps the method's return value under the annotation's key, in the same store as Prefs.
 */
public class CacheAspect {

    private static final CacheAspect INSTANCE = new CacheAspect();

    public static CacheAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The expiry is ignored here, so kept values never lapse. In AopArms, expiry limits how long
     * the cache stays valid.
     */
    public Object doCacheMethod(ProceedingJoinPoint joinPoint, Cache cache) throws Throwable {
        return PrefsAspect.keep(joinPoint.proceed(), cache.key());
    }
}
