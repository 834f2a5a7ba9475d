// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.integration;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Makes each service or repository once and hands out the same instance afterwards.
 */
public class RepositoryManager implements IRepositoryManager {

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> cache = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = cache.get(service);
        if (instance == null) {
            // A concrete class gets an instance built through its constructor that takes this
            // manager, unlike MVPArms, which passes every type to Retrofit, and Retrofit rejects
            // anything that is not an interface.
            instance = service.isInterface() ? retrofit.create(service) : newRepository(service);
            cache.put(service, instance);
        }
        return (T) instance;
    }

    private Object newRepository(Class<?> type) {
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(this)) {
                try {
                    return constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to build " + type, e);
                }
            }
        }
        throw new IllegalArgumentException(type + " has no constructor taking a repository manager");
    }
}
