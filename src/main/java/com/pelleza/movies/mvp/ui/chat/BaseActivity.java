package com.pelleza.movies.mvp.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.jess.arms.utils.ArmsUtils;

import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;

import java.lang.annotation.Annotation;
import cn.com.superLei.aoparms.annotation.PrefsEvict;
import cn.com.superLei.aoparms.aspect.PrefsEvictAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every onCreate of a subclass registers the same static logout listener and applies the light
 * system bar styling.
 */
public class BaseActivity extends AppCompatActivity {

  private static JoinPoint.StaticPart joinPointFactory;
  private static Annotation logoutAnnotation;
  private static IMEventListener logoutListener;

  static {
    initJoinPoints();
    // 注册登录状态异常监听
    logoutListener = new IMEventListener() {
      @Override
      public void onForceOffline() {
        ArmsUtils.snackbarText(App.getInstance().getString(R.string.repeat_login_tip));
        BaseActivity.logout(App.getInstance());
      }
    };
  }

  /**
   * Built once when the class loads; every logout call reuses this join point factory.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
    joinPointFactory = factory
        .makeSJP("method-execution", factory.makeMethodSig("9", "logout", "com.pelleza.movies.mvp.ui.chat.BaseActivity", "android.content.Context", "context", "", "void"), 44);
  }

  // Woven logout: the call goes through the cache aspect, which runs redirectToLogin via LogoutClosure.
  // The method is looked up by its name "logout" below.
  @PrefsEvict(key = "user_info_cache")
  public static void logout(Context context) {
    try {
      // The this and target slots are null because logout is static. The context is the only
      // argument.
      JoinPoint joinPoint = Factory.makeJP(joinPointFactory, null, null, context);
      PrefsEvictAspect aspect = PrefsEvictAspect.aspectOf();
      // The closure state holds the context first and the join point second. LogoutClosure.run
      // reads them by those indexes.
      ProceedingJoinPoint proceedingJoinPoint = new LogoutClosure(new Object[]{context, joinPoint}).linkClosureAndJoinPoint(65536);
      Annotation annotation = logoutAnnotation;
      // The annotation is found by reflection on the first call and then cached. Renaming logout
      // makes getDeclaredMethod throw NoSuchMethodException.
      if (annotation == null) {
        annotation = BaseActivity.class
            .getDeclaredMethod("logout", Context.class).getAnnotation(PrefsEvict.class);
        logoutAnnotation = annotation;
      }
      aspect.doPrefsEvictMethod(proceedingJoinPoint, (PrefsEvict) annotation);
    } catch (Throwable throwable) {
      // Checked throwables, including those from the reflective lookup or the aspect, leave logout
      // unwrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * Reached only through LogoutClosure.run once the aspect proceeds; the join point is not used
   * here.
   */
  static final void redirectToLogin(Context context, JoinPoint joinPoint) {
    Intent intent = new Intent(context, LoginAcitivity.class);
    // NEW_TASK lets the intent start from the application context that the logout listener passes.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("logout", true);
    ArmsUtils.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Status and navigation bar colours need API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

      getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
      getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));

      // OR-ed onto the current visibility so that bits already set stay set.
      int flag = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      flag = flag | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    // Runs for every created subclass, always with the same static listener instance.
    TUIKit.addIMEventListener(logoutListener);

  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
