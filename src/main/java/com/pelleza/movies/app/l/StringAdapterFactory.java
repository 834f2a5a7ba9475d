package com.pelleza.movies.app.l;

import c.e.c.Gson;
import c.e.c.TypeAdapter;
import c.e.c.TypeAdapterFactory;
import c.e.c.a0.TypeToken;

public class StringAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null lets Gson try other factories for types this one skips.
        if (type.c() != String.class) { return null; }

        return (TypeAdapter<T>) new StringTypeAdapter();
    }
}
