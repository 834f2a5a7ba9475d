/*
 * Submits a review for an order and screening through the repository's comment call. On success it
 * broadcasts the new comment, with the caller's list position, over EventBus and then tells the
 * view. Arguments arrive by position in ParamsBuilder.args, and trackComment registers the
 * subscription with the base presenter.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.CommentItem;
import com.pelleza.movies.contract.EmptyView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.CommentParem;
import com.pelleza.movies.mvp.model.entity.CommentBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public CommentPresenter(AppComponent appComponent) {
        // The Retrofit service for ComRepository comes from the app component and becomes mModel
        // in the base class. The error handler is passed to the subscriber below, so failures are
        // reported there and not in onSuccess.
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void comment(ParamsBuilder builder) {
        EmptyView view = (EmptyView) builder.getView();
        // Arguments are position, content, order code and schedule id, in that order. A value of
        // another type, or a null in an int slot, throws on the cast or unboxing before any
        // request is sent.
        int position = (int) builder.args[0];
        String content = (String) builder.args[1];
        String orderCode = (String) builder.args[2];
        int scheduleId = (int) builder.args[3];
        CommentParem param = new CommentParem();
        param.setUserId(getUserId());
        param.setReviewContent(content);
        param.setOrderNumber(orderCode);
        param.setScheduleId(scheduleId);
        // The first subscribeOn runs the request on io. The second one only moves the
        // doOnSubscribe step above it onto the main thread, and observeOn delivers onSuccess there
        // so the view can be touched.
        mModel.comment(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackComment)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(CommentBean commentBean) {
                        // CommentItem pairs the caller's position with the server's CommentBean,
                        // so a receiver can tell which item was commented. It is posted before the
                        // view callbacks run.
                        EventBus.getDefault().post(new CommentItem(position, commentBean));
                        view.showMessage("发布评论成功");
                        view.onCommented();
                    }
                });
    }

    private void trackComment(Disposable d) throws Exception {
        // Hands the Disposable to the base presenter's addDispose, so this request is held with
        // the presenter's other subscriptions.
        addDispose(d);
    }
}
