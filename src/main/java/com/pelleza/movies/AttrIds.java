/*
 * Holds five public static final int arrays, named for layout, grid, indicator, page and item,
 * whose literal values are fixed here; the class has no methods and nothing computes them.
 */
package com.pelleza.movies;

public final class AttrIds {
    public static final int[] layoutAttrs = { 2130968692, 2130968693, 2130969101, 2130969370, 2130969375, 2130969421, 2130969422, 2130969423, 2130969442};
    public static final int[] gridAttrs = { 2130968769, 2130968770, 2130968771, 2130968772};
    public static final int[] indicatorAttrs = { 2130968728, 2130969046, 2130969053, 2130969069, 2130969072, 2130969260, 2130969261, 2130969262, 2130969443};
    public static final int[] pageAttrs = { 2130969269, 2130969270, 2130969271, 2130969272, 2130969273};
    public static final int[] itemAttrs = { 2130968913, 2130969205, 2130969368};
}
