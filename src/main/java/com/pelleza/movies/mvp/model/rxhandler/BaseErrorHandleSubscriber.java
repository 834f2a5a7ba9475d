/*
 * Base RxJava subscriber for responses wrapped in BaseResponse that routes each response by its
 * string code. Codes 200 and 9009 pass the payload to the subclass's onSuccess, 6002 calls
 * clearAccount, and 1009 shows the message and reopens the login screen. Any other code becomes a
 * ServerException given to the RxErrorHandler's handler factory, and stream errors reach that
 * factory too after their stack trace is printed.
 */
package com.pelleza.movies.mvp.model.rxhandler;

import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;

import com.jess.arms.utils.ArmsUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import cn.com.superLei.aoparms.annotation.Intercept;
import cn.com.superLei.aoparms.annotation.PrefsEvict;

public abstract class BaseErrorHandleSubscriber<T> extends ErrorHandleSubscriber<BaseResponse<T>> {

    private ErrorHandlerFactory mRxErrorHandler;

    public BaseErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        // The factory is kept so that server codes from onNext are reported through the same
        // handler as stream errors.
        this.mRxErrorHandler = rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        mRxErrorHandler.handleError(t);
    }

    public void serviceException(String code, String msg) {
        // Guard so that a 200 code never raises an error, even when this method is called
        // directly.
        if (!code.equals("200")) {
            ServerException serverException = new ServerException();
            serverException.setCode(code);
            serverException.setMessage(msg);
            mRxErrorHandler.handleError(serverException);
        }
    }

    public abstract void onSuccess(T bean);

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // getCode() must not return null, since equals is called on it.
        if (tBaseResponse.getCode().equals("200")||tBaseResponse.getCode().equals("9009")) {
            onSuccess(tBaseResponse.getData());
        } else if(tBaseResponse.getCode().equals("6002")) {
            clearAccount();
        } else if (tBaseResponse.getCode().equals("1009")){
            ArmsUtils.snackbarText(tBaseResponse.getMsg());
            // Closes all activities before login opens, so the user cannot go back into earlier
            // screens.
            ArmsUtils.killAll();
            ArmsUtils.startActivity(LoginAcitivity.class);
        } else {
            serviceException(tBaseResponse.getCode(), tBaseResponse.getMsg());
        }
    }

    /**
     * 清空用户缓存，由切面注解完成
     */
    @Intercept("login_intercept")
    @PrefsEvict(allEntries = false, key = "user_info_cache")
    public void clearAccount(){
    }

}
