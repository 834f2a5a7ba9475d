package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CarryoutPageView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Pages through getOrderCarry with 1 as the first argument, and cancels orders for a
 * CarryoutPageView.
 */
public class OrderWaitPayPresenter extends BasePresenter<ComRepository> {
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public OrderWaitPayPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        mErrorHandler = appComponent.e();
    }

    /**
     * Registers for disposal; the loader appears only on refresh.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, b_2 disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    /**
     * Cancel subscriptions are only tracked for disposal; no loader is shown.
     */
    private void bindCancelDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    public void getOrderCarry(ParamsBuilder params) {
        CarryoutPageView view = (CarryoutPageView) params.getView();
        // args[0] must be a Boolean or the cast throws.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // The subscribeOn after doOnSubscribe controls the thread for showLoading. The first
        // controls where the request runs.
        mModel.getOrderCarry(1,pageNum).subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .doFinally(() -> {
                    // Closes a refresh's loader after success, error or disposal.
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
                                view.appendCarryouts(list);
                                // Under 10 rows ends paging. A refresh with a full page calls
                                // neither no-more nor has-more.
                                if (list.size() < 10){
                                    view.showNoMoreData();
                                }
                            }
                        }else {
                            view.showCarryouts(list);
                            if (list.size() < 10){
                                view.showNoMoreData();
                            }else {
                                view.showHasMoreData();
                            }
                        }
                        // Advances only on success, so an error leaves the page unchanged.
                        pageNum ++;
                    }
                });
    }

    public void cancelOrder(ParamsBuilder params) {
        CarryoutPageView view = (CarryoutPageView) params.getView();
        // Both args must be Integers; a null or another type throws on the cast.
        int carryId = (int) params.args[0];
        int totalCount = (int) params.args[1];
        // totalCount is not sent. It goes back to the view only after a successful cancel.
        mModel.cancelOrder(carryId).subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(disposable -> bindCancelDisposable(disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object bean) {
                        // On failure the view's count is left as it was.
                        view.showTotalCount(totalCount);
                        view.showMessage("删除成功");
                    }
                });
    }
}
