package com.pelleza.core.mvp;

/**
 * Carries the calling view and the values a presenter call needs. Every factory keeps the values
 * in args and params, and the first one also in param, phone and phoneNumber.
 */
public class ParamsBuilder {

    public Object[] args;
    public Object[] params;
    public Object param;
    public Object phone;
    public Object phoneNumber;
    private final IView view;

    private ParamsBuilder(IView view, Object... values) {
        this.view = view;
        args = params = values == null ? new Object[0] : values;
        param = phone = phoneNumber = args.length > 0 ? args[0] : null;
    }

    public IView getView() {
        return view;
    }

    public static ParamsBuilder build(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder buildEmpty(IView view) { return new ParamsBuilder(view); }
    public static ParamsBuilder create(IView view) { return new ParamsBuilder(view); }
    public static ParamsBuilder obtain(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder obtainEmpty(IView view) { return new ParamsBuilder(view); }
    public static ParamsBuilder buildCodeParams(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder buildParams(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder buildSingle(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder buildVerifyParams(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder buildWithArgs(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder buildWithParams(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder createWith(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder fromArgs(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder fromText(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder fromValue(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder fromValues(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder obtainArray(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder obtainWithArgs(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder obtainWithParams(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder ofValue(IView view, Object... values) { return new ParamsBuilder(view, values); }
    public static ParamsBuilder ofValues(IView view, Object... values) { return new ParamsBuilder(view, values); }
}
