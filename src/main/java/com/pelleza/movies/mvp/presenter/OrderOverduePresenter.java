/*
 * Pages OrderCarryoutBean rows from ComRepository.getOrderCarry, passing the fixed value 5, into a
 * CarryoutListView. A refresh replaces the list and a load-more appends to it. The pageNum field
 * carries paging state across calls: it is reset to 1 on refresh and bumped once per successful
 * response. The fetch runs on io and the view updates run on the main thread. A loading indicator
 * accompanies refreshes only, and errors reach the injected RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CarryoutListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderOverduePresenter extends BasePresenter<ComRepository> {
    /**
     * Page to request next. Only onSuccess increments it, so a failed load-more repeats the same
     * page.
     */
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public OrderOverduePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Works as the doOnSubscribe consumer, so it declares throws Exception. It registers the
     * subscription and shows loading just for refreshes.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    public void getOrderCarry(ParamsBuilder params) {
        CarryoutListView view = (CarryoutListView) params.getView();
        // args[0] must be a Boolean, with true for refresh and false for load-more. A null or
        // another type fails before the request is built.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // subscribeOn(io), being nearest the source, runs the request. subscribeOn(mainThread)
        // only places doOnSubscribe, so showLoading happens on the main thread.
        mModel.getOrderCarry(5,pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally covers success, error and disposal, so a refresh always clears its
                    // spinner.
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
                                // A short page ends paging. A refresh of 9 rows shows them and
                                // ends load-more. A refresh of 10 rows reaches neither load-more
                                // call, and pageNum moves to 2.
                                if (list.size() < 10){
                                    view.showLoadMoreEnd();
                                }
                            }
                        }else {
                            view.appendCarryouts(list);
                            // An empty load-more page appends nothing and ends load-more, because
                            // 0 < 10.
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
