/*
 * Lists OrderCarryoutBean pages from ComRepository.getOrderCarry, passing the fixed value 1, in a
 * CarryoutPageView, and cancels single orders. For the list, a refresh resets the shared pageNum
 * field to 1 and each successful page increments it. A load-more appends instead of replacing.
 * Cancelling works on its own: it neither reads nor changes pageNum and shows no loading
 * indicator. Both flows run their request on io, touch the view on the main thread and pass
 * failures to the injected RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CarryoutPageView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderWaitPayPresenter extends BasePresenter<ComRepository> {
    /**
     * Next page number. It advances only on success, so a failed load-more retries the same page.
     */
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public OrderWaitPayPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The doOnSubscribe consumer for the list, so it may throw Exception. It registers the
     * subscription and shows loading only for refreshes.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    /**
     * Bookkeeping for cancel requests only. It shows no spinner, which is why the cancel chain has
     * no doFinally.
     */
    private void bindCancelDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getOrderCarry(ParamsBuilder params) {
        CarryoutPageView view = (CarryoutPageView) params.getView();
        // args[0] must be a Boolean; true restarts from page 1, false requests pageNum.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // The first subscribeOn(io) runs the request. The second, subscribeOn(mainThread), runs
        // doOnSubscribe and showLoading on the main thread.
        mModel.getOrderCarry(1,pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the refresh spinner whether the request succeeds, fails or is
                    // disposed.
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
                                // Ten rows is a full page. A refresh of 5 rows shows them and ends
                                // load-more. A refresh of exactly 10 rows reaches neither
                                // load-more call, and pageNum becomes 2.
                                if (list.size() < 10){
                                    view.showLoadMoreEnd();
                                }
                            }
                        }else {
                            view.appendCarryouts(list);
                            // An empty page appends nothing and ends load-more, because 0 < 10.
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

    public void cancelOrder(ParamsBuilder params) {
        CarryoutPageView view = (CarryoutPageView) params.getView();
        // args must be [carry id as Integer, adapter position as Integer]. A null in either slot
        // fails on unboxing before the request.
        int carryId = (int) params.args[0];
        int position = (int) params.args[1];
        // position is not sent. It goes back to the view only after a successful cancel.
        mModel.cancelOrder(carryId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindCancelDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object bean) {
                        // On failure the row stays.
                        view.removeOrder(position);
                        view.showMessage("删除成功");
                    }
                });
    }
}
