/*
 * Fetches one wallet entry's detail by its int id and shows it on a WalletDetailView, with loading
 * shown while the request runs. walletDetail registers the subscription through
 * showLoadingDisposable and hides loading in doFinally whatever the outcome.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WalletDetailView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BillingDetailPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public BillingDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Runs from doOnSubscribe on the main thread, so showLoading comes before the request starts
     * and the Disposable joins the others kept by addDispose.
     */
    private void showLoadingDisposable(ParamsBuilder paramsBuilder, Disposable d) throws Exception {
        addDispose(d);
        paramsBuilder.getView().showLoading();
    }

    public void walletDetail(ParamsBuilder paramsBuilder) {
        final WalletDetailView walletDetailView = (WalletDetailView) paramsBuilder.getView();
        // args[0] must be an Integer; null or any other object makes the cast throw before the
        // request is built.
        int walletId = (int) paramsBuilder.args[0];
        // The request subscribes on Schedulers.io(); the second subscribeOn moves only showLoading
        // onto the main thread.
        mModel.walletDetail(walletId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoadingDisposable(paramsBuilder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal, so loading is hidden on each of those
                    // outcomes.
                    paramsBuilder.getView().hideLoading();
                })
                .subscribe(new BaseErrorHandleSubscriber<WalletDetailBean>(mErrorHandler) {

                    @Override
                    public void onSuccess(WalletDetailBean walletDetailBean) {
                        walletDetailView.showWalletDetail(walletDetailBean);
                    }
                });
    }
}
