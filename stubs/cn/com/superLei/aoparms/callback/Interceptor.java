// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.callback;

public interface Interceptor {

    /** @return true to stop the intercepted method, false to let it run */
    boolean intercept(String key, String methodName) throws Throwable;
}
