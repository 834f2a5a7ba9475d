package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.SplashView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.SplashBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fetches the splash list and shows at most one entry from it.
 */
public class SplashPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public SplashPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

    private void bindLoadingDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    /***
     * 获取闪屏页
     */
    public void getSpalsh(ParamsBuilder builder) {
        SplashView view = (SplashView) builder.getView();
        mModel
                .getSpalsh()
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<SplashBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<SplashBean> response) {
                        // A null or empty row list leaves the view untouched. When there are
                        // several rows, only rows.get(0) is shown.
                        if (response.getRows() == null || response.getRows().isEmpty()) {
                            return;
                        }
                        List<SplashBean> rows = response.getRows();
                        view.showSplash(rows.get(0));

                    }
                });
    }

}
