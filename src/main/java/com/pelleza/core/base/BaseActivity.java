/*
 * Template activity whose onCreate runs a fixed chain of overridable hooks and whose onDestroy
 * undoes it, releasing the component, the EventBus registration, the presenter and the view
 * bindings in that order. Subclasses must supply the layout and may supply a presenter. Every
 * other hook does nothing by default.
 */
package com.pelleza.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelleza.core.mvp.IPresenter;
import com.pelleza.core.mvp.IView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds its views, creates the presenter and then
 * runs initView and initData. EventBus delivers to the screen between initData and onDestroy when
 * useEventBus returns true.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {

    protected P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView and binding and leaves unbinder null, which
        // onDestroy checks before unbinding.
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        presenter = createPresenter();
        // Registration comes right after the presenter is created and before
        // setupActivityComponent, initView and initData. The isRegistered check keeps EventBus
        // from being asked to register the same subscriber twice, which it rejects with an
        // exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupActivityComponent();
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseActivityComponent();
        // Unregistering looks only at isRegistered, not at useEventBus, so a screen registered
        // some other way is unregistered here too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public P createPresenter() {
        return null;
    }

    public boolean useEventBus() {
        return false;
    }

    public void setupActivityComponent() {
    }

    public void releaseActivityComponent() {
    }
}
