/*
 * Routes Gson's handling of String values to StringTypeAdapter. For every other type, create
 * returns null, so Gson falls back to its other factories.
 */
package com.pelleza.movies.app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class StringAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) { return null; }

        return (TypeAdapter<T>) new StringTypeAdapter();
    }
}
