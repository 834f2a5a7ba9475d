/*
 * Pages through OrderCarryoutBean records from getOrderCarry, always passing 3 as the first
 * argument, and lets the view request a refund for one of them. getDing uses pageNum as its
 * cursor. A refresh resets the cursor to 1 and shows loading, doFinally hides it, and each
 * successful page advances it. orderRefund removes the row at the caller's position only once the
 * server accepts the refund.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CarryoutDetailView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Ding2Presenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Starts at 1, so a first call without refresh still asks for page 1. After that, a refresh
     * resets it to 1 and each successful page adds one.
     */
    private int pageNum = 1;

    public Ding2Presenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getDing(ParamsBuilder builder) {
        CarryoutDetailView view = (CarryoutDetailView) builder.getView();
        // The only argument is the refresh flag. The first query argument is always 3 and is not
        // taken from the builder.
        boolean refresh = (boolean) builder.args[0];
        if (refresh) {
            pageNum = 1;
        }
        // The request runs on io. The second subscribeOn places doOnSubscribe, and so showLoading,
        // on the main thread.
        mModel.getOrderCarry(3, pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackDing(refresh, builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<OrderCarryoutBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<OrderCarryoutBean> response) {
                        // Fewer than 10 rows ends paging, so 7 rows calls showLoadMoreEnd. After
                        // a refresh, a full page of 10 leaves the footer untouched.
                        List<OrderCarryoutBean> user = response.getRows();
                        if (refresh) {
                            if (user.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showCarryouts(user);
                                if (user.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            view.appendCarryouts(user);
                            if (user.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // Only a successful page moves the cursor, so after an error the next
                        // load-more asks for the same page. For example, if page 3 fails, pageNum
                        // stays at 3.
                        pageNum++;
                    }
                });
    }

    /**
     * Registers the request with the base presenter and shows loading only for a refresh, which
     * matches the hideLoading in doFinally.
     */
    private void trackDing(boolean refresh, ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        if (refresh) {
            builder.getView().showLoading();
        }
    }

    /**
     * The arguments are the order code, then the list position that goes to removeOrder once
     * the refund request succeeds.
     */
    public void orderRefund(ParamsBuilder builder) {
        CarryoutDetailView view = (CarryoutDetailView) builder.getView();
        String orderCode = (String) builder.args[0];
        int position = (int) builder.args[1];
        // The row is removed only in onSuccess, so on an error it stays in the list and no message
        // is shown.
        mModel.orderRefund(orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackRefund)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        view.removeOrder(position);
                        view.showMessage("已经成功申请退款");
                    }
                });
    }

    private void trackRefund(Disposable d) throws Exception {
        addDispose(d);
    }
}
