/*
 * Fetches paged evaluations for an EvaluationListView, and pageNum is the only state kept between
 * calls. A first load resets to page 1, shows the loading indicator and replaces the list. Later
 * loads request the next page and append to the list. pageNum advances only in onSuccess, so a
 * failed request leaves it unchanged and the next call asks for the same page again.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.EvaluationListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EvaluationFPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Holds the page to request next; a first load sets it to 1 and each successful response adds
     * 1.
     */
    private int pageNum;

    public EvaluationFPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Every request hands its subscription to addDispose, but only a first load shows the
     * indicator, so load-more requests run without it.
     */
    private void showLoading(boolean first, ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        if (first) {
            builder.getView().showLoading();
        }
    }


    /**
     * builder.args[0] must be a Boolean flag for a first load, and args[1] an Integer passed as
     * the first argument of getEvaluation2; other types fail at the casts.
     */
    public void getEvaluation(ParamsBuilder builder) {
        EvaluationListView push = (EvaluationListView) builder.getView();
        boolean first = (boolean) builder.args[0];
        int What = (int) builder.args[1];

        if (first) {
            pageNum = 1;
        }

        // pageNum is read when this call is built, so the request for, say, page 3 uses the value
        // left by the last success.
        mModel.getEvaluation2(What, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoading(first, builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (first) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<EvaluationBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<EvaluationBean> pushData) {
                        List<EvaluationBean> items = pushData.getRows();
                        if (first) {
                            // An empty first page shows the empty state and makes no load-more
                            // call.
                            if (items.isEmpty()) {
                                push.showEmpty();
                            } else {
                                push.showEvaluations(items);
                                // A page with fewer than 10 rows is treated as the last one; for
                                // example, 7 rows on the first page are shown and load-more ends.
                                // With 10 or more rows on a first page, neither end nor complete
                                // is signalled.
                                if (items.size() < 10) {
                                    push.showLoadMoreEnd();
                                }
                            }
                        } else {
                            push.appendEvaluations(items);
                            // On later pages, 10 rows mean more may follow, so load-more
                            // completes. Three rows end it, and so does an empty page that comes
                            // after a full one.
                            if (items.size() < 10) {
                                push.showLoadMoreEnd();
                            } else {
                                push.showLoadMoreComplete();
                            }
                        }

                        // This also runs after an empty first page, so pageNum becomes 2 there as
                        // well.
                        pageNum ++;
                    }
                });
    }
}
