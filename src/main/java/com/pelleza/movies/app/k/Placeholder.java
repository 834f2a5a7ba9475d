package com.pelleza.movies.app.k;

/**
 * Holds no state; instances differ only by identity.
 */
public class Placeholder {
    public Placeholder(){

    }

}
