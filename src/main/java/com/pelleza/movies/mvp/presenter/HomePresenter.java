/*
 * Loads home-screen data for a HomeView through four independent requests: the merchant list, the
 * banners, a contract check and the online user for chat. Each request hands its subscription to
 * addDispose and delivers its result on the main thread to one view method. Only getHome, on a
 * first load, and onLineUser show and hide the loading indicator; the banner and contract requests
 * run without it. Failures are passed to the subscriber with the injected RxErrorHandler, and no
 * view method is called for them.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.HomeView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BannerBean;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.HomeMerBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Always registers the subscription, but shows the indicator only when first is true, so a
     * refresh reloads the merchants without covering the screen.
     */
    private void showLoading(boolean first, ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        if (first) {
            builder.getView().showLoading();
        }
    }

    /**
     * builder.args[0] must be a Boolean; false refreshes the list without showing or hiding the
     * indicator.
     */
    public void getHome(ParamsBuilder builder) {
        HomeView push = (HomeView) builder.getView();
        boolean first = (boolean) builder.args[0];

        mModel.getHome()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoading(first, builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (first) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<HomeMerBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<HomeMerBean> pushData) {
                        // The rows are passed to the view as the response returns them, with no
                        // empty-list handling here.
                        push.showMerchants(pushData.getRows());
                    }
                });
    }

    private void trackBanner(Disposable d) throws Exception {
        addDispose(d);
    }

    /**
     * Reads no args; it needs only the HomeView to show the banner rows.
     */
    public void homeBanner(ParamsBuilder builder) {
        HomeView push = (HomeView) builder.getView();
        mModel.homeBanner()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackBanner(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<BannerBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<BannerBean> pushData) {
                        push.showBanners(pushData.getRows());
                    }
                });
    }

    private void trackContract(Disposable d) throws Exception {
        addDispose(d);
    }

    /**
     * args[0] must be an Integer and args[1] a String. Neither is sent to the server; both are
     * captured and handed back unchanged to showMessage together with the server's answer.
     */
    public void isContract(ParamsBuilder builder) {
        HomeView push = (HomeView) builder.getView();
        final int type = (int) builder.args[0];
        final String num = (String) builder.args[1];

        mModel.isContract()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackContract(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String pushData) {
                        push.showMessage(pushData, type, num);
                    }
                });
    }

    /**
     * Unlike getHome, this always shows the indicator, which doFinally hides again after success,
     * error or disposal.
     */
    private void showLoadingOnline(ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        builder.getView().showLoading();
    }

    /**
     * Fetches one ChatBean and passes it to showChat.
     */
    public void onLineUser(ParamsBuilder builder) {
        HomeView push = (HomeView) builder.getView();

        mModel.onLineUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoadingOnline(builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber<ChatBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ChatBean pushData) {
                        push.showChat(pushData);
                    }
                });
    }
}
