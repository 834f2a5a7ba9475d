/*
 * Loads the service list page by page, checks contract state, and requests an online user for
 * chat, reporting each result to a ServiceListView. allQuanTity reads a refresh flag from args[0].
 * A refresh resets pageNum to 1 and shows loading, and every successful load advances pageNum. A
 * page with fewer than 10 items is treated as the last one. Each request registers its Disposable
 * with addDispose and reports errors through the RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ServiceListView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.schedulers.Schedulers;

public class PopularPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * Page counter: it starts at 1, is reset to 1 on refresh, and is incremented after each
     * successful load, whether that load was a refresh or an append.
     */
    private int pageNum = 1;

    public PopularPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loading is shown only for a refresh, so loading more items does not cover the existing list.
     */
    private void trackAllQuantity(boolean isRefresh, ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        if (isRefresh) {
            builder.getView().showLoading();
        }
    }

    private void trackContract(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void trackOnLine(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    /**
     * builder.args[0] must be a Boolean: true replaces the list, false appends to it.
     */
    public void allQuanTity(final ParamsBuilder builder) {
        final ServiceListView view = (ServiceListView) builder.getView();
        final boolean isRefresh = (boolean) builder.args[0];
        if (isRefresh) {
            pageNum = 1;
        }
        //开始进行网络请求
        mModel.allQuanTity()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackAllQuantity(isRefresh, builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Mirrors trackAllQuantity, so loading is hidden only when it was shown.
                    if(isRefresh) {
                        builder.getView().hideLoading();
                    }
                })
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<ServiceDetailBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(BaseListResponse<ServiceDetailBean> listResponse) {
                        List<ServiceDetailBean> info = listResponse.getRows();
                        // On refresh, an empty page shows the empty state; otherwise the list is
                        // replaced. For example, 7 rows give showServices plus showLoadMoreEnd,
                        // while 10 rows give only showServices.
                        if (isRefresh) {
                            if (info.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showServices(info);
                                if (info.size() < 10) {
                                    view.showLoadMoreEnd();
                                }
                            }
                        } else {
                            // On append, 10 rows mean more may follow (showLoadMoreComplete); 3 or
                            // 0 rows end loading more.
                            view.appendServices(info);
                            if (info.size() < 10) {
                                view.showLoadMoreEnd();
                            } else {
                                view.showLoadMoreComplete();
                            }
                        }
                        // Advances even after an empty page; a failed request skips onSuccess, so
                        // the counter stays put.
                        pageNum++;
                    }
                });
    }

    /**
     * args[0] is an int and args[1] a String; both are passed unchanged to showMessage together
     * with the contract state from the server.
     */
    public void isContract(final ParamsBuilder builder) {
        final ServiceListView view = (ServiceListView) builder.getView();
        final int contract = (int) builder.args[0];
        final String hintString = (String) builder.args[1];
        //开始进行网络请求
        mModel.isContract()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackContract(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String contractState) {
                        view.showMessage(contractState, contract, hintString);
                    }
                });
    }


    /**
     * The loading view stays up from subscription until doFinally, and on success the ChatBean
     * goes to showChat.
     */
    public void onLineUser(final ParamsBuilder builder) {
        //通过接口回调方法回调到view层进行内容的获取
        final ServiceListView view = (ServiceListView) builder.getView();
        //开始请求数据，请求数据成功之后去跟新界面上的数据
        mModel.onLineUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackOnLine(builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber<ChatBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ChatBean chatBean) {
                        view.showChat(chatBean);
                    }

                })
        ;

    }
}
