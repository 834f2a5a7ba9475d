/*
 * Loads the list of work orders into a WorkListView, with refresh and load-more handling. allOrder
 * reads a refresh flag from args[0] and requests the list from ComRepository on the IO scheduler.
 * On the main thread it then either replaces or appends the rows. A reply with fewer than 10 rows
 * ends load-more, and loading is shown and hidden only around a refresh. pageNum is reset by a
 * refresh and advanced after each success.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WorkListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkOrderPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    private int pageNum = 1;

    public WorkOrderPresenter(AppComponent component) {
        super(component.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    public void allOrder(ParamsBuilder builder) {
        final WorkListView view = (WorkListView) builder.getView();
        // args[0] must be a Boolean; true also drives showLoading and hideLoading.
        final boolean isRefresh = (boolean) builder.args[0];
        if (isRefresh) {
            pageNum = 1;
        }
        // Refresh and load-more make the same call; only isRefresh decides whether the rows
        // replace or extend the list.
        mModel.allOrder()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDisposeAndShowLoading(isRefresh, builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal, so a refresh's loading
                    // indicator is hidden after a failure too.
                    if (isRefresh) builder.getView().hideLoading();
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<WorkDetailBean>>(mErrorHandler) {

                    @Override
                    public void onSuccess(BaseListResponse<WorkDetailBean> workDetailBeanBaseListResponse) {
                        List<WorkDetailBean> workDetailBeans = workDetailBeanBaseListResponse.getRows();
                        if (isRefresh) {
                            if (workDetailBeans.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showWorks(workDetailBeans);
                                // Under 10 rows, e.g. 9, calls showLoadMoreEnd; on refresh, 10
                                // or more calls nothing further.
                                if (workDetailBeans.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            // An empty load-more reply appends nothing and reaches
                            // showLoadMoreEnd, since 0 is under 10; a full 10 rows calls
                            // showLoadMoreComplete.
                            view.appendWorks(workDetailBeans);
                            if (workDetailBeans.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        pageNum++;
                    }
                });
    }

    /**
     * Registers the subscription with addDispose first, then shows loading only when refreshing.
     */
    private void addDisposeAndShowLoading(boolean isRefresh, ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh) builder.getView().showLoading();
    }
}
