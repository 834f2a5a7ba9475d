/*
 * A centered confirm popup with title, content text and cancel and confirm buttons. Callers chain
 * the setters only after the content view is bound, because the setters write into the @BindView
 * fields. A tap on either button reaches onViewClicked, which hands a closure over
 * onViewClickedBody and the method's SingleClick annotation to SingleClickAspect; when the body
 * runs it calls the caller's clickListener and then dismisses. Join-point data is built once at
 * class load, and the annotation is looked up on the first click and cached.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

public class ConfimDialogFragment extends BasePopupWindow {
    /**
     * Describes the execution of onViewClicked; built once when the class loads and reused for
     * every JoinPoint made in onViewClicked.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    // Cached click-throttling annotation of onViewClicked
    private static Annotation singleClickAnnotation;

    static {
        // Runs before any instance exists, so onViewClickedStaticPart is set by the time a click
        // can arrive.
        initStaticParts();
    }

    public ConfimDialogFragment(Context context) {
        super(context);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ConfimDialogFragment.java", ConfimDialogFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment",
                        "android.view.View", "view", "", "void"), 44);
    }

    @Override
    public View onCreateContentView() {
        // dialog_confim_popup must hold every id the ViewBinding requires, or binding throws.
        return createPopupById(R.layout.dialog_confim_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationApi animation = AnimationHelper.asAnimation();
        ScaleConfig config = ScaleConfig.CENTER;
        // The interpolator is written onto the shared ScaleConfig.CENTER object itself, the same
        // object onCreateDismissAnimation reconfigures just before building its own animation.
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
        // Until this binding runs, tvTitle and the other view fields are null and every setter
        // below throws NullPointerException.
        ButterKnifeUtil.bind(this, contentView);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public ConfimDialogFragment setContentText(CharSequence content) {
        tvContent.setText(content);
        // 高亮与点击事件
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * Unlike the button setters, setTitle always makes the title visible, even for empty text.
     */
    public ConfimDialogFragment setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfimDialogFragment setCancelText(CharSequence cancel) {
        tvCancel.setText(cancel);
        // Null or empty text hides the button with GONE; for example setCancelText("") leaves only
        // the confirm button.
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfimDialogFragment setConfirmText(CharSequence confirm) {
        tvConfirm.setText(confirm);
        tvConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Shared by both buttons; the listener receives the tapped view and can branch on its id. If
     * it is left null, a tap just dismisses.
     */
    public View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Body of onViewClicked, run by the click-throttling advice
    static final void onViewClickedBody(ConfimDialogFragment fragment, View view, JoinPoint joinPoint) {
        // The listener runs before dismiss; if it throws, dismiss is skipped.
        View.OnClickListener listener = fragment.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
        fragment.dismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    @SingleClick(ids = {R.id.tv_cancel, R.id.tv_confirm}, value = 2000L)
    public void onViewClicked(View view) {
        // The listener and dismiss run only through the closure handed to aspect.doSingleClickMethod.
        try {
            // A fresh JoinPoint per click records this dialog as both this and target, with the
            // view as its sole argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Slot order matches onViewClickedBody's parameters: dialog, view, join point; the
            // join point sits last, where linkClosureAndJoinPoint takes it from.
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new ConfimDialogFragmentViewClickedInvocation(args).linkClosureAndJoinPoint(69648);
            // The first click fetches @SingleClick by reflection and stores it in the static
            // cache; later clicks skip the lookup.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = ConfimDialogFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect receives the annotation with both button ids and its 2000L value, and it
            // decides whether the closure runs.
            aspect.doSingleClickMethod(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any throwable, including the checked NoSuchMethodException from the lookup, leaves
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException at the call site, the cast is unchecked and the
        // original throwable is thrown as is.
        throw (T) thrown;
    }
}
