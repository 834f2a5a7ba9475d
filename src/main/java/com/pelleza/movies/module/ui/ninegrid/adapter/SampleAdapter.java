/*
 * Holds a nine-grid's items as the list passed in, returned as is, neither copied nor checked, so
 * a null list or later changes by the caller show through.
 */
package com.pelleza.movies.module.ui.ninegrid.adapter;

import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;

import java.util.List;

/**
 * The images a nine-grid shows, in order.
 */
public class SampleAdapter {

    private final List<ForSampleItem> items;

    public SampleAdapter(List<ForSampleItem> items) {
        this.items = items;
    }

    public List<ForSampleItem> getItems() {
        return items;
    }
}
