/*
 * Pages through refund records. getReFund calls getOrderCarry with the fixed first argument 6 and
 * the current pageNum, then shows or appends the rows on a CarryoutRecordView. A refresh resets
 * pageNum to 1 and shows loading, and each success advances pageNum. Fewer than 10 rows means
 * there are no more pages. The Disposable is registered with addDispose, and failures go to the
 * RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CarryoutRecordView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.schedulers.Schedulers;

public class RefundPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * Sent as the page argument of getOrderCarry; a refresh sends 1, and after that success the
     * next load-more sends 2.
     */
    private int pageNum = 1;

    public RefundPresenter(AppComponent _mActivity) {
        super(_mActivity.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = _mActivity.rxErrorHandler();
    }

    /**
     * Loading is shown only for a refresh, matching the isRefresh check in doFinally that hides
     * it.
     */
    private void trackRefundList(boolean isRefresh, ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh) {
            builder.getView().showLoading();
        }
    }

    public void getReFund(final ParamsBuilder builder) {
        final CarryoutRecordView view = (CarryoutRecordView) builder.getView();
        // builder.args[0] must be a Boolean refresh flag.
        final boolean isRefresh = (boolean) builder.args[0];
        if (isRefresh) {
            // Reset before the request is built, so a refresh always asks for page 1.
            pageNum = 1;
        }
        //开始进行网络请求
        mModel.getOrderCarry(6, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackRefundList(isRefresh, builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(isRefresh) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<OrderCarryoutBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<OrderCarryoutBean> listResponse) {
                        List<OrderCarryoutBean> info = listResponse.getRows();
                        // On refresh, an empty page shows the empty state; otherwise the rows
                        // replace the list. For example, 4 rows also mark the end, while 10 rows
                        // leave loading more open.
                        if (isRefresh) {
                            if (info.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showCarryouts(info);
                                if (info.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            // On append, 10 rows call showLoadMoreComplete; anything fewer,
                            // including 0, calls showLoadMoreEnd.
                            view.appendCarryouts(info);
                            if (info.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // Incremented after every success, including an empty append; a failure
                        // skips onSuccess, so a retry asks for the same page.
                        pageNum++;
                    }
                });
    }
}
