/*
 * Template fragment whose onAttach keeps the context and host activity, and whose onCreateView
 * takes its content view from the inflater-based initView. onViewCreated then builds the presenter
 * and runs the Bundle-based hooks. onDestroyView destroys the presenter, unbinds the views and
 * clears the loaded flag, so the whole chain starts again when the view is rebuilt.
 */
package com.pelleza.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelleza.core.mvp.IPresenter;
import com.pelleza.core.mvp.IView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: the content view comes from initView(inflater, ...), views are
 * bound, the presenter is created, then initView(Bundle) and initData(Bundle) run. loadData runs
 * once, the first time the fragment resumes.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {

    protected P presenter;
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default returns null, which leaves the fragment with no view and nothing bound;
        // subclasses inflate and return their content here.
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData runs on the first resume after each view creation and not on later resumes.
        // Coming back from another screen does not reload, but a view that is destroyed and
        // rebuilt, as on the back stack, does.
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        loaded = false;
    }

    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    public P createPresenter() {
        return null;
    }
}
