package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ExperienceView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ResumeBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 简历
 */
public class ResumePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ResumePresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

    private void bindLoadingDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    public void getResume(ParamsBuilder paramsBuilder){
        ExperienceView view= (ExperienceView) paramsBuilder.getView();
        // args[0] must be a non-null Integer, since it is unboxed to int here.
        int userId= (Integer) paramsBuilder.args[0];
        mModel
                .getResume(userId)
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<ResumeBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ResumeBean data) {
                        List<String> skill = data.getSkill();
                        StringBuffer stringBuffer=new StringBuffer();
                        // Joins skills with 、 and then drops the trailing one: ["A","B"] gives
                        // "A、B、", then "A、B". An empty list gives an empty string.
                        for (String s : skill) {
                            stringBuffer.append(s);
                            stringBuffer.append("、");
                        }
                        // 去掉末尾的分隔符
                        view.removeExperience(stringBuffer.length() > 0 ? stringBuffer.substring(0,stringBuffer.toString().length()-1) : "");
                        view.showExperiences(data.getBackgroundList());

                    }
                });
    }
}
