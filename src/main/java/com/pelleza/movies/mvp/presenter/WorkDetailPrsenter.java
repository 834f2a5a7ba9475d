/*
 * Drives a work detail screen. getWorkDetail loads one work item by id, certicat checks the user's
 * certification status, and applyOrder submits an application for the work. certicat maps the
 * returned status string to one of three view prompts, and only status "2" goes on to call
 * applyOrder with the same builder. Every request runs on the IO scheduler, reports on the main
 * thread and registers its subscription through addDispose; none shows a loading indicator.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WorkDetailView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkDetailPrsenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public WorkDetailPrsenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The status request itself takes no id; builder.args is read only if the status turns out to
     * be "2".
     */
    public void certicat(ParamsBuilder builder) {
        final WorkDetailView view = (WorkDetailView) builder.getView();
        mModel.certicat()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackCertificateSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String s) {
                        // A status other than the four listed, such as "5", falls through every
                        // branch, and the view gets no call.
                        if (s.equals("0")) {
                            view.showCertificationNeeded();
                        } else if (s.equals("1")) {
                            view.showMarginTooLow();
                        } else if (s.equals("3")) {
                            view.showCertificationInReview();
                        } else if (s.equals("2")) {
                            // Passes this same builder on, so callers of certicat must put the
                            // work id String at args[0] for applyOrder.
                            applyOrder(builder);
                        }
                    }
                });
    }


    /**
     * Registers the status-check subscription with addDispose at subscribe time.
     */
    private void trackCertificateSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getWorkDetail(ParamsBuilder builder) {
        final WorkDetailView view = (WorkDetailView) builder.getView();
        // args[0] must be a String id; any other type throws ClassCastException at this cast.
        String id = (String) builder.args[0];
        // Each call issues its own request, so two calls with different ids both deliver to
        // showWorkDetail, in the order their responses arrive.
        mModel.getWorkDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackWorkDetailSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<WorkDetailBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(WorkDetailBean workDetailBean) {
                        view.showWorkDetail(workDetailBean);
                    }
                });
    }

    private void trackWorkDetailSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Called directly or from certicat on status "2"; on success the view shows that the work was
     * applied for.
     */
    public void applyOrder(ParamsBuilder builder) {
        final WorkDetailView view = (WorkDetailView) builder.getView();
        // Same args[0] contract as getWorkDetail: a String work id, otherwise a
        // ClassCastException.
        String id = (String) builder.args[0];
        mModel.applyOrder(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackApplyOrderSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        view.showApplied();
                    }
                });
    }

    /**
     * Registers the application subscription with addDispose; when reached through certicat, this
     * adds a second subscription alongside the status one.
     */
    private void trackApplyOrderSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }


}
