/*
 * Checks the enterprise certification form on a ProfileView, uploads the licence images, and then
 * submits the certification. The certification is built from the form fields and the file names
 * the upload returns. After a successful submission it sets the cached account's userType to 2 and
 * binds the account to the view again. The upload and the submit run as one chain with a single
 * subscription. The loading indicator shows when that chain is subscribed and hides in doFinally,
 * which runs on completion, on error and on disposal alike.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ProfileView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.EnterpriseCertParem;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.PhoneFormatValidator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.utils.ArmsUtils;

public class EnterprisePresenter extends BasePresenter<ComRepository> {
    /**
     * Comes from the AppComponent and is handed to the subscriber, so a failed upload or submit is
     * reported there and never reaches onSuccess.
     */
    private RxErrorHandler mErrorHandler;

    public EnterprisePresenter(AppComponent appComponent) {
        // Builds the ComRepository Retrofit service through the AppComponent's repository manager
        // and passes it to the base presenter.
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Called from doOnSubscribe, which sits above subscribeOn(mainThread), so it runs on the main
     * thread. It first hands the subscription to addDispose so the base presenter can dispose it,
     * and only then shows the indicator.
     */
    private void showLoading(ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        builder.getView().showLoading();
    }

    /**
     * The checks run in form order and stop at the first failure, so each tap shows only one
     * prompt and sends nothing.
     */
    public void submitCert(ParamsBuilder builder) {
        // The builder's view must implement ProfileView, or this cast throws before any check
        // runs.
        final ProfileView profile = (ProfileView) builder.getView();

        if (TextUtils.isEmpty(profile.getEnterpriseName())) {
            ArmsUtils.snackbarText("请输入企业名字");
            return;
        }

        if (TextUtils.isEmpty(profile.getCreditCode())) {
            ArmsUtils.snackbarText("请输入信用代码");
            return;
        }

        if (TextUtils.isEmpty(profile.getBusinessLocation())) {
            ArmsUtils.snackbarText("请输入企业所在地");
            return;
        }

        if (TextUtils.isEmpty(profile.getContactName())) {
            ArmsUtils.snackbarText("请输入联系人姓名");
            return;
        }

        // Phone and email go through the format validator rather than an emptiness check, so a
        // non-empty but malformed value gets the same prompt as a blank one.
        if (!PhoneFormatValidator.isValidPhone(profile.getContactPhone())) {
            ArmsUtils.snackbarText("请输入联系人电话");
            return;
        }

        if (!PhoneFormatValidator.isValidEmail(profile.getContactEmail())) {
            ArmsUtils.snackbarText("请输入联系人邮箱");
            return;
        }

        // getLicensePaths must not return null, because isEmpty is called on it directly.
        if (profile.getLicensePaths().isEmpty()) {
            ArmsUtils.snackbarText("请上传营业执照");
            return;
        }

        // Upload the licence images first, then submit the certification with their file names.
        mModel.uploadFiles(profile.getLicensePaths())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<?>>() {
                    @Override
                    public Observable<BaseResponse> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                        // The form fields are read again here, when the upload response arrives,
                        // rather than at validation time, so the values sent are whatever the view
                        // holds at that moment.
                        EnterpriseCertParem enterpriseCertParem = new EnterpriseCertParem();
                        enterpriseCertParem.enterpriseName = profile.getEnterpriseName();
                        enterpriseCertParem.creditCode = profile.getCreditCode();
                        enterpriseCertParem.businessLocation = profile.getBusinessLocation();
                        enterpriseCertParem.linkman = profile.getContactName();
                        enterpriseCertParem.phone = profile.getContactPhone();
                        enterpriseCertParem.emaill = profile.getContactEmail();
                        // Each uploaded item adds one file name, kept in response order; for
                        // example, two items give a two-name businessLicenses list. If getData
                        // returned null, the loop would throw, and RxJava would route that throw
                        // to the error handler instead of sending the certification.
                        List<UpDataBean> upDataBeans = listBaseResponse.getData();
                        List<String> link = new ArrayList<>();
                        for (UpDataBean upData : upDataBeans) {
                            link.add(upData.getFileName());
                        }
                        enterpriseCertParem.businessLicenses = link;
                        // The observable returned here replaces the upload response downstream, so
                        // onSuccess receives the certification response, not the upload result.
                        return mModel.enterpriseAdd(enterpriseCertParem);
                    }
                })
                .doOnSubscribe(d -> showLoading(builder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object result) {
                        profile.showToast("企业信息提交成功");
                        profile.saveProfile();
                        MAccount user = App.getInstance().getAccount();
                        // userType is changed in place on the account object that App returns, and
                        // that same object is then passed to bindAccount.
                        user.getUserInfo().userType = 2;
                        profile.bindAccount(user);
                    }
                });
    }
}
