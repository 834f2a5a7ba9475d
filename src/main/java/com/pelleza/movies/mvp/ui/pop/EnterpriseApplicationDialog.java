/*
 * A centered two-button tips popup whose cancel and confirm buttons both just close it. A tap
 * reaches onViewClicked, which builds a JoinPoint and a closure over onViewClickedBody and passes
 * them, with the cached SingleClick annotation, to SingleClickAspect. The dialog is dismissed only
 * if the aspect proceeds into that closure. Static join-point data is prepared at class load, and
 * setConfirmText needs the views bound first.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleza.movies.R;
import com.pelleza.movies.utils.ButterKnifeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import razerdp.basepopup.BasePopupWindow;
import cn.com.superLei.aoparms.annotation.SingleClick;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import razerdp.util.animation.AnimationApi;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class EnterpriseApplicationDialog extends BasePopupWindow {
    /**
     * Built once by initStaticParts and shared by every click's JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    // Cached click-throttling annotation of onViewClicked
    private static Annotation singleClickAnnotation;

    static {
        initStaticParts();
    }

    public EnterpriseApplicationDialog(Context context) {
        super(context);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("EnterpriseApplicationDialog.java", EnterpriseApplicationDialog.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelleza.movies.mvp.ui.pop.EnterpriseApplicationDialog",
                        "android.view.View", "view", "", "void"), 37);
    }

    @Override
    public View onCreateContentView() {
        // dialog_tips_popup must contain tv_cancel and tv_confirm, which the ViewBinding requires.
        return createPopupById(R.layout.dialog_tips_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationApi animation = AnimationHelper.asAnimation();
        ScaleConfig config = ScaleConfig.CENTER;
        // The interpolator is written onto the shared ScaleConfig.CENTER, the same object the
        // dismiss animation reconfigures.
        config.interpolator(new OvershootInterpolator(1.5f));
        animation.withScale((ScaleConfig) config);
        return ((AnimationHelper.AnimationBuilder) animation).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationApi animation = AnimationHelper.asAnimation();
        ScaleConfig config = ScaleConfig.CENTER;
        config.interpolator(new OvershootInterpolator(-5.5f));
        animation.withScale((ScaleConfig) config);
        return ((AnimationHelper.AnimationBuilder) animation).toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Until binding has run, tvCancel and tvConfirm are null and setConfirmText throws
        // NullPointerException.
        ButterKnifeUtil.bind(this, contentView);
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Null or empty text hides the confirm button, leaving cancel as the only button.
     */
    public EnterpriseApplicationDialog setConfirmText(CharSequence confirm) {
        tvConfirm.setText(confirm);
        tvConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        return this;
    }

    // Body of onViewClicked, run by the click-throttling advice
    static final void onViewClickedBody(EnterpriseApplicationDialog dialog, View view, JoinPoint joinPoint) {
        // Both buttons end here the same way; the view and join point go unused.
        dialog.dismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    @SingleClick(ids = {R.id.tv_cancel, R.id.tv_confirm}, value = 2000L)
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Slot order follows onViewClickedBody's parameters, with the join point last, where
            // linkClosureAndJoinPoint reads it.
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new EnterpriseApplicationDialogViewClickedInvocation(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Caches the annotation on the first click; the checked exception from
            // getDeclaredMethod is rethrown unwrapped below.
            if (annotation == null) {
                annotation = EnterpriseApplicationDialog.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // From the annotation's two ids and its 2000L value, the aspect decides whether to
            // proceed into the closure and dismiss.
            aspect.doSingleClickMethod(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast; with T inferred as RuntimeException, the original throwable passes
        // through unchanged.
        throw (T) thrown;
    }
}
