// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /** A Retrofit service for an interface; for a repository class, one built on this manager. */
    <T> T obtainRetrofitService(Class<T> service);
}
