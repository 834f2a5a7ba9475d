/*
 * Bundles a view with an argument array for presenter calls; only the static build creates
 * instances.
 */
package com.pelleza.core.mvp;

/**
 * Carries the calling view and the values a presenter call needs, in args.
 */
public class ParamsBuilder {

    public Object[] args;
    private final IView view;

    private ParamsBuilder(IView view, Object... values) {
        this.view = view;
        // A null array, as from build(view, (Object[]) null), becomes an empty one, so args starts
        // out non-null. A passed array is kept, not copied.
        args = values == null ? new Object[0] : values;
    }

    public IView getView() {
        return view;
    }

    public static ParamsBuilder build(IView view, Object... values) { return new ParamsBuilder(view, values); }
}
