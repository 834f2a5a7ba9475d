/*
 * Loads the paged list of evaluations for one anchor id, and separately a one-shot completed
 * summary, for the same view. getEvaluation keeps its page cursor in pageNum. A refresh resets the
 * cursor to 1 and shows a loading indicator that doFinally hides again, while a load-more call
 * asks for whatever page the last success left in pageNum. Each successful page moves the cursor
 * on by one, so a page that fails is requested again on the next call.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.EvaluationView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompanMainPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Next page to request from getEvaluation1. Only a refresh (set to 1) and each successful page
     * (plus one) change it. For example, a refresh loads page 1 and leaves 2, then a load-more
     * loads page 2 and leaves 3.
     */
    private int pageNum;

    public CompanMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getEvaluation(ParamsBuilder builder) {
        EvaluationView view = (EvaluationView) builder.getView();
        // Arguments are the refresh flag, then the anchor id. Both are unboxed, so a null or
        // another type throws here before the request.
        boolean refresh = (boolean) builder.args[0];
        int anchorId = (int) builder.args[1];
        if (refresh) {
            pageNum = 1;
        }
        // The request itself stays on io. The second subscribeOn makes doOnSubscribe, and so
        // showLoading, run on the main thread.
        mModel.getEvaluation1(anchorId, pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackEvaluation(refresh, builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<EvaluationBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<EvaluationBean> response) {
                        // A page with fewer than 10 rows is the last one: 10 rows keeps paging
                        // open, while 7 rows calls showLoadMoreEnd. A refresh that returns
                        // exactly 10 rows calls neither footer method.
                        List<EvaluationBean> user = response.getRows();
                        if (refresh) {
                            if (user.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showEvaluations(user);
                                if (user.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            view.appendEvaluations(user);
                            if (user.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // This is the only place the cursor advances, so after an error pageNum
                        // stays on the same page and the next load-more asks for it again.
                        pageNum++;
                    }
                });
    }

    /**
     * Runs once per subscription on the main thread. It registers the request with the base
     * presenter and, only for a refresh, shows the loading view that doFinally in getEvaluation
     * hides.
     */
    private void trackEvaluation(boolean refresh, ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        if (refresh) {
            builder.getView().showLoading();
        }
    }

    public void getCompleted(ParamsBuilder builder) {
        EvaluationView view = (EvaluationView) builder.getView();
        int anchorId = (int) builder.args[0];
        // Fetches the completed summary for the anchor id in args[0], with no paging and no
        // loading indicator. The result goes straight to showCompleted.
        mModel.getCompleted(anchorId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackCompleted)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<CompletedBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(CompletedBean response) {
                        view.showCompleted(response);
                    }
                });
    }

    private void trackCompleted(Disposable d) throws Exception {
        addDispose(d);
    }
}
