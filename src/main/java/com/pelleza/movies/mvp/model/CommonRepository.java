/*
 * Base model that stores the repository manager given at construction in mManager for subclasses;
 * onDestroy releases nothing.
 */
package com.pelleza.movies.mvp.model;

import com.pelleza.core.mvp.IModel;
import com.jess.arms.integration.IRepositoryManager;

public class CommonRepository implements IModel {

    protected IRepositoryManager mManager;

    public CommonRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

}
