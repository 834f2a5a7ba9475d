/*
 * Loads a user's completed data by id and hands the CompletedBean to the CompletedView unchanged.
 * The request runs on an io thread and registers its Disposable through addDispose in a
 * doOnSubscribe hook, which the outer subscribeOn places on the main thread. Results arrive on the
 * main thread.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CompletedView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoMainPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public UserInfoMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getCompleted(ParamsBuilder paramsBuilder) {
        CompletedView view = (CompletedView) paramsBuilder.getView();
        // args[0] must be an Integer; any other type fails the cast here, before a request is
        // made.
        int userId = (Integer) paramsBuilder.args[0];
        mModel
                .getCompleted(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<CompletedBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(CompletedBean data) {
                        // Errors never reach this method; BaseErrorHandleSubscriber takes them
                        // with the shared RxErrorHandler.
                        view.showCompleted(data);

                    }
                });
    }
}
