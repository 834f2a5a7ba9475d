/*
 * Changes the user's nickname. An empty name is rejected with a snackbar; otherwise an
 * EditUserInfoParem carrying only the nickname is sent through editUserInfo. On success a
 * UserSession is posted on the default EventBus for its subscribers, then a toast is shown and
 * onNameSaved is called.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.UserSession;
import com.pelleza.movies.contract.CountdownView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.EditUserInfoParem;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class UserNamePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public UserNamePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }
    public void saveName(ParamsBuilder paramsBuilder) {
        CountdownView view= (CountdownView) paramsBuilder.getView();
        String name= (String) paramsBuilder.args[0];
        // Unlike the success path, this check reports through ArmsUtils.snackbarText rather than
        // the view's toast.
        if (TextUtils.isEmpty(name)){
            ArmsUtils.snackbarText("请输入修改后的名字");
            return;
        }
        EditUserInfoParem parem = new EditUserInfoParem();
        parem.setNickName(name);
        // The request runs on io with its Disposable registered via addDispose, and onSuccess runs
        // on the main thread.
        mModel
                .editUserInfo(parem)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        // The posted session carries the user id 2 and the new name as its
                        // account. It is posted before the view callbacks run.
                        UserSession session = new UserSession();
                        session.setUserId(2);
                        session.setAccount(name);
                        EventBus.getDefault().post(session);
                        view.showToast("修改成功");
                        view.onNameSaved();

                    }
                });
    }
}
