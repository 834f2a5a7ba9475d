/*
 * Application entry point that sets up the app-wide SDKs, a login gate, the chat UI kit, a
 * floating service button and the nine-grid image loader. attachBaseContext stores the singleton
 * first, so getInstance, getAccount and the interceptor below can reach it from onCreate onward.
 * Login state is whatever account is cached under "user_info_cache", and null means logged out.
 * Tapping the floating button asks ComRepository for an online user and opens ServiceActivity as a
 * chat with that user.
 */
package com.pelleza.movies;

import android.content.Context;
import android.content.Intent;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;

import com.mob.MobSDK;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.jess.arms.base.BaseApplication;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.mvp.ui.activity.ApplicationActivity;
import com.pelleza.movies.mvp.ui.activity.Ding2Activity;
import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkDingActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkOrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderConfirmActivity;
import com.pelleza.movies.mvp.ui.activity.OrderOverdueActivity;
import com.pelleza.movies.mvp.ui.activity.OrderWaitPayActivity;
import com.pelleza.movies.mvp.ui.activity.PopularActivity;
import com.pelleza.movies.mvp.ui.activity.ReFundDetailActivity;
import com.pelleza.movies.mvp.ui.activity.RefundActivity;
import com.pelleza.movies.mvp.ui.activity.ServiceDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WalletActivity;
import com.pelleza.movies.mvp.ui.activity.WorkDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WorkOrderActivity;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;
import com.yhao.floatwindow.FloatWindow;
import androidx.multidex.MultiDex;
import cn.com.superLei.aoparms.AopArms;
import cn.com.superLei.aoparms.callback.Interceptor;
import cn.com.superLei.aoparms.common.utils.ArmsPreference;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.utils.image.GlideNineGridImageLoader;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class App extends BaseApplication {

    public static App instance;
    public static App getInstance() {
        return instance;
    }
    public IWXAPI wxApi;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AopArms.init(this);
        MultiDex.install(this);
        // Assigned during attachBaseContext, before onCreate, so code that runs later in startup
        // can already call getInstance.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true, null);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        AopArms.setInterceptor(new Interceptor() {

            /**
             * @return 是否拦截
             */
            @Override
            public boolean intercept(String key, String methodName) throws Throwable {
                Timber.tag("dev").i("intercept methodName: >>>>> " + methodName + "  key " + key);
                // Returning true stops the intercepted call after the redirect. Both keys send a
                // user with no cached account to LoginAcitivity, and any other key, or a check
                // that passes, falls through to false.
                if ("login_intercept".equals(key)) {
                    //拦截自定义的 key
                    if (getAccount() == null) {
                        ArmsUtils.startActivity(LoginAcitivity.class);
                        return true;
                    }
                } else if ("login_intercept2".equals(key)) {
                    //拦截自定义的 key
                    if (getAccount() == null) {
                        ArmsUtils.startActivity(LoginAcitivity.class);
                        return true;
                    }
                    // Only login_intercept2 also demands a chosen identity: a logged-in user whose
                    // userType is 0 goes to IdentitySelActivity instead of running the method.
                    // getAccount rereads the cache here.
                    if (getAccount().getUserInfo().userType == 0) {
                        ArmsUtils.startActivity(IdentitySelActivity.class);
                        return true;
                    }
                }
                return false;
            }
        });

        TUIKitConfigs config = TUIKit.getConfigs();
        config.setSdkConfig(new V2TIMSDKConfig());
        config.setCustomFaceConfig(new CustomFaceConfig());
        config.setGeneralConfig(new GeneralConfig());
        // Initializes the chat kit with the fixed numeric id and the config filled in just above,
        // which holds default SDK, face and general settings.
        TUIKit.init(this, 1400508318, config);

        ImageView quickView = new ImageView(this);
        quickView.setImageResource(R.drawable.ic_service);
        FloatWindow.B floatWindow = FloatWindow.with(this);
        floatWindow.setView(quickView);
        // In each size and position call the first argument picks the screen dimension the ratio
        // applies to, 0 for width and 1 for height. On a 1080 by 1920 screen the icon is 216 by
        // 216 px, at x 864 and y 1344.
        floatWindow.setWidth(0, 0.2f);
        floatWindow.setHeight(0, 0.2f);
        floatWindow.setX(0, 0.8f);
        floatWindow.setY(1, 0.7f);
        floatWindow.setMoveType(3, 100, -100);
        // Moves animate over 500 ms with a bounce at the end.
        floatWindow.setMoveStyle(500, new BounceInterpolator());
        // With true, the window shows only while one of the listed activities is in front.
        floatWindow.setFilter(true, MainActivity.class, ServiceDetailActivity.class, WorkDetailActivity.class, WalletActivity.class, OrderOverdueActivity.class, OrderWaitPayActivity.class, PopularActivity.class, WorkOrderActivity.class, WorkOrderActivity.class, MyWorkOrderCarryoutActivity.class, OrderCarryoutActivity.class, OrderConfirmActivity.class, MyWorkDingActivity.class, Ding2Activity.class, ReFundDetailActivity.class, RefundActivity.class,ApplicationActivity.class);
        // Hidden when the app is not in front. build must come after every setter, since it
        // creates the window from them.
        floatWindow.setDesktopShow(false);
        floatWindow.build();
        quickView.setOnClickListener(v -> loadServiceChat());

        NineGridViewGroup.setImageLoader(new GlideNineGridImageLoader());
    }

    /**
     * Fetches the online user on an io thread and handles the result on the main thread. On
     * success it builds a ChatInfo of type 1 with the user's id as text and nickName as the chat
     * name, and passes it as the chatInfo extra.
     */
    private void loadServiceChat() {
        ArmsUtils.obtainAppComponentFromContext(instance).repositoryManager().obtainRetrofitService(ComRepository.class)
                .onLineUser()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<ChatBean>(ArmsUtils.obtainAppComponentFromContext(instance).rxErrorHandler()) {
                    @Override
                    public void onSuccess(ChatBean bean) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(bean.id + "");
                        chatInfo.setChatName(bean.nickName);
                        Intent intent = new Intent(App.getInstance(), ServiceActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // Needed because the start comes from the application context, which has
                        // no task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ArmsUtils.startActivity(intent);
                    }
                });
    }


    /**
     * Reads the cached account on every call, with null as the default, so a missing cache entry
     * counts as logged out. isLoggedIn relies on the same null check.
     */
    public MAccount getAccount() {
        return ArmsPreference.get(instance, "user_info_cache", null);
    }

    public boolean isLoggedIn() {
        return getAccount()!=null;
    }

}
