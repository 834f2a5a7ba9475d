/*
 * Loads the current user's profile into the view and replaces the avatar with a newly picked
 * photo. uploadPhoto chains two requests: it uploads the single file, then on io sends
 * editUserInfo with the avatar set to the returned file name. On success it updates the cached
 * account from App in place, rebinds the view and posts a sticky UserSession on EventBus.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.UserSession;
import com.pelleza.movies.contract.UserAccountView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.EditUserInfoParem;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditDataPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public EditDataPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userInfo(ParamsBuilder builder) {
        UserAccountView view = (UserAccountView) builder.getView();
        // userInfo takes no arguments from the builder, and the returned UserBean goes to
        // loadAccount.
        mModel.userInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackUserInfo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(UserBean user) {
                        view.loadAccount(user);
                    }
                });
    }

    private void trackUserInfo(Disposable d) throws Exception {
        addDispose(d);
    }

    public void uploadPhoto(ParamsBuilder builder) {
        UserAccountView view = (UserAccountView) builder.getView();
        // The only argument is a media path. It is wrapped in a one-element list because
        // uploadFiles takes a list.
        String mediaPath = (String) builder.args[0];
        List<String> fileList = new ArrayList<>();
        fileList.add(mediaPath);
        // editParam is shared by the flatMap and onSuccess: the flatMap writes the avatar file
        // name, and onSuccess reads it back for the cached account and the event.
        EditUserInfoParem editParam = new EditUserInfoParem();
        mModel.uploadFiles(fileList).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<?>>() {
                    // Runs on io after the upload returns. get(0) takes the first entry, matching
                    // the one file sent. An exception thrown here, such as from an empty list,
                    // becomes an error for the subscriber.
                    @Override
                    public Observable<BaseResponse> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                        // the uploaded file becomes the new avatar of the profile
                        editParam.setAvatar(listBaseResponse.getData().get(0).getFileName());
                        // editUserInfo runs only after the upload emits. If either request fails,
                        // onSuccess is skipped and the cached avatar stays as it was.
                        return mModel.editUserInfo(editParam);
                    }
                })
                .doOnSubscribe(this::trackUpload)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        view.showMessage("保存成功");
                        // The account held by App is changed in place instead of reloaded, so the
                        // view shows the new avatar without another userInfo call.
                        MAccount mAccount = App.getInstance().getAccount();
                        mAccount.getUserInfo().avatar = editParam.getAvatar();
                        view.bindAccount(mAccount);
                        UserSession session = new UserSession();
                        // postSticky keeps this UserSession in EventBus, so subscribers registered
                        // later still receive it. It carries user id 1 and the avatar file name in
                        // its token field.
                        session.setUserId(1);
                        session.setToken(editParam.getAvatar());
                        EventBus.getDefault().postSticky(session);
                    }
                });
    }

    private void trackUpload(Disposable d) throws Exception {
        addDispose(d);
    }
}
