/*
 * Loads the wallet transaction history page by page and pushes it into a WalletDetailListView.
 * getWalletDetail reads a refresh flag from the builder and resets the shared pageNum on a
 * refresh. It then requests that page from ComRepository off the main thread and hands the rows
 * back on the main thread. Loading is shown and hidden only around a refresh, and a page with
 * fewer than 10 rows marks the list as ended. pageNum moves forward only after a successful page,
 * so calls should not overlap.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WalletDetailListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletDetailPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Next page to request: it starts at 1, a refresh resets it and each successful response
     * advances it.
     */
    private int pageNum = 1;

    public WalletDetailPresenter(AppComponent component) {
        super(component.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    public void getWalletDetail(ParamsBuilder builder) {
        final WalletDetailListView view = (WalletDetailListView) builder.getView();
        // args[0] must be a Boolean. Unboxing a null or another type throws before any request.
        // True restarts from page 1 and shows loading.
        final boolean isRefresh = (boolean) builder.args[0];
        if (isRefresh) {
            pageNum = 1;
        }
        // The first subscribeOn puts the request on the IO scheduler, while the later mainThread
        // subscribeOn makes the doOnSubscribe step, and so showLoading, run on the main thread.
        mModel.getWalletDetail(pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDisposeAndShowLoading(isRefresh, builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the refresh loading
                    // indicator is hidden after a failed request too.
                    if (isRefresh) builder.getView().hideLoading();
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<WalletDetailBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<WalletDetailBean> walletDetailBeanBaseListResponse) {
                        List<WalletDetailBean> walletDetailBeans = walletDetailBeanBaseListResponse.getRows();
                        if (isRefresh) {
                            if (walletDetailBeans.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showWalletDetails(walletDetailBeans);
                                // A page under 10 rows, e.g. 7, calls showLoadMoreEnd; exactly
                                // 10 calls nothing here.
                                if (walletDetailBeans.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            // A load-more page is added to the rows already shown; an empty page
                            // appends nothing and then reaches showLoadMoreEnd, since 0 is under
                            // 10.
                            view.appendWalletDetails(walletDetailBeans);
                            if (walletDetailBeans.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // The only place pageNum advances, so a failed load-more leaves it
                        // unchanged and the next attempt asks for the same page; a successful
                        // refresh moves it from 1 to 2.
                        pageNum++;
                    }
                });
    }

    /**
     * Hands the subscription to addDispose first, then shows loading only for a refresh.
     */
    private void addDisposeAndShowLoading(boolean isRefresh, ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh) builder.getView().showLoading();
    }
}
