/*
 * Shows a splash screen that loads a remote image, counts down from five and then opens the main
 * screen, with a skip button to leave early. initData waits one second, asks the presenter for
 * splash data, whose result arrives in showSplash, and starts the countdown. If the storage and
 * audio permissions are all granted, it also logs in to instant messaging with the saved user
 * signature. The countdown's disposable is shared with the skip path and onDestroy, so stopping it
 * keeps the delayed finish from running. startMain and onViewClicked build join points and pass
 * them, with their annotations, to the intercept and single-click aspects.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.SplashView;
import com.pelleza.movies.mvp.model.entity.SplashBean;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.SplashPresenter;
import com.pelleza.movies.utils.image.ImageConfigImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.InterceptAspect;
import cn.com.superLei.aoparms.annotation.Intercept;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.annotation.SingleClick;
import androidx.core.content.ContextCompat;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    /**
     * Static join point descriptions, built once per class, identify onViewClicked and startMain
     * to the aspects.
     */
    private static final JoinPoint.StaticPart onViewClickedJoinPoint = new Factory("SplashActivity.java", SplashActivity.class).makeSJP("method-execution",
            new Factory("SplashActivity.java", SplashActivity.class).makeMethodSig("1", "onViewClicked", "com.pelleza.movies.mvp.ui.activity.SplashActivity", "android.view.View", "v", "", "void"), 0);

    private static final JoinPoint.StaticPart startMainJoinPoint = new Factory("SplashActivity.java", SplashActivity.class).makeSJP("method-execution",
            new Factory("SplashActivity.java", SplashActivity.class).makeMethodSig("1", "startMain", "com.pelleza.movies.mvp.ui.activity.SplashActivity", "", "", "", "void"), 0);

    /**
     * Rethrows any Throwable, checked or not, without wrapping it, so callers can throw it from
     * methods that declare no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.skip)
    TextView mSkip;
    /**
     * Set in the countdown's onSubscribe; stays null until the countdown starts.
     */
    Disposable disposable;
    private ImageLoader imageLoader;


    /**
     * All three must be granted for the messaging login to run; the countdown starts either way.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    private void checkPermissionsAndStart() {
        // Below Android M hasPermission always returns true, so this branch is always taken there.
        if (hasAllPermissions(permissions)) {
            startCountdown();
            loginImIfLoggedIn();
        } else {
            startCountdown();
        }
    }

    /**
     * 已有用户信息时登录即时通讯
     */
    private void loginImIfLoggedIn() {
        // Both the account and its user info must exist, or no login is tried. The signature
        // passed to TUIKit is the one saved in shared preferences under "userSig", not
        // userBean.userSig; the log only records whether each of them is non-null.
        if (App.getInstance().getAccount() != null && App.getInstance().getAccount().getUserInfo() != null) {
            UserBean userBean = App.getInstance().getAccount().getUserInfo();
            String userSig = DataHelper.getStringSF(this, "userSig");
            Timber.tag("imlog")
                    .i(" id  " + userBean.id + "     用户   " + (userBean.userSig != null) + "  DataHelper保存的 " + (userSig != null));
            TUIKit.login(userBean.id + "", userSig, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // A failed login is only logged, and the splash flow goes on regardless.
                    Timber.tag("imlog").i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                }

                @Override
                public void onSuccess(Object data) {
                    Timber.tag("imlog").i("通讯 登录成功  " + data);
                }
            });
        }

    }


    @Intercept("login_intercept")
    public void startMain() {
        JoinPoint joinPoint = Factory.makeJP(startMainJoinPoint, this, this);
        try {
            // The annotation is read by reflection on every call and handed to InterceptAspect
            // with the join point; a NoSuchMethodException, or anything the aspect throws, leaves
            // through sneakyThrow unchanged.
            InterceptAspect.aspectOf().doInterceptMethod(new SplashTask(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), SplashActivity.class.getDeclaredMethod("startMain").getAnnotation(Intercept.class));
        } catch (Throwable throwable) {
            throw SplashActivity.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Static entry point that takes the activity as an explicit argument, so callers outside an
     * instance can reach the private navigateToMain.
     */
    static final void navigateToMain(SplashActivity target, JoinPoint joinPoint) {
        target.navigateToMain();
    }

    private void navigateToMain() {
        ArmsUtils.startActivity(MainActivity.class);
    }

    @OnClick(R.id.skip)
    @SingleClick(ids = R.id.skip, value = 2000L)
    public void onViewClicked(View v) {
        // Follows the same pattern as startMain, with the clicked view added to the join point
        // arguments and the SingleClick annotation (skip id, 2000L) passed to SingleClickAspect.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, v);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new SplashClick(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648), SplashActivity.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw SplashActivity.<RuntimeException>sneakyThrow(throwable);
        }
    }

    static final void skipAndFinish(SplashActivity target, View v, JoinPoint joinPoint) {
        target.skipAndFinish(v);
    }

    private void skipAndFinish(View v) {
        // Disposing the countdown stops onComplete from firing, which would otherwise call finish
        // and startMain a second time. If the countdown has already completed, its pending task
        // sees isFinishing and returns.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        finish();
        startMain();
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Kept hidden until startCountdown shows it, so no skip is offered during the first
        // second.
        mSkip.setVisibility(View.GONE);
        // Runs on the main thread after one second; the isFinishing check drops the work if the
        // activity is already closing.
        ivSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                presenter.getSpalsh(ParamsBuilder.build(SplashActivity.this));
                checkPermissionsAndStart();
            }
        }, 1000);

    }

    @Override
    public void showSplash(SplashBean splashBean) {
        ImageConfigImpl.Builder imageRequestBuilder = ImageConfigImpl.builder();
        // The placeholder drawable shows while the image at pictureAddress loads.
        imageRequestBuilder.placeholder(R.drawable.playstore);
        imageRequestBuilder.url(splashBean.pictureAddress);
        imageRequestBuilder.imageView(ivSplash);
        imageLoader.loadImage(this,
                imageRequestBuilder.build());
        ivSplash.setVisibility(View.VISIBLE);
    }

    private void startCountdown() {
        mSkip.setVisibility(View.VISIBLE);
        // Emits 0 to 4 once a second, starting at once. The map turns these into 5, 4, 3, 2, 1, so
        // the label counts from 5 down to 1 over about four seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5)
                .map(aLong -> 5 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mSkip.setText("跳过 " + aLong + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The stream completes after its fifth item. The final label stays for
                        // splashPeriod, one more second, before the screen closes and startMain
                        // runs, which gives about six seconds from initData.
                        mSkip.setText(getString(R.string.skip));
                        long splashPeriod = 1000;
                        mSkip.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                finish();
                                startMain();
                            }
                        }, splashPeriod);
                    }
                });
    }

    private boolean hasPermission(String permission) {
        // Runtime permission checks apply only from Android M on; on earlier versions true is
        // returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (ContextCompat.checkSelfPermission(this, permission) ==
                                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Stops at the first missing permission; an empty array yields true.
     */
    private boolean hasAllPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from updating a destroyed view and keeps onComplete from
        // scheduling a finish.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public SplashPresenter createPresenter() {
        // The presenter is given the app component taken from this activity's context.
        return new SplashPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }
}
