/*
 * Backs an ApplyPersonView with three unpaged requests: the applicants for an order, the order's
 * detail, and choosing one applicant. Each call reads its inputs from ParamsBuilder.args, runs on
 * io, answers on the main thread and registers its subscription through its own bind method.
 * Failures go to the injected RxErrorHandler and leave the view untouched. A successful pick also
 * posts a SyncEvent on the default EventBus, so subscribers elsewhere can react. No loading
 * indicator is used and no state is kept between calls.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.ApplyPersonView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDingPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public OrderDingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The three bind methods only call addDispose. Each is a doOnSubscribe callback, hence throws
     * Exception.
     */
    private void bindApplyPersonDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindConfirmOrderDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindSelPickDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getApplyPerson(ParamsBuilder params) {
        ApplyPersonView view = (ApplyPersonView) params.getView();
        // args[0] is the order number as a String; a null or missing entry is passed on unchanged
        // to the model.
        String orderNumber = (String) params.args[0];
        mModel.getApplyPerson(orderNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindApplyPersonDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<ApplyPersonBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<ApplyPersonBean> bean) {
                        List<ApplyPersonBean> list = bean.getRows();
                        // The whole applicant list arrives in one response. If it is empty the
                        // view gets onApplySuccess, not an empty-state call; otherwise the rows go
                        // to showApplyPersons.
                        if (list.isEmpty()){
                            view.onApplySuccess();
                        }else {
                            view.showApplyPersons(list);
                        }
                    }
                });
    }

    public void getConfirmOrder(ParamsBuilder params) {
        ApplyPersonView view = (ApplyPersonView) params.getView();
        // Like getApplyPerson, it expects the order number as a String in args[0].
        String orderNumber = (String) params.args[0];
        mModel.getConfirmOrder(orderNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindConfirmOrderDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<OrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        view.showOrderDetail(bean);
                    }
                });
    }

    public void selPickPerson(ParamsBuilder params) {
        ApplyPersonView view = (ApplyPersonView) params.getView();
        String orderId = (String) params.args[0];
        // args must be [order id as String, chosen person id as Integer]. A null in the second
        // slot fails on unboxing before any request.
        int pickPersonId = (int) params.args[1];
        mModel.selPickPerson(orderId,pickPersonId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindSelPickDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    // Raw subscriber, so the body is ignored and only success counts.
                    @Override
                    public void onSuccess(Object bean) {
                        // The event is posted first, before the message and showEmpty, so
                        // registered subscribers hear of the selection at the same moment the view
                        // updates.
                        EventBus.getDefault().post(new SyncEvent());
                        view.showMessage("您已成功选择他了");
                        // After a successful pick the view switches to its empty state instead of
                        // reloading the applicant list.
                        view.showEmpty();
                    }
                });
    }
}
