/*
 * Loads one user's résumé by id and splits it across the view. The skill names are joined into a
 * single string, and the background list is passed through as is. The request runs on an io
 * thread, its Disposable goes to addDispose, and results arrive on the main thread.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ExperienceView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ResumeBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 简历
 */
public class ResumePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ResumePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getResume(ParamsBuilder paramsBuilder){
        ExperienceView view= (ExperienceView) paramsBuilder.getView();
        // args[0] must be an Integer user id; it is unboxed into an int here.
        int userId= (Integer) paramsBuilder.args[0];
        mModel
                .getResume(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<ResumeBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ResumeBean data) {
                        List<String> skill = data.getSkill();
                        // Each skill is followed by "、", so ["Java", "SQL"] builds "Java、SQL、" (9
                        // chars). Taking the first 8 chars drops the trailing separator, giving
                        // "Java、SQL". An empty list leaves the buffer empty and shows "".
                        StringBuffer stringBuffer=new StringBuffer();
                        for (String s : skill) {
                            stringBuffer.append(s);
                            stringBuffer.append("、");
                        }
                        // 去掉末尾的分隔符
                        view.showSkills(stringBuffer.length() > 0 ? stringBuffer.substring(0,stringBuffer.toString().length()-1) : "");
                        view.showExperiences(data.getBackgroundList());

                    }
                });
    }
}
