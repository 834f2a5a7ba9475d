/*
 * Submits two forms of order comment read from a TagListView. releaseComment1 takes three ratings,
 * and releaseComment2 takes two. Each method checks its fields in order and stops at the first
 * empty one with a toast, sending nothing. When the view has no image paths, the parameter object
 * is sent directly. Otherwise the images are uploaded first, and the file names they return are
 * set as pictureAddressList before the comment request runs in the same chain. A successful
 * submission posts a SyncEvent on the default EventBus, shows a toast and calls onEvaluated. The
 * loading indicator shows on subscribe and hides in doFinally.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.TagListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.Evaluation1Parem;
import com.pelleza.movies.mvp.model.api.parameter.Evaluation2Parem;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class EvaluationPresenter extends BasePresenter<ComRepository> {
    /**
     * Passed to every subscriber so that failed uploads or comment requests are reported there
     * rather than in onSuccess.
     */
    private RxErrorHandler mErrorHandler;

    public EvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Used by the no-image path of releaseComment1. It hands the subscription to addDispose and
     * shows the indicator, and it runs on the main thread because it sits above
     * subscribeOn(mainThread).
     */
    private void showLoadingForComment1(ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        builder.getView().showLoading();
    }

    /**
     * builder.args holds five Strings in this order: order satisfaction, clerk rating,
     * customer-service rating, comment text and order number. The order number is not checked and
     * is sent as given.
     */
    public void releaseComment1(ParamsBuilder builder) {
        TagListView tagView = (TagListView) builder.getView();
        String satisfaction= (String) builder.args[0];
        String accept = (String) builder.args[1];
        String service = (String) builder.args[2];
        String plain = (String) builder.args[3];
        String orderId = (String) builder.args[4];

        if (TextUtils.isEmpty(satisfaction)) {
            tagView.showToast("请评价订单满意度");
            return;
        }

        if (TextUtils.isEmpty(accept)) {
            tagView.showToast("请评价接单员满意度");
            return;
        }

        if (TextUtils.isEmpty(service)) {
            tagView.showToast("请评价客服满意度");
            return;
        }

        if (TextUtils.isEmpty(plain)) {
            tagView.showToast("请输入您的评论");
            return;
        }

        // The branch depends only on whether the view holds image paths. For example, with two
        // paths the images are uploaded first, and then evaluation1 is sent with the names the
        // upload returns.
        if (tagView.getImagePaths().isEmpty()) {
            Evaluation1Parem evaluation1Parem = new Evaluation1Parem();
            evaluation1Parem.orderSatisfaction = satisfaction;
            evaluation1Parem.clerkOrdering = accept;
            evaluation1Parem.customerService = service;
            evaluation1Parem.content = plain;
            evaluation1Parem.orderNumber = orderId;
            // A single request with no pictureAddressList set; onSuccess receives the evaluation1
            // response.
            mModel.evaluation1(evaluation1Parem)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(d -> showLoadingForComment1(builder, d))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> builder.getView().hideLoading())
                    .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onSuccess(Object result) {
                            // The SyncEvent is posted before the toast and the onEvaluated
                            // callback, so any subscribers on the default bus hear of the new
                            // comment first.
                            EventBus.getDefault().post(new SyncEvent());
                            tagView.showToast("评论成功");
                            tagView.onEvaluated();
                        }
                    });
        } else {
            // Upload the pictures first, then submit the comment with their file names.
            final Evaluation1Parem evaluation1Parem = new Evaluation1Parem();
            mModel.uploadFiles(tagView.getImagePaths())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<?>>() {
                        @Override
                        public Observable<BaseResponse> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                            // The captured arguments are copied only after the upload succeeds, so
                            // a failed upload leaves this object unsent and unfilled.
                            evaluation1Parem.orderSatisfaction = satisfaction;
                            evaluation1Parem.clerkOrdering = accept;
                            evaluation1Parem.customerService = service;
                            evaluation1Parem.content = plain;
                            evaluation1Parem.orderNumber = orderId;

                            // One name is added per uploaded item, in response order. An empty
                            // data list sends an empty picture list, and a null one throws inside
                            // apply, which RxJava routes to the error handler.
                            List<UpDataBean> upDataBeans = listBaseResponse.getData();
                            List<String> link = new ArrayList<>();
                            for (UpDataBean upData : upDataBeans) {
                                link.add(upData.getFileName());
                            }
                            evaluation1Parem.pictureAddressList = link;
                            // Returning this observable makes the comment response, not the upload
                            // result, the item that reaches onSuccess.
                            return mModel.evaluation1(evaluation1Parem);
                        }
                    })
                    .doOnSubscribe(d -> showLoadingForComment1Files(builder, d))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> builder.getView().hideLoading())
                    .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onSuccess(Object result) {
                            EventBus.getDefault().post(new SyncEvent());
                            tagView.showToast("评论成功");
                            tagView.onEvaluated();
                        }
                    });
        }
    }
    /**
     * The same as the no-image helper, but attached to the upload chain, so one indicator covers
     * both the upload and the comment request.
     */
    private void showLoadingForComment1Files(ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        builder.getView().showLoading();
    }

    /**
     * Used by the no-image path of releaseComment2; it registers the subscription and then shows
     * the indicator.
     */
    private void showLoadingForComment2(ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        builder.getView().showLoading();
    }

    /**
     * builder.args holds four Strings in this order: enterprise rating, platform rating, comment
     * text and order number. The order number is passed through without a check.
     */
    public void releaseComment2(ParamsBuilder builder) {
        TagListView tagView = (TagListView) builder.getView();
        String satisfaction= (String) builder.args[0];
        String accept = (String) builder.args[1];
        String plain = (String) builder.args[2];
        String orderId = (String) builder.args[3];

        if (TextUtils.isEmpty(satisfaction)) {
            tagView.showToast("请评价企业满意度");
            return;
        }

        if (TextUtils.isEmpty(accept)) {
            tagView.showToast("请评价平台满意度");
            return;
        }

        if (TextUtils.isEmpty(plain)) {
            tagView.showToast("请输入您的评论");
            return;
        }

        // With no image paths, the Evaluation2Parem is sent as it is, without pictureAddressList.
        if (tagView.getImagePaths().isEmpty()) {
            Evaluation2Parem evaluation1Parem = new Evaluation2Parem();
            evaluation1Parem.enterprise = satisfaction;
            evaluation1Parem.platform = accept;
            evaluation1Parem.content = plain;
            evaluation1Parem.orderNumber = orderId;
            mModel.evaluation2(evaluation1Parem)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(d -> showLoadingForComment2(builder, d))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> builder.getView().hideLoading())
                    .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onSuccess(Object result) {
                            EventBus.getDefault().post(new SyncEvent());
                            tagView.showToast("评论成功");
                            tagView.onEvaluated();
                        }
                    });
        } else {
            // Filled in inside apply once the upload answers, in the same way as the
            // releaseComment1 upload path.
            final Evaluation2Parem evaluation2Parem = new Evaluation2Parem();
            mModel.uploadFiles(tagView.getImagePaths())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<?>>() {
                        @Override
                        public Observable<BaseResponse> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {

                            evaluation2Parem.enterprise = satisfaction;
                            evaluation2Parem.platform = accept;
                            evaluation2Parem.content = plain;
                            evaluation2Parem.orderNumber = orderId;

                            // Collects the returned file names in response order, one per uploaded
                            // item.
                            List<UpDataBean> upDataBeans = listBaseResponse.getData();
                            List<String> link = new ArrayList<>();
                            for (UpDataBean upData : upDataBeans) {
                                link.add(upData.getFileName());
                            }
                            evaluation2Parem.pictureAddressList = link;
                            // The evaluation2 response replaces the upload response downstream.
                            return mModel.evaluation2(evaluation2Parem);
                        }
                    })
                    .doOnSubscribe(d -> showLoadingForComment2Files(builder, d))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> builder.getView().hideLoading())
                    .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onSuccess(Object result) {
                            EventBus.getDefault().post(new SyncEvent());
                            tagView.showToast("评论成功");
                            tagView.onEvaluated();
                        }
                    });
        }
    }
    /**
     * Covers the combined upload-and-comment chain of releaseComment2 with one indicator.
     */
    private void showLoadingForComment2Files(ParamsBuilder builder, Disposable d) throws Exception {
        addDispose(d);
        builder.getView().showLoading();
    }
}
