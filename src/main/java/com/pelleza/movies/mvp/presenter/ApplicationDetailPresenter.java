/*
 * Loads and sends the message thread for an order and marks messages as read. addMessage posts a
 * message and shows the LeaveBean returned. getLeavaHis pages through the order's history for the
 * current user, keeping the next page number in pageNum across calls. readMessage reports one
 * message as read and ignores the reply. A pull call resets paging to page 1 and is the only kind
 * that shows and hides loading; other calls append rows.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.LeaveView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.MessageParem;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.LeaveBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ApplicationDetailPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * Next page to request. It is 0 until the first pull sets it to 1, and it rises by one after
     * each successful getLeavaHis response.
     */
    private int pageNum;

    public ApplicationDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private void trackDisposable(Disposable d) throws Exception {
        addDispose(d);
    }

    /**
     * Only a pull shows loading; the doFinally in getLeavaHis hides it under the same flag, so the
     * two stay paired.
     */
    private void trackLoadingDisposable(boolean pull, ParamsBuilder paramsBuilder, Disposable d) throws Exception {
        addDispose(d);
        if (pull) {
            paramsBuilder.getView().showLoading();
        }
    }

    private void trackReadDisposable(Disposable d) throws Exception {
        addDispose(d);
    }

    /**
     * args must be orderNumber, message text and an int whomMessage. They are copied into a
     * MessageParem and sent without any check.
     */
    public void addMessage(ParamsBuilder paramsBuilder) {
        final LeaveView leaveView = (LeaveView) paramsBuilder.getView();
        Object[] objects = paramsBuilder.args;
        String orderNumber = (String) objects[0];
        String message = (String) objects[1];
        int whomMessage = (int) objects[2];
        MessageParem messageParem = new MessageParem();
        messageParem.setOrderNumber(orderNumber);
        messageParem.setContent(message);
        messageParem.setWhomMessage(whomMessage);
        mModel.addMessage(messageParem)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<LeaveBean>(mErrorHandler) {

                    @Override
                    public void onSuccess(LeaveBean leaveBean) {
                        leaveView.showLeaveDetail(leaveBean);
                    }
                });
    }

    /**
     * args are the pull flag, then orderNumber. pageNum is read when the request is built, so two
     * load-more calls made before the first one answers both ask for the same page.
     */
    public void getLeavaHis(ParamsBuilder paramsBuilder) {
        final LeaveView leaveView = (LeaveView) paramsBuilder.getView();
        boolean pull = (boolean) paramsBuilder.args[0];//刷新
        String orderNumber = (String) paramsBuilder.args[1];
        if (pull) {
            pageNum = 1;
        }
        // getUserId is sent with the order and the page, so the history is fetched for the current
        // user.
        mModel.messageList(orderNumber, pageNum, getUserId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackLoadingDisposable(pull, paramsBuilder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pull) {
                        paramsBuilder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<LeaveBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<LeaveBean> ListDataResponse) {
                        List<LeaveBean> mList = ListDataResponse.getRows();
                        if (pull) {
                            if (mList.isEmpty()) {
                                leaveView.showEmpty();
                            } else {
                                leaveView.showLeaves(mList);
                                // A page shorter than 10 rows counts as the last one. Example: a
                                // pull returning 7 rows appends them, calls showLoadMoreEnd and
                                // moves pageNum to 2.
                                if (mList.size() < 10) {
                                    leaveView.showLoadMoreEnd();
                                }
                            }
                        } else {
                            // A load-more page is appended. Exactly 10 rows keeps loading more
                            // open through showLoadMoreComplete; fewer ends it.
                            leaveView.appendLeaves(mList);
                            if (mList.size() < 10) {
                                leaveView.showLoadMoreEnd();
                            } else {
                                leaveView.showLoadMoreComplete();
                            }
                        }
                        // Advances after every successful response, an empty pull included. A
                        // failed request leaves it as it was, so the next load-more asks for the
                        // same page again. Example: a pull of 10 rows sets it to 2, then a
                        // load-more of 4 rows appends them, ends loading more and sets it to 3.
                        pageNum++;
                    }
                });
    }

    public void readMessage(ParamsBuilder paramsBuilder) {
        LeaveView leaveView = (LeaveView) paramsBuilder.getView();
        String messageId = (String) paramsBuilder.args[0];
        // Sends the message id with the user id; the reply is ignored and failures go only to
        // mErrorHandler.
        mModel.readMessage(messageId, getUserId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackReadDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }
}
