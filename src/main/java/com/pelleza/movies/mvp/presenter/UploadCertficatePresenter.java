/*
 * Uploads proof images for an order in two chained requests. The files selected in the ChoiceView
 * go up first, then the file names the server returns are submitted with the order number as the
 * voucher list. Loading is shown when the chain is subscribed and hidden in doFinally.
 * onVoucherUploaded is called on the main thread only after both steps succeed.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ChoiceView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.UploadCertificateParem;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UploadCertficatePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public UploadCertficatePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Called through a lambda so it can reach the builder's view as well as register the
     * Disposable.
     */
    private void bindUploadDisposable(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    /**
     * 提交上传凭证
     */
    public void submitLoad(ParamsBuilder builder) {
        ChoiceView view = (ChoiceView) builder.getView();
        String orderNumber = (String) builder.args[0];
        // An empty image list stops with a toast before anything is uploaded.
        if (view.getImagePaths().isEmpty()) {
            view.showToast("图片不能为空");
            return;
        }
        mModel
                .uploadFiles(view.getImagePaths())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                        // File names keep the order of the upload response; for example, two
                        // returned beans give a vouchers list of their two file names. The result
                        // of the Observable returned here, not the upload's, is what reaches
                        // onSuccess.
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
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onVoucherUploaded();

                    }
                });
    }
}
