/*
 * Fetches pages of ApplicationBean rows through ComRepository.getApplication, passing the fixed
 * value 2 with the page number, and shows them in an ApplicationRefreshView. A refresh replaces
 * the list and a load-more appends to it. One pageNum field carries the position between calls: it
 * is reset to 1 before a refresh and incremented after every successful page. The network call
 * runs on io and the view updates run on the main thread. The loading indicator is tied to
 * refreshes only, and errors are routed to the injected RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ApplicationRefreshView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyWorkOrderCarryoutPresenter extends BasePresenter<ComRepository> {
    /**
     * Page to ask for next. It is only incremented on success, so after a failed load-more the
     * same page is requested again.
     */
    private int pageNum =1;
    private RxErrorHandler mErrorHandler;

    public MyWorkOrderCarryoutPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Passed to doOnSubscribe, which is why it can throw Exception. It keeps the subscription via
     * addDispose and shows loading only when isRefresh is true.
     */
    private void bindDisposable(boolean isRefresh, ParamsBuilder params, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh){
            params.getView().showLoading();
        }
    }

    public void getOrderCarry(ParamsBuilder params) {
        ApplicationRefreshView view = (ApplicationRefreshView)params.getView();
        // args[0] must be a Boolean: true means start over from page 1, false means fetch the next
        // page.
        boolean isRefresh = (boolean) params.args[0];
        if (isRefresh){
            pageNum = 1;
        }
        // The request runs on io through the first subscribeOn. The second one,
        // subscribeOn(mainThread), makes doOnSubscribe, and with it showLoading, run on the main
        // thread.
        mModel.getApplication(2, pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindDisposable(isRefresh,params,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, on error and on disposal, so the spinner from a refresh is
                    // hidden in every outcome.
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
                                // Page size 10 is the end test. A refresh of 3 rows shows them and
                                // ends load-more. A refresh of 10 rows leaves load-more untouched,
                                // and pageNum becomes 2.
                                if (list.size() < 10){
                                    view.showLoadMoreEnd();
                                }
                            }
                        }else {
                            view.appendApplications(list);
                            // An empty page is appended and still ends load-more, since 0 < 10. A
                            // full page of 10 rows keeps load-more open.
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
