/*
 * BaseService subclass whose init override is empty, so it does no setup.
 */
package com.pelleza.movies.app.service;

import com.pelleza.core.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}
