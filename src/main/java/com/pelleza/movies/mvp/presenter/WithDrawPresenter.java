/*
 * Submits a withdrawal request built from the form on a WithdrawResultView and shows the returned
 * result. withDraw checks that bank and card number are filled in. It then copies them, with the
 * amount and the type from args[0], into a WithDrawParem and sends it through ComRepository on the
 * IO scheduler. Loading is shown when the request is subscribed and hidden when it ends, whether
 * it succeeds or fails.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WithdrawResultView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.WithDrawParem;
import com.pelleza.movies.mvp.model.entity.WithDrawResultBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithDrawPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public WithDrawPresenter(AppComponent component) {
        super(component.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * args[0] must be an Integer for the withdrawal type; bank, card number and amount are read
     * from the view.
     */
    public void withDraw(ParamsBuilder builder) {
        final WithdrawResultView view = (WithdrawResultView) builder.getView();
        // Read before validation, so a missing or non-Integer args[0] throws even when the form is
        // incomplete.
        int type = (int) builder.args[0];
        // The bank is checked before the card number, so with both empty only the bank prompt
        // appears. Either failure shows a snackbar and returns before any request, so no loading
        // is shown.
        if (TextUtils.isEmpty(view.getBank())) {
            ArmsUtils.snackbarText("请输入到账银行");
            return;
        }
        if (TextUtils.isEmpty(view.getBankNo())) {
            ArmsUtils.snackbarText("请输入银行卡号");
            return;
        }
        WithDrawParem paramsBuilder = new WithDrawParem();
        paramsBuilder.creditNumbers = view.getBankNo();
        paramsBuilder.bank = view.getBank();
        paramsBuilder.money = view.getAmount();
        paramsBuilder.type = type;
        // Showing loading in doOnSubscribe and hiding it in doFinally brackets the whole request
        // on the main thread.
        mModel.withDraw(paramsBuilder)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDisposeAndShowLoading(builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber<WithDrawResultBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(WithDrawResultBean withDrawResultBean) {
                        view.showWithdrawResult(withDrawResultBean);
                    }
                });
    }

    private void addDisposeAndShowLoading(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }
}
