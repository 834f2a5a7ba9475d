/*
 * Drives order placement. It loads work types for a class type, requests an online user for chat,
 * and validates and submits an order. submitPlaceOrder uploads the sample images first, then
 * builds a PlaceOrderParem from the view fields and the returned file names and sends it with
 * savePlaceOrder. Every request registers its Disposable through addDispose. onLineUser and
 * submitPlaceOrder show loading when subscribed and hide it in doFinally; getWorkTypes shows none.
 * Results reach the PlaceOrderView on the main thread.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.PlaceOrderView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.PlaceOrderParem;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.schedulers.Schedulers;

public class PlaceOrderPresenter extends BasePresenter<ComRepository> {

    /**
     * Passed to each BaseErrorHandleSubscriber here, so failed requests, including exceptions
     * thrown while building the order, are routed to it.
     */
    private RxErrorHandler mErrorHandler;

    public PlaceOrderPresenter(AppComponent _mActivity) {
        super(_mActivity.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = _mActivity.rxErrorHandler();
    }

    /**
     * Only registers the Disposable; the work type request shows no loading indicator.
     */
    private void trackWorkTypes(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Shows loading when subscribed; onLineUser's doFinally hides it whether the request succeeds,
     * fails or is disposed.
     */
    private void trackOnLineUser(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    /**
     * Shows loading for the whole upload-then-save chain; submitPlaceOrder's doFinally hides it
     * once that chain ends.
     */
    private void trackPlaceOrder(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    public void getWorkTypes(final ParamsBuilder builder) {
        //通过接口回调方法回调到view层进行内容的获取
        final PlaceOrderView view = (PlaceOrderView) builder.getView();
        // builder.args[0] must hold an Integer class type; the cast unboxes it, so a null or
        // non-Integer argument throws before any request is made.
        final int classType = (int) builder.args[0];
        //开始请求数据，请求数据成功之后去跟新界面上的数据
        mModel.getWorkTypes(classType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackWorkTypes(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<List<WorkTypeBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<WorkTypeBean> listResponse) {
                        view.showWorkTypes(listResponse);
                    }

                })
        ;

    }

    /**
     * The loading view stays up from subscription until doFinally, and on success the ChatBean
     * goes to showChat.
     */
    public void onLineUser(final ParamsBuilder builder) {
        //通过接口回调方法回调到view层进行内容的获取
        final PlaceOrderView view = (PlaceOrderView) builder.getView();
        //开始请求数据，请求数据成功之后去跟新界面上的数据
        mModel.onLineUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackOnLineUser(builder, disposable))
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

    /**
     * The first empty field stops with its hint.
     */
    public void submitPlaceOrder(final ParamsBuilder builder) {
        // Failed checks report through view.showHint instead of a snackbar.
        final PlaceOrderView view = (PlaceOrderView) builder.getView();
        // Only the work id list is checked for null; getSamplePaths must not return null.
        if (view.getWorkIds() == null || view.getWorkIds().isEmpty()) {
            view.showHint("工种不能为空");
            return;
        } else if (TextUtils.isEmpty(view.getWorkPeriod())) {
            view.showHint("工期不能为空");
            return;
        } else if (TextUtils.isEmpty(view.getPriceBudget())) {
            view.showHint("预算不能为空");
            return;
        } else if (TextUtils.isEmpty(view.getFrameNumber())) {
            view.showHint("帧数不能为空");
            return;
        } else if (TextUtils.isEmpty(view.getTheLens())) {
            view.showHint("镜头号不能为空");
            return;
        } else if (TextUtils.isEmpty(view.getMakeDescription())) {
            view.showHint("注意事项不能为空");
            return;
        } else if (view.getSamplePaths().isEmpty()) {
            view.showHint("图片不能为空");
            return;
        }
        //开始进行网络请求
        mModel.uploadFiles(view.getSamplePaths())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<UpDataBean>>, ObservableSource<BaseResponse<PlaceOrderParem>>>() {
                    @Override
                    public ObservableSource<BaseResponse<PlaceOrderParem>> apply(BaseResponse<List<UpDataBean>> listBaseResponse) throws Exception {
                        PlaceOrderParem orderParem = new PlaceOrderParem();
                        // getSendWay, getServeId, getStyleRequirements and
                        // getSpecialRequirements are not validated and may be empty.
                        orderParem.setSendWay(view.getSendWay());
                        orderParem.setTimeProject(view.getWorkPeriod());
                        orderParem.setMakeDescription(view.getMakeDescription());
                        // Only emptiness of the budget was checked; new BigDecimal("1500.50")
                        // keeps the exact decimal, while text that is not a plain number throws
                        // NumberFormatException here, which ends the chain through the error
                        // handler instead of a hint.
                        orderParem.setBudget(new BigDecimal(view.getPriceBudget()));
                        orderParem.setStyleRequirements(view.getStyleRequirements());
                        orderParem.setSpecialRequirements(view.getSpecialRequirements());
                        orderParem.setWorkIds(view.getWorkIds());
                        orderParem.setServeId(view.getServeId());
                        orderParem.setFrameNumber(view.getFrameNumber()); //帧数
                        orderParem.setTheLens(view.getTheLens());
                        // The upload response's file names, in the order returned, become the
                        // forSamples list; three uploaded images give three names.
                        List<UpDataBean> upDataBeans = listBaseResponse.getData();
                        List<String> list = new ArrayList<>();
                        for (UpDataBean upData : upDataBeans) {
                            list.add(upData.getFileName());
                        }
                        orderParem.setForSamples(list);
                        // The savePlaceOrder Observable replaces the upload result, so the
                        // subscriber receives its PlaceOrderParem data.
                        return mModel.savePlaceOrder(orderParem);
                    }
                })
                .doOnSubscribe(disposable -> trackPlaceOrder(builder, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber<PlaceOrderParem>(mErrorHandler) {
                    @Override
                    public void onSuccess(PlaceOrderParem data) {
                        // The order returned by the server, not the locally built orderParem, is
                        // passed to submitOrder.
                        view.submitOrder(data);
                    }
                });
    }

}
