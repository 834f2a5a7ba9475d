/*
 * Re-submits the refund request for one order and, on success, shows a hint and asks the
 * RefreshView to reload. The order id comes from builder.args[0] as a String. The request's
 * Disposable is registered through addDispose, and failures go to the RxErrorHandler through
 * BaseErrorHandleSubscriber.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.RefreshView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.schedulers.Schedulers;

public class RefundDetailPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;


    public RefundDetailPresenter(AppComponent _mActivity) {
        super(_mActivity.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = _mActivity.rxErrorHandler();
    }

    /**
     * Only registers the Disposable; no loading indicator is shown for this request.
     */
    private void trackRefund(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void resetRefund(final ParamsBuilder builder) {
        final RefreshView view = (RefreshView) builder.getView();
        // args[0] must be a String, or the cast throws before the request is made.
        final String id = (String) builder.args[0];
        //开始进行网络请求
        mModel.orderRefund(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackRefund(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        // The hint comes first, then refresh reloads the view so it shows the
                        // order's new refund state.
                        view.showHint("已经重新申请退款");
                        view.refresh();
                    }
                });
    }

}
