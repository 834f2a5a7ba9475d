/*
 * Backs a wallet screen with two independent requests to ComRepository: getMyWallet fetches the
 * wallet summary once, and getWalletDetail pages through the transaction history. Both run the
 * request on the IO scheduler, deliver results on the main thread and register their subscription
 * through addDispose. Only the detail list uses the shared pageNum; a refresh resets it to 1 and
 * each successful page advances it. Neither method shows a loading indicator.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WalletView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Page counter used only by getWalletDetail; getMyWallet neither reads nor changes it.
     */
    private int pageNum = 1;

    public WalletPresenter(AppComponent component) {
        super(component.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    public void getMyWallet(ParamsBuilder builder) {
        final WalletView view = (WalletView) builder.getView();
        // The summary call reads nothing from builder.args, so args may be empty for this method.
        mModel.getMyWallet()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackMyWalletSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<WalletBean>(mErrorHandler) {

                    @Override
                    public void onSuccess(WalletBean walletBean) {
                        // Only success is handled here; failures are left to
                        // BaseErrorHandleSubscriber, built with mErrorHandler.
                        view.showWallet(walletBean);
                    }
                });
    }

    /**
     * Registers the wallet summary subscription with addDispose when the request is subscribed.
     */
    private void trackMyWalletSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getWalletDetail(ParamsBuilder builder) {
        final WalletView view = (WalletView) builder.getView();
        // args[0] must be a Boolean; unboxing a null or another type throws before any request.
        final boolean isRefresh = (boolean) builder.args[0];
        // A refresh restarts at page 1; a load-more keeps whatever page the previous success left.
        if (isRefresh) {
            pageNum = 1;
        }
        mModel.getWalletDetail(pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackWalletDetailSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<WalletDetailBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<WalletDetailBean> walletDetailBeanBaseListResponse) {
                        List<WalletDetailBean> walletDetailBeans = walletDetailBeanBaseListResponse.getRows();
                        // On a refresh, an empty page shows the empty state and a page of 10 or
                        // more only replaces the list. A shorter page, such as 6 rows, also ends
                        // load-more.
                        if (isRefresh) {
                            if (walletDetailBeans.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showWalletDetails(walletDetailBeans);
                                if (walletDetailBeans.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            view.appendWalletDetails(walletDetailBeans);
                            // Fewer than 10 rows, e.g. 4, calls showLoadMoreEnd; 10 or more
                            // calls showLoadMoreComplete.
                            if (walletDetailBeans.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // Only a successful response reaches this increment, so after a failed
                        // load-more the same page is requested again.
                        pageNum++;
                    }
                });
    }

    /**
     * Registers the detail-list subscription with addDispose; no loading is shown for either
     * refresh or load-more.
     */
    private void trackWalletDetailSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }
}
