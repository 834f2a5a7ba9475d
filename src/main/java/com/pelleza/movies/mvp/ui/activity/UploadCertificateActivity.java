/*
 * Shows an order's number, creation time, service name and budget, lets the user pick
 * payment-voucher images, and submits them through the presenter. initData reads the order passed
 * by start, builds the image grid through initViews, and fills the labels. Picking runs
 * openPictureSelector, which asks for storage permission and then opens the gallery;
 * PictureResultListener rebuilds imagePaths and the adapter from the same result, and a
 * preview-delete broadcast trims both. The submit click passes through SingleClickAspect before
 * onSubmitClickAdvice calls the presenter, which reads the paths back through getImagePaths. A
 * successful upload shows a dialog and posts ClearEvent, which payResult answers by finishing.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.ClearEvent;
import com.pelleza.movies.contract.ChoiceView;
import com.pelleza.movies.module.ui.adapter.image.ImageSelectAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.UploadCertficatePresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;
import com.pelleza.movies.utils.picture.CacheResourcesCallback;
import com.pelleza.movies.utils.picture.GlideImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.text.TextPaint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

/**
 * <pre>
 *     desc   : 上传打款凭证
 * </pre>
 */
public class UploadCertificateActivity extends BaseActivity<UploadCertficatePresenter> implements ChoiceView {

    /**
     * Rethrows any Throwable unchecked: the cast to the type parameter is erased, so nothing is
     * checked at run time and callers such as onClick need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of the execution of onClick(View), built once for the class; each click
     * pairs it with the current target and view to make the join point.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("UploadCertificateActivity.java", UploadCertificateActivity.class).makeSJP("method-execution",
            new Factory("UploadCertificateActivity.java", UploadCertificateActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.UploadCertificateActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.iv_upload_img)
    RecyclerView ivUploadImg;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_price_budget)
    TextView tvPriceBudget;

    /**
     * Colours the budget digits; it holds this activity to read the colour resource.
     */
    private ClickableSpan agreementSpan = new AgreementSpan(this);


    /**
     * File paths returned by getImagePaths; only PictureResultListener.onResult fills it, and it
     * rebuilds the list from scratch each time.
     */
    private List<String> imagePaths;
    /**
     * Created in initViews and attached to the grid in initData; picker results replace its
     * images, and preview deletions remove single items.
     */
    private ImageSelectAdapter imageAdapter;
    /**
     * Read from the intent extra in initData; start must have put it under the same key.
     */
    private OrderCarryoutBean carryoutBean;
    LoadProgressDialog loadProgressDialog;

    /**
     * Stores the order under the "carryoutBean" key, which initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, OrderCarryoutBean carryoutBean) {
        Intent intent = new Intent(context, UploadCertificateActivity.class);
        intent.putExtra("carryoutBean", carryoutBean);
        ArmsUtils.startActivity(intent);
    }


    /**
     * Must run before initData sets the adapter, because it creates imageAdapter. The grid has
     * four columns with 10 dp gaps, the adapter accepts at most 9 images, and its add cell opens
     * the picker.
     */
    private void initViews() {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imageAdapter = new ImageSelectAdapter(this, new ImageSelectAdapter.AdapterAddListener() {
            @Override
            public void onAddClick() {
                openPictureSelector();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        ivUploadImg.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 10.0F), false));
        ArmsUtils.configRecyclerView(ivUploadImg, gridLayoutManager);
        imageAdapter.setSelectMax(9);

        //注册一个删除预览图片的广播
        BroadcastManager.getInstance(this).
                registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");

    }

    /**
     * The deleted image leaves the adapter and imagePaths.
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        // Reads the index from the "position" extra; an empty action, another action or missing
        // extras change nothing. getInt gives 0 when the key is absent, so such a broadcast
        // removes the first image.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    imageAdapter.removeItem(position);
                    imageAdapter.notifyItemRemoved(position);
                    // imagePaths can be shorter than the adapter's list, because onResult skips
                    // media with no usable path. For example, three picked images, one of them
                    // without any path, give three adapter items but two paths, so position 2
                    // removes nothing from imagePaths.
                    if (position < imagePaths.size()) {
                        imagePaths.remove(position);
                    }
                }
            }
        }
    };


    @OnClick(R.id.tv_submit)
    @SingleClick(ids = R.id.tv_submit, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new UploadCertificateClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), UploadCertificateActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the target, view and join point; it ignores the join point and
     * forwards to the instance method.
     */
    static final void onSubmitClickAdvice(UploadCertificateActivity target, View view, JoinPoint joinPoint) {
        target.onSubmitClickAdvice(view);
    }

    /**
     * Acts only on the submit button: hides the soft keyboard, then asks the presenter to submit
     * with parameters built from this activity and the order number.
     */
    private void onSubmitClickAdvice(View view) {
        if (view.getId() == R.id.tv_submit) {
            DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
            presenter.submitLoad(ParamsBuilder.build(this, carryoutBean.getOrderNumber()));
        }
    }

    /**
     * 申请权限后打开相册选择图片
     */
    public void openPictureSelector() {
        // Requests storage read and write; the gallery opens only on success. Both failure
        // callbacks are empty, so a denial, even with never-ask-again, leaves the screen as it
        // was.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Image-only gallery, up to 3 per pick, compressed at quality 80. The adapter's
                // current images go in as the preselection, and onResult replaces both lists with
                // the returned selection.
                PictureSelector.create(UploadCertificateActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.create())
                        .loadCacheResourcesCallback(CacheResourcesCallback.create())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .maxSelectNum(3)
                        .isCompress(true)
                        .compressQuality(80)
                        .selectionMedia(imageAdapter.getData())
                        .forResult(new PictureResultListener(imageAdapter));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Holds the adapter weakly; if it has been cleared, only imagePaths is refreshed.
     */
    private class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        private WeakReference<ImageSelectAdapter> imageAdapterRef;

        public PictureResultListener(ImageSelectAdapter imageAdapter) {
            this.imageAdapterRef = new WeakReference<>(imageAdapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            imagePaths.clear();
            for (LocalMedia media : result) {
                Timber.tag("dev").d("getCompressPath  " + media.getCompressPath());
                Timber.tag("dev").d("getAndroidQToPath  " + media.getAndroidQToPath());
                Timber.tag("dev").d("getPath  " + media.getPath());
                Timber.tag("dev").d("getFileName  " + media.getFileName());
                Timber.tag("dev").d("getRealPath  " + media.getRealPath());
                Timber.tag("dev").d("getOriginalPath  " + media.getOriginalPath());

                // A non-empty compressed path wins. Otherwise, when checkedAndroid_Q holds and
                // getAndroidQToPath is non-empty, the real path is preferred and that path is the
                // fallback. Otherwise the plain path is used if it is non-empty, and media
                // matching none of these add nothing.
                if (media.isCompressed()
                        && !TextUtils.isEmpty(media.getCompressPath())) {
                    imagePaths.add(media.getCompressPath());
                } else if (SdkVersionUtils.checkedAndroid_Q()
                        && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        imagePaths.add(media.getRealPath());
                    } else {
                        imagePaths.add(media.getAndroidQToPath());
                    }

                } else if (!TextUtils.isEmpty(media.getPath())) {
                    imagePaths.add(media.getPath());
                }
            }
            // The adapter takes the full result, including media that produced no path.
            if (imageAdapterRef.get() != null) {
                imageAdapterRef.get().setImages(result);
                imageAdapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Timber.tag("dev").d("PictureSelector Cancel");
        }
    }

    @Override
    public void showToast(String msg) {
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("上传打款凭证");
        initViews();
        carryoutBean = (OrderCarryoutBean) getIntent().getSerializableExtra("carryoutBean");

        ivUploadImg.setAdapter(imageAdapter);
        // For a budget of 123.45 the text is "123.45 元"; lastIndexOf("元") is 7, so the span ends
        // at 6 and covers only "123.45", not the space or the unit.
        SpannableString spannableString = new SpannableString(String.format("%.2f 元", carryoutBean.getBudget()));
        spannableString.setSpan(agreementSpan, 0, spannableString.toString().lastIndexOf("元") - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvOrderNum.setText(carryoutBean.getOrderNumber());
        tvOrderCreateTime.setText(carryoutBean.getCreateTime());
        tvOrderType.setText(carryoutBean.getServeName());
        tvPriceBudget.setText(spannableString);


    }

    /**
     * Outside taps cannot dismiss the dialog, so it stays up until hideLoading.
     */
    @Override
    public void showLoading() {
        if (loadProgressDialog == null) {
            loadProgressDialog = new LoadProgressDialog(this);
        }
        loadProgressDialog.setOutSideDismiss(false);
        loadProgressDialog.showPopupWindow();
    }

    /**
     * Returns the field itself, so the presenter sees later picks and deletions.
     */
    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Shows a centred confirmation whose tv_confirm button finishes the screen through
     * onConfirmClick.
     */
    @Override
    public void onVoucherUploaded() {
        ConfimDialogFragment tipDialog = new ConfimDialogFragment(this);
        tipDialog.setTitle("上传成功");
        tipDialog.setContentText("支付凭证上传成功，管理员审核中");
        tipDialog.setConfirmText("好的");
        tipDialog.setClickListener(view -> onConfirmClick(view));
        tipDialog.setPopupGravity(Gravity.CENTER);
        tipDialog.showPopupWindow();
        // This activity subscribes to ClearEvent itself, so this post also reaches payResult,
        // which calls finish.
        EventBus.getDefault().post(new ClearEvent());
    }


    /**
     * Expects showLoading to have run first, because the dialog is created there.
     */
    @Override
    public void hideLoading() {
        loadProgressDialog.dismiss();
    }

    @Override
    public UploadCertficatePresenter createPresenter() {
        return new UploadCertficatePresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_up_load_certficate;
    }

    /**
     * Removes the receiver registered in initViews, using the same action string.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Only tv_confirm closes the screen; clicks on other dialog views do nothing here.
     */
    private void onConfirmClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            finish();
        }
    }


    /**
     * Finishes on any ClearEvent, including the one onVoucherUploaded posts.
     */
    @Subscribe
    public void payResult(ClearEvent payEvent) {
        finish();
    }

    /**
     * Drawn in red without an underline; its clicks pass through SingleClickAspect in the same way
     * as the submit button.
     */
    static class AgreementSpan extends ClickableSpan {

        private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("AgreementSpan.java", AgreementSpan.class).makeSJP("method-execution",
                new Factory("AgreementSpan.java", AgreementSpan.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.UploadCertificateActivity$AgreementSpan", "android.view.View", "view", "", "void"), 0);


        final UploadCertificateActivity activity;

        AgreementSpan(UploadCertificateActivity activity) {
            this.activity = activity;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try {
                SingleClickAspect.aspectOf().doSingleClickMethod(new UploadCertificateAgreementClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), AgreementSpan.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void onClickAdvice(AgreementSpan target, View view, JoinPoint joinPoint) {
            target.onClickAdvice(view);
        }

        private void onClickAdvice(View view) {
        }

        /**
         * Keeps the superclass's link state, then sets color_red_CF2E29 and removes the underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.color_red_CF2E29));
            ds.setUnderlineText(false);
        }
    }
}
