/*
 * Drives the personal profile and certification screen. It loads work types and skills for
 * display, and it validates and then submits the certification form. Each request runs on an io
 * thread. Its Disposable is registered through addDispose so BasePresenter can dispose it, and
 * results are delivered on the main thread to the ResumeEditView cast from builder.getView().
 * Submission is a two-step chain: the photos are uploaded first, and the returned file names are
 * put into the PersonCertParem that personAdd sends. Errors reach the shared RxErrorHandler
 * through BaseErrorHandleSubscriber.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ResumeEditView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.PersonCertParem;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.PhoneFormatValidator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.schedulers.Schedulers;

public class PersonPresenter extends BasePresenter<ComRepository> {

    /**
     * Taken from the AppComponent and handed to every BaseErrorHandleSubscriber in this class, so
     * request failures are routed to it.
     */
    private RxErrorHandler mErrorHandler;

    public PersonPresenter(AppComponent _mActivity) {
        super(_mActivity.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = _mActivity.rxErrorHandler();
    }

    /**
     * Only registers the request with addDispose; no loading indicator is shown for the work type
     * list.
     */
    private void trackSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Same registration as trackSubscription, used by the skill request, which also shows no
     * loading indicator.
     */
    private void trackSkillRequest(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Used by submitCert: besides registering the Disposable, it shows the loading view, which the
     * chain's doFinally hides on completion, error or disposal.
     */
    private void trackLoading(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    /**
     * The subscribeOn(io) nearest the source decides where getWorkTypes runs, while the later
     * subscribeOn(mainThread) makes the doOnSubscribe callback run on the main thread.
     * builder.getView() must be a ResumeEditView, or the cast throws ClassCastException before any
     * request starts.
     */
    public void getWorkTypes(final ParamsBuilder builder) {
        //通过接口回调方法回调到view层进行内容的获取
        final ResumeEditView view = (ResumeEditView) builder.getView();
        //开始请求数据，请求数据成功之后去跟新界面上的数据
        mModel.getWorkTypes()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<WorkTypeBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<WorkTypeBean> listResponse) {
                        // Only the rows of the list response reach the view; the rest of the
                        // BaseListResponse is ignored.
                        view.showWorkTypes(listResponse.getRows());
                    }

                })
        ;

    }

    /**
     * Unlike getWorkTypes, the response here is a plain List, and it is passed straight to
     * showSkillTypes.
     */
    public void selSkill(final ParamsBuilder builder) {
        //通过接口回调方法回调到view层进行内容的获取
        final ResumeEditView view = (ResumeEditView) builder.getView();
        //开始请求数据，请求数据成功之后去跟新界面上的数据
        mModel.selSkill()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackSkillRequest(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<List<WorkTypeBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<WorkTypeBean> baseResponse) {
                        view.showSkillTypes(baseResponse);
                    }

                })
        ;

    }

    /**
     * Checks run in the order below, and the first failure returns, so nothing is uploaded or
     * sent.
     */
    public void submitCert(final ParamsBuilder builder) {
        final ResumeEditView view = (ResumeEditView) builder.getView();
        // Created before validation but filled only inside flatMap, after the upload returns; the
        // anonymous Function captures it, so it must stay effectively final.
        PersonCertParem cert = new PersonCertParem();

        if (TextUtils.isEmpty(view.getName())) {
            ArmsUtils.snackbarText("请输入姓名");
            return;
        }
        // ID number, phone and email formats are judged by PhoneFormatValidator; a failure shows a
        // snackbar rather than a view hint.
        if (!PhoneFormatValidator.isIdCardNumber(view.getIdNumber())) {
            ArmsUtils.snackbarText("身份证号不对");
            return;
        }
        if (!PhoneFormatValidator.isValidPhone(view.getPhone())) {
            ArmsUtils.snackbarText("手机号格式不正确");
            return;
        }
        if (!PhoneFormatValidator.isValidEmail(view.getEmail())) {
            ArmsUtils.snackbarText("邮箱格式不正确");
            return;
        }
        if (TextUtils.isEmpty(view.getEmergencyContact())) {
            ArmsUtils.snackbarText("请输入紧急联系人姓名");
            return;
        }
        // The placeholder "请选择" means no relation was picked; getRelation must not return
        // null here.
        if (view.getRelation().equals("请选择")) {
            ArmsUtils.snackbarText("请选择和紧急联系人的关系");
            return;
        }
        if (!PhoneFormatValidator.isValidPhone(view.getEmergencyPhone())) {
            ArmsUtils.snackbarText("紧急联系人的手机号格式不正确");
            return;
        }
        // isEmpty is called directly on the skills, experiences, work type names and photo lists,
        // so their getters must not return null.
        if (view.getSkills().isEmpty()) {
            ArmsUtils.snackbarText("请添加您的技能");
            return;
        }
        if (view.getExperiences().isEmpty()) {
            ArmsUtils.snackbarText("请添加工作经历");
            return;
        }
        if (view.getWorkTypeNames().isEmpty()) {
            ArmsUtils.snackbarText("请选择您会的工种");
            return;
        }
        // The same photo list that passes this check is passed to uploadFiles below.
        if (view.getPhotoPaths().isEmpty()) {
            ArmsUtils.snackbarText("请上传证件照片");
            return;
        }
        //开始进行网络请求
        mModel.uploadFiles(view.getPhotoPaths())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<?>>() {
                    // The certification request is built and sent only after the photo upload from
                    // getPhotoPaths emits its result.
                    @Override
                    public Observable<BaseResponse> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                        // The form fields are read from the view again when the upload result
                        // arrives, so values edited during the upload are what get sent.
                        cert.name = view.getName();
                        cert.gender = view.getGender();
                        cert.numberId = view.getIdNumber();
                        cert.phone = view.getPhone();
                        cert.email = view.getEmail();
                        cert.emergencyContact = view.getEmergencyContact();
                        cert.relation = view.getRelation();
                        cert.emergencyPhone = view.getEmergencyPhone();
                        cert.skills = view.getSkills();
                        cert.backgroundList = view.getExperiences();
                        cert.typeWorks = view.getWorkTypeNames();
                        cert.workClasses = view.getWorkClass();
                        // Each uploaded file yields one UpDataBean, and its file name becomes one
                        // entry; for example, two photos give a two-name list in the order of the
                        // response data.
                        List<UpDataBean> upDataBeans = listBaseResponse.getData();
                        List<String> list = new ArrayList<>();
                        for (UpDataBean upData : upDataBeans) {
                            list.add(upData.getFileName());
                        }
                        // Both certificate and identification photos are set to the same list
                        // instance.
                        cert.certificatePhotoss = list;
                        cert.identificationPhotos = list;

                        // The personAdd Observable replaces the upload result in the stream, so
                        // the subscriber below receives the personAdd response.
                        return mModel.personAdd(cert);
                    }
                })
                .doOnSubscribe(disposable -> trackLoading(builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showHint("个人信息提交成功");
                        view.submitResume();
                        // Changes the account held by App in place: userType is set to 1 after a
                        // successful submission, and the updated account is then passed to
                        // bindAccount.
                        MAccount account = App.getInstance().getAccount();
                        account.getUserInfo().userType = 1;
                        view.bindAccount(account);
                    }
                });
    }

}
