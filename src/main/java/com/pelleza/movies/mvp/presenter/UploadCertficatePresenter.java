package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ChoiceView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.UploadCertificateParem;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.a0.n;
import e.a.q;
import e.a.y.b_2;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UploadCertficatePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public UploadCertficatePresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

    private void bindUploadDisposable(ParamsBuilder builder, b_2 disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    /**
     * 提交上传凭证
     */
    public void submitLoad(ParamsBuilder builder) {
        ChoiceView view = (ChoiceView) builder.getView();
        String orderNumber = (String) builder.args[0];
        // Empty options return with a toast before any upload starts.
        if (view.getOptions().isEmpty()) {
            view.showToast("图片不能为空");
            return;
        }
        // Two requests run in sequence: the files upload first, then their returned file names, in
        // response order, become the vouchers sent to uploadCertificate with the order number.
        mModel
                .uploadFiles(view.getOptions())
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.f0.a_2.b())
                .flatMap(new n<BaseResponse<List<UpDataBean>>, q<?>>() {
                    @Override
                    public q<?> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                        UploadCertificateParem parem = new UploadCertificateParem();
                        parem.orderNumber = orderNumber;
                        List<String> v = new ArrayList<>();
                        for (UpDataBean bean : listBaseResponse.getData()) {
                            v.add(bean.getFileName());
                        }
                        parem.vouchers = v;
                        return mModel.uploadCertificate(parem);
                    }
                })
                .doOnSubscribe(disposable -> bindUploadDisposable(builder, disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        view.submitChoice();

                    }
                });
    }
}
