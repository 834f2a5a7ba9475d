/*
 * Pages OrderCarryoutBean rows from ComRepository.getOrderCarry, passing the fixed value 4 with
 * the page number, into a CarryoutPagingView. A refresh shows a fresh list and a load-more appends
 * to it. The pageNum field is shared state between calls: a refresh sets it back to 1 before the
 * request, and each successful response adds one. The fetch runs on io, and results and view calls
 * run on the main thread. A loading indicator covers only refreshes, and failures are left to the
 * injected RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CarryoutPagingView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderCarryoutPresenter extends BasePresenter<ComRepository> {
    /**
     * Next page number. It advances only in onSuccess, so a failed load-more retries the same
     * page.
     */
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public OrderCarryoutPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Serves as the doOnSubscribe consumer, hence throws Exception. It registers the subscription
     * with addDispose, and only a refresh shows loading.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    public void getOrderCarry(ParamsBuilder params) {
        CarryoutPagingView view = (CarryoutPagingView) params.getView();
        // args[0] must be a Boolean flag; true starts over at page 1. Any other type throws on the
        // cast before the request starts.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // The inner subscribeOn(io) wins for the request itself. The outer subscribeOn(mainThread)
        // places the doOnSubscribe callback, and its showLoading, on the main thread.
        mModel.getOrderCarry(4,pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the refresh spinner after success, error or disposal alike.
                    if (isRefresh) {
                        params.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<OrderCarryoutBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<OrderCarryoutBean> bean) {
                        List<OrderCarryoutBean> list = bean.getRows();
                        if (isRefresh){
                            if (list.isEmpty()){
                                view.showEmpty();
                            }else {
                                view.showCarryouts(list);
                                // Under 10 rows means no further page. A refresh of 6 rows shows
                                // them and ends load-more. A refresh of exactly 10 rows reaches
                                // neither load-more call, and pageNum becomes 2.
                                if (list.size() < 10){
                                    view.showLoadMoreEnd();
                                }
                            }
                        }else {
                            view.appendCarryouts(list);
                            // 0 rows also counts as under 10, so an empty load-more page appends
                            // nothing and ends load-more.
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
