/*
 * Fetches the splash entries as a list response and shows only the first one on the SplashView.
 * The request runs on an io thread and registers its Disposable through addDispose. It delivers on
 * the main thread, and errors are left to BaseErrorHandleSubscriber.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.SplashView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.SplashBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public SplashPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /***
     * 获取闪屏页
     */
    public void getSpalsh(ParamsBuilder builder) {
        // The builder supplies only the view; no args are read.
        SplashView view = (SplashView) builder.getView();
        mModel
                .getSpalsh()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<SplashBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<SplashBean> response) {
                        // A null or empty rows list returns without touching the view, so the
                        // splash screen gets no callback in that case. When rows are present,
                        // entries after index 0 are ignored.
                        if (response.getRows() == null || response.getRows().isEmpty()) {
                            return;
                        }
                        List<SplashBean> rows = response.getRows();
                        view.showSplash(rows.get(0));

                    }
                });
    }

}
