package com.pelleza.movies.mvp.model;

import com.pelleza.core.mvp.b_2;
import com.pelleza.core.mvp.d_2;

public class CommonRepository implements b_2 {

    /**
     * Set once by the constructor, and subclasses build every service call from it.
     */
    protected d_2 mManager;

    public CommonRepository(d_2 manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

}
