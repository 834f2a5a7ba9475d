package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.k.UserSession;
import com.pelleza.movies.contract.CountdownView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.EditUserInfoParem;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 修改昵称
 */
public class UserNamePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public UserNamePresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }
    private void bindLoadingDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }
    public void saveName(ParamsBuilder paramsBuilder) {
        CountdownView view= (CountdownView) paramsBuilder.getView();
        String name= (String) paramsBuilder.args[0];
        // An empty or null name stops here without any request.
        if (TextUtils.isEmpty(name)){
            c.h.a.d.a_2.i("请输入修改后的名字");
            return;
        }
        EditUserInfoParem parem = new EditUserInfoParem();
        parem.setNickName(name);
        mModel
                .editUserInfo(parem)
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        // The UserSession handed to the org.greenrobot.eventbus call below carries
                        // the new name as account and a fixed userId of 2, not one taken from the
                        // request.
                        UserSession session = new UserSession();
                        session.setUserId(2);
                        session.setAccount(name);
                        org.greenrobot.eventbus.c_2.c().k(session);
                        view.showToast("修改成功");
                        view.startTimer();

                    }
                });
    }
}
