/*
 * Lists orders as OrderCarryoutBean pages in an OrderListView through ComRepository.getOrderCarry,
 * passing the fixed value 2. It also requests a refund for a single order. Paging keeps one
 * pageNum field: a refresh resets it to 1 and each successful page increments it. The refund call
 * does not read or change pageNum. Both flows fetch on io, update the view on the main thread and
 * send failures to the injected RxErrorHandler. Only the list refresh shows and hides a loading
 * indicator.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.OrderListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderConfirmPresenter extends BasePresenter<ComRepository> {
    /**
     * Next page of orders to request. It moves only after a successful page, so a failed load-more
     * asks for the same page again.
     */
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public OrderConfirmPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The doOnSubscribe consumer for the list, so it declares throws Exception. It registers the
     * subscription and shows loading only for a refresh.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    /**
     * Subscription bookkeeping for refunds. Unlike bindDisposable it never shows loading, so
     * refunds run without a spinner and need no doFinally.
     */
    private void bindRefundDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getOrderConfirm(ParamsBuilder params) {
        OrderListView view = (OrderListView) params.getView();
        // args[0] must be a Boolean; true restarts at page 1, false fetches the next page.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // The request runs on io from the first subscribeOn. The later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getOrderCarry(2,pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal, so a refresh spinner never stays up.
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
                                view.showOrders(list);
                                // 10 rows is the full-page size. A refresh of 4 orders shows them
                                // and ends load-more. A refresh of exactly 10 orders leaves
                                // load-more open, with pageNum now 2.
                                if (list.size() < 10){
                                    view.showLoadMoreEnd();
                                }
                            }
                        }else {
                            view.appendOrders(list);
                            // An empty page appends nothing and ends load-more, since 0 < 10.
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

    public void orderRefund(ParamsBuilder params) {
        OrderListView view = (OrderListView) params.getView();
        // args must be [order number as String, adapter position as Integer]. A wrong type fails
        // the cast before any request goes out.
        String orderNumber = (String) params.args[0];
        int position = (int) params.args[1];
        // position is not sent with the request. It only goes back to the view after the refund
        // succeeds.
        mModel.orderRefund(orderNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindRefundDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    // The subscriber is raw, so the response body is ignored and only a successful
                    // result matters.
                    @Override
                    public void onSuccess(Object bean) {
                        // On failure neither view call runs, so the row stays.
                        view.removeOrder(position);
                        view.showMessage("已经成功申请退款");
                    }
                });
    }
}
