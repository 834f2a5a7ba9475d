package com.pelleza.movies.app.event;

/**
 * Has no fields and an empty constructor, so instances carry no data.
 */
public class Placeholder {
    public Placeholder(){

    }

}
