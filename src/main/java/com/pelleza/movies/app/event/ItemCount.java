package com.pelleza.movies.app.event;

/**
 * Holds one int count, fixed at construction and read with getCount.
 */
public class ItemCount {
    private int count;

    public ItemCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
