// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

import cn.com.superLei.aoparms.AopArms;
import cn.com.superLei.aoparms.annotation.Intercept;
import cn.com.superLei.aoparms.callback.Interceptor;

/**
 * Asks the interceptor the app set for each key of the annotation; the method runs only when none
 * of them stops it.
 */
public class InterceptAspect {

    private static final InterceptAspect INSTANCE = new InterceptAspect();

    public static InterceptAspect aspectOf() {
        return INSTANCE;
    }

    public Object doInterceptMethod(ProceedingJoinPoint joinPoint, Intercept intercept) throws Throwable {
        Interceptor interceptor = AopArms.getInterceptor();
        if (interceptor != null) {
            for (String key : intercept.value()) {
                if (interceptor.intercept(key, joinPoint.getSignature().getName())) {
                    return null;
                }
            }
        }
        return joinPoint.proceed();
    }
}
