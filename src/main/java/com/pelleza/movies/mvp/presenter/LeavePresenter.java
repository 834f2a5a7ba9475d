/*
 * Loads the message list for an order page by page, marks messages as read and adds new ones,
 * reporting results to a LeaveListView. The pageNum field is shared state between calls. A refresh
 * sets it back to 1, and each successful load moves it forward by one. Every response has item
 * types 1 and 2 swapped before it reaches the view. Each public method reads its arguments by
 * position from builder.args and sends failures to the shared RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.LeaveListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.MessageParem;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.LeaveBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LeavePresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;
    /**
     * The next page to request. It starts at 1, is reset on refresh and is only advanced in
     * onSuccess, so a failed load-more asks for the same page again next time.
     */
    private int pageNum = 1;

    public LeavePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Runs when the request is subscribed. The loading indicator is shown only for a refresh, and
     * the doFinally in getLeavaHis hides it again under the same condition.
     */
    private void trackLeaveHistory(boolean refresh, ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (refresh) {
            builder.getView().showLoading();
        }
    }

    public void getLeavaHis(ParamsBuilder builder) {
        LeaveListView view = (LeaveListView) builder.getView();
        // args must be a Boolean refresh, a String order number and an Integer whom, in that
        // order. A null refresh or whom fails on unboxing.
        final boolean refresh = (boolean) builder.args[0];
        String orderNo = (String) builder.args[1];
        int whom = (int) builder.args[2];
        // After a refresh, the first page is requested whatever pages were loaded before.
        if (refresh) {
            this.pageNum = 1;
        }

        // The request uses the current pageNum. A refresh asks for page 1; after it succeeds
        // pageNum becomes 2, and the next load-more asks for page 2.
        mModel.messageList(orderNo, pageNum, whom)
                .map(new Function<BaseResponse<BaseListResponse<LeaveBean>>, BaseResponse<BaseListResponse<LeaveBean>>>() {
                    // Swaps item types 1 and 2 of every row
                    public BaseResponse<BaseListResponse<LeaveBean>> reverseItemTypes(BaseResponse<BaseListResponse<LeaveBean>> listBaseResponse) throws Exception {
                        // The rows are changed in place. Item types other than 1 and 2 are left as
                        // they are.
                        for (LeaveBean bean : listBaseResponse.getData().getRows()) {
                            if (bean.getItemType() == 1) {
                                bean.setItemType(2);
                            } else if (bean.getItemType() == 2) {
                                bean.setItemType(1);
                            }
                        }

                        return listBaseResponse;
                    }

                    @Override
                    public BaseResponse<BaseListResponse<LeaveBean>> apply(BaseResponse<BaseListResponse<LeaveBean>> listBaseResponse) throws Exception {
                        // Hands on the same response object after reverseItemTypes has rewritten
                        // its rows.
                        reverseItemTypes(listBaseResponse);
                        return listBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Because a later subscribeOn(mainThread) follows, this callback runs on the
                    // main thread, which lets trackLeaveHistory call showLoading.
                    trackLeaveHistory(refresh, builder, disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so a refresh's loading
                    // indicator is hidden in every case.
                    if (refresh) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<LeaveBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<LeaveBean> response) {
                        List<LeaveBean> rows = response.getRows();
                        if (refresh) {
                            // On refresh, an empty page shows the empty state. A page of 7 rows
                            // shows the rows and ends loading more. A page of 10 shows the rows
                            // and leaves loading open.
                            if (rows.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showLeaves(rows);
                                if (rows.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            view.appendLeaves(rows);
                            // A page is taken to hold 10 rows. A page of 10 keeps loading open
                            // with showLoadMoreComplete; a page of 7 ends it with
                            // showLoadMoreEnd.
                            if (rows.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // The page number moves forward after every successful load, an empty
                        // refresh included, so the next request asks for page 2.
                        ++pageNum;
                    }
                });
    }

    private void trackReadMessage(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Marks the order's messages as read for the given whom value. Nothing is done with the
     * result, and failures go only to the error handler.
     */
    public void readMessage(ParamsBuilder builder) {
        LeaveListView view = (LeaveListView) builder.getView();
        // args must be a String order number, then an Integer whom.
        String orderNo = (String) builder.args[0];
        int whom = (int) builder.args[1];
        mModel.readMessage(orderNo, whom)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackReadMessage(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    private void trackAddMessage(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Builds a MessageParem from the three positional arguments and sends it. On success the
     * LeaveBean returned by the server is shown through showLeaveDetail.
     */
    public void addMessage(ParamsBuilder builder) {
        LeaveListView view = (LeaveListView) builder.getView();
        // args must be a String order number, a String content and an Integer whom, in that
        // order.
        String orderNo = (String) builder.args[0];
        String content = (String) builder.args[1];
        int whom = (int) builder.args[2];

        MessageParem param = new MessageParem();
        param.setOrderNumber(orderNo);
        param.setContent(content);
        param.setWhomMessage(whom);
        mModel.addMessage(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackAddMessage(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<LeaveBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(LeaveBean bean) {
                        view.showLeaveDetail(bean);
                    }
                });
    }
}
