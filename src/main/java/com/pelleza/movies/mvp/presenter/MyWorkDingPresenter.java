/*
 * Loads a paged list of ApplicationBean rows from ComRepository.getApplication into an
 * ApplicationPagingView. A refresh replaces the list and a load-more appends to it. The pageNum
 * field is the only paging state kept between calls: a refresh resets it to 1, and each successful
 * response moves it forward by one. The request runs on the io scheduler. The view is updated on
 * the main thread, and the loading indicator appears only for refreshes. Failures go through
 * BaseErrorHandleSubscriber to the injected RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ApplicationPagingView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyWorkDingPresenter extends BasePresenter<ComRepository> {
    /**
     * The next page to request, starting at 1. It only advances inside onSuccess, so a failed
     * load-more leaves it unchanged and the next attempt asks for the same page again.
     */
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public MyWorkDingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Used as the doOnSubscribe callback, so it declares throws Exception to match RxJava's
     * Consumer. It registers the subscription through the inherited addDispose and shows loading
     * only for a refresh, so a load-more gets no spinner.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    public void getDing(ParamsBuilder params) {
        ApplicationPagingView view = (ApplicationPagingView)params.getView();
        // args[0] must hold a Boolean, true for refresh and false for load-more. A null fails on
        // unboxing and any other type fails the cast, both before a request is made.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // The first subscribeOn(io) sits nearest the source, so the request runs on io. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading touches
        // the view on the main thread.
        mModel.getApplication(1, pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so a refresh spinner is
                    // taken down even when the error handler receives the failure.
                    if (isRefresh) {
                        params.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<ApplicationBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<ApplicationBean> bean) {
                        List<ApplicationBean> list = bean.getRows();
                        if (isRefresh){
                            if (list.isEmpty()){
                                view.showEmpty();
                            }else {
                                view.showApplications(list);
                                // Fewer than 10 rows marks the last page. For example, a refresh
                                // returning 7 rows shows them, ends load-more and leaves pageNum
                                // at 2. A refresh returning exactly 10 rows reaches neither
                                // load-more call.
                                if (list.size() < 10){
                                    view.showLoadMoreEnd();
                                }
                            }
                        }else {
                            view.appendApplications(list);
                            // An empty load-more page appends nothing and then ends load-more,
                            // because 0 < 10.
                            if (list.size() < 10){
                                view.showLoadMoreEnd();
                            }else {
                                view.showLoadMoreComplete();
                            }
                        }
                        pageNum ++;
                    }
                });
    }
}
