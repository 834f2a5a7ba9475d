/*
 * Shows the paged detail rows for one order code and runs three one-shot operations on that order:
 * two operating lookups and completing the order. getDingDetail keeps its page in pageNum. A
 * refresh resets it to 1 and shows loading, and each successful page advances it. completeOrder
 * posts a SyncEvent on success and clears the shown details. Each call hands its subscription to
 * the base presenter and reports back on the main thread.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.OperatingView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.DindDetailBean;
import com.pelleza.movies.mvp.model.entity.OperatingBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DingDetailPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Page to request next from getDingDetail. A refresh sets it to 1, and it goes up by one after
     * every successful page; for example, a refresh loads page 1 and leaves 2.
     */
    private int pageNum;

    public DingDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getDingDetail(ParamsBuilder builder) {
        OperatingView view = (OperatingView) builder.getView();
        boolean refresh = (boolean) builder.args[0];
        // Arguments are the refresh flag and the order code, in that order. The flag is unboxed,
        // so a null there throws.
        String orderCode = (String) builder.args[1];
        if (refresh) {
            pageNum = 1;
        }
        // The request runs on io. The later subscribeOn moves doOnSubscribe to the main thread so
        // showLoading can touch the view.
        mModel.getDingDetail(orderCode, pageNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackDingDetail(refresh, builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<DindDetailBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<DindDetailBean> response) {
                        // Fewer than 10 rows marks the last page. For example, 4 appended rows
                        // call showLoadMoreEnd, 10 call showLoadMoreComplete, and a refresh that
                        // returns 10 rows calls neither.
                        List<DindDetailBean> user = response.getRows();
                        if (refresh) {
                            if (user.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showDetails(user);
                                if (user.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            view.appendDetails(user);
                            if (user.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // The cursor moves only after a success, so a failed load-more asks for
                        // the same page next time.
                        pageNum++;
                    }
                });
    }

    private void trackDingDetail(boolean refresh, ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        if (refresh) {
            builder.getView().showLoading();
        }
    }

    /**
     * Both operating lookups send only the order code. enterpriseOperating results go to
     * showOperating, and personageOperating results go to showOperatingDetail.
     */
    public void enterpriseOperating(ParamsBuilder builder) {
        OperatingView view = (OperatingView) builder.getView();
        String orderCode = (String) builder.args[0];
        mModel.enterpriseOperating(orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackEnterprise)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<OperatingBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(OperatingBean bean) {
                        view.showOperating(bean);
                    }
                });
    }

    private void trackEnterprise(Disposable d) throws Exception {
        addDispose(d);
    }

    public void personageOperating(ParamsBuilder builder) {
        OperatingView view = (OperatingView) builder.getView();
        String orderCode = (String) builder.args[0];
        mModel.personageOperating(orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackPersonage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<OperatingBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(OperatingBean bean) {
                        view.showOperatingDetail(bean);
                    }
                });
    }

    private void trackPersonage(Disposable d) throws Exception {
        addDispose(d);
    }

    public void completeOrder(ParamsBuilder builder) {
        OperatingView view = (OperatingView) builder.getView();
        String orderCode = (String) builder.args[0];
        mModel.completeOrder(orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackCompleteOrder)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        // SyncEvent is built with no arguments, so receivers only learn that an
                        // order was completed. It is posted before the view is told.
                        EventBus.getDefault().post(new SyncEvent());
                        view.showMessage("订单完成了");
                        // clearDetails runs only on success, so on an error the rows stay shown.
                        view.clearDetails();
                    }
                });
    }

    private void trackCompleteOrder(Disposable d) throws Exception {
        addDispose(d);
    }
}
