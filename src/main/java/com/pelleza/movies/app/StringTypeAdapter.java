/*
 * Gson adapter for String: writing passes the value through unchanged, null included, and reading
 * turns a JSON null into an empty string.
 */
package com.pelleza.movies.app;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null as "" so that no String field of an answer is null; numbers and booleans are
 * read as their text.
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // nextNull consumes the null token before returning, which keeps the reader in step with
        // the stream.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        // nextString returns strings and numbers as text; a boolean, object or array makes it
        // throw IllegalStateException.
        return in.nextString();
    }
}
