/*
 * Pages through an application list, filtered by an int type, for an ApplicationListView.
 * getApplication reads a pull flag and the type, resets pageNum to 1 on pull, fetches that page
 * and then replaces or appends the rows, moving pageNum forward after each successful response.
 * Loading is shown and hidden only for pull calls.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ApplicationListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ApplicationPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * Next page to fetch. It stays 0 until the first pull and does not change when a request
     * fails.
     */
    private int pageNum;

    public ApplicationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Registers the Disposable, and shows loading only for a pull, which pairs with the guarded
     * hideLoading in doFinally.
     */
    private void trackLoadingDisposable(boolean pull, ParamsBuilder paramsBuilder, Disposable d) throws Exception {
        addDispose(d);
        if (pull) {
            paramsBuilder.getView().showLoading();
        }
    }

    public void getApplication(ParamsBuilder paramsBuilder) {
        final ApplicationListView mView = (ApplicationListView) paramsBuilder.getView();
        // args are the pull flag then an int type, unboxed by cast, so null or another type throws
        // here.
        boolean pull = (boolean) paramsBuilder.args[0];
        int type = (int) paramsBuilder.args[1];
        if (pull) {
            pageNum = 1;
        }
        // The type is not stored, so a load-more call must pass the type its last pull used, or
        // pages from different lists get mixed.
        mModel.getApplication(type, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackLoadingDisposable(pull, paramsBuilder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pull) {
                        paramsBuilder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<ApplicationBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<ApplicationBean> ListDataResponse) {
                        List<ApplicationBean> mList = ListDataResponse.getRows();
                        if (pull) {
                            if (mList.isEmpty()) {
                                mView.showEmpty();
                            } else {
                                mView.showApplications(mList);
                                // Fewer than 10 rows means no further page. For example, a pull of
                                // 6 rows shows them and ends loading more, while 10 rows leaves it
                                // open.
                                if (mList.size() < 10) {
                                    mView.showLoadMoreEnd();
                                }
                            }
                        } else {
                            mView.appendApplications(mList);
                            if (mList.size() < 10) {
                                mView.showLoadMoreEnd();
                            } else {
                                mView.showLoadMoreComplete();
                            }
                        }
                        // Incremented even after an empty pull, which leaves pageNum at 2.
                        pageNum++;
                    }
                });
    }
}
