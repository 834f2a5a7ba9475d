package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.k.CommentItem;
import com.pelleza.movies.contract.EmptyView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.CommentParem;
import com.pelleza.movies.mvp.model.entity.CommentBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.c_2;

/**
 * Posts a review for one order and schedule as the current user.
 */
public class CommentPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public CommentPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        mErrorHandler = appComponent.e();
    }

    /**
     * builder.args must hold, in order, the list position (int), the review text, the order code
     * and the schedule id (int); a null int argument fails when unboxed.
     */
    public void comment(ParamsBuilder builder) {
        EmptyView view = (EmptyView) builder.getView();
        int position = (int) builder.args[0];
        String content = (String) builder.args[1];
        String orderCode = (String) builder.args[2];
        int scheduleId = (int) builder.args[3];
        CommentParem param = new CommentParem();
        param.setUserId(getUserId());
        param.setReviewContent(content);
        param.setOrderNumber(orderCode);
        param.setScheduleId(scheduleId);
        // doOnSubscribe sits between the two subscribeOn calls, so it runs on the scheduler of the
        // second one; the first one still governs where the request itself is subscribed.
        mModel.comment(param).subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::trackComment)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(CommentBean commentBean) {
                        // The list position travels with the returned comment inside CommentItem,
                        // and is passed on before the view is told.
                        c_2.c().k(new CommentItem(position, commentBean));
                        view.showMessage("发布评论成功");
                        view.showEmptyView();
                    }
                });
    }

    private void trackComment(b_2 d) throws Exception {
        addDispose(d);
    }
}
