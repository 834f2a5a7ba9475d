/*
 * Shows a review screen for one finished order and submits star ratings, a typed comment and
 * picked photos through EvaluationPresenter. The order comes from an ApplicationBean or an
 * OrderCarryoutBean in the launching Intent. initView reads the extra, fills the order header and
 * builds the photo grid; the grid's adapter and the imagePaths list are shared by the rest of the
 * class. Photos come from PictureSelector after a storage permission request. Its result callback
 * rebuilds imagePaths, and a local broadcast sent when a photo is deleted in preview removes that
 * entry from both the adapter and the list. Release taps pass through SingleClickAspect before
 * handleRelease picks the presenter call by which bean is present, and onEvaluated closes the
 * screen.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.TagListView;
import com.pelleza.movies.module.ui.adapter.image.ImageSelectAdapter;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.EvaluationPresenter;
import com.pelleza.movies.mvp.weight.ratingbar.AndRatingBar;
import com.pelleza.movies.utils.picture.CacheResourcesCallback;
import com.pelleza.movies.utils.picture.GlideImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements TagListView {

    /**
     * Rethrows any Throwable, checked or not, without declaring it, by casting to an inferred type
     * parameter. onClick uses it so that checked throwables from the aspect call leave the method
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static join-point description of onClick (its name, the declaring class, one View parameter
     * and a void return). It is built once and reused by every onClick call to make that call's
     * JoinPoint.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("EvaluationActivity.java", EvaluationActivity.class).makeSJP("method-execution",
            new Factory("EvaluationActivity.java", EvaluationActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.EvaluationActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_tips_num)
    TextView tvTipsNum;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_ding)
    TextView tvOrderDing;
    @BindView(R.id.tv_order_apply_num)
    TextView tvOrderApplyNum;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_order_more)
    TextView tvOrderMore;
    @BindView(R.id.tv_satisfaction_1)
    TextView tvSatisfaction1;
    @BindView(R.id.rb_quality_start_1)
    AndRatingBar rbQualityStart1;
    @BindView(R.id.tv_satisfaction_2)
    TextView tvSatisfaction2;
    @BindView(R.id.rb_quality_start_2)
    AndRatingBar rbQualityStart2;
    @BindView(R.id.tv_satisfaction_3)
    TextView tvSatisfaction3;
    @BindView(R.id.rb_quality_start_3)
    AndRatingBar rbQualityStart3;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Set from the applicationBean extra in initView. When non-null, the screen shows two rating
     * rows and release calls releaseComment2.
     */
    private ApplicationBean application;
    /**
     * Set from the orderCarryoutBean extra. When non-null, all three rating rows stay visible and
     * release calls releaseComment1. Each start method puts only one extra, but initView and
     * handleRelease test the two fields independently, so an Intent carrying both runs both
     * branches.
     */
    private OrderCarryoutBean orderCarryout;
    private ImageSelectAdapter photoAdapter;
    /**
     * Upload paths for the picked photos, returned by getImagePaths. The list is rebuilt in
     * PictureResultListener.onResult in the order of the picked result, skipping media with no
     * usable path, and is trimmed by pictureDeleteReceiver.
     */
    private List<String> imagePaths;

    /**
     * The extra key must match the one initView reads back with getSerializableExtra.
     */
    public static void startWithOrder(Context context, OrderCarryoutBean orderCarryoutBean) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("orderCarryoutBean", orderCarryoutBean);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Uses the applicationBean key, which switches initView to the two-rating layout.
     */
    public static void startWithApplication(Context context, ApplicationBean bean) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("applicationBean", bean);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Fails fast on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("评价");
        Intent intent = getIntent();
        // Both extras are read, and whichever one the launcher set decides the header text and
        // which rating rows show.
        application = (ApplicationBean) intent.getSerializableExtra("applicationBean");
        orderCarryout = (OrderCarryoutBean) intent.getSerializableExtra("orderCarryoutBean");
        // Application case: the header shows order time instead of create time, and the first two
        // ratings get their own labels. The third rating row is hidden, and its progress is not
        // sent by releaseComment2.
        if (application != null) {
            tvOrderNumber.setText(String.format("订单号：%s", application.getOrderNumber()));
            tvTipsNum.setVisibility(View.GONE);
            tvOrderCreateTime.setText(String.format(getString(R.string.order_s), application.getOrderTime()));
            tvOrderType.setText(String.format(getString(R.string.order_type_2), application.getServeName()));
            tvOrderDing.setText(String.format(getString(R.string.order_stop), application.getEndTime()));
            tvOrderApplyNum.setText(String.format(getString(R.string.order_carry_out), application.getCompletionTime()));
            tvSatisfaction1.setText("企业满意度");
            tvSatisfaction2.setText("平台满意度");
            tvSatisfaction3.setVisibility(View.GONE);
            rbQualityStart3.setVisibility(View.GONE);
        }
        // Carry-out case keeps all three rating rows and leaves their labels as the layout sets
        // them.
        if (orderCarryout != null) {
            tvOrderNumber.setText(String.format("订单号：%s", orderCarryout.getOrderNumber()));
            tvTipsNum.setVisibility(View.GONE);
            tvOrderCreateTime.setText(String.format(getString(R.string.create_time_2), orderCarryout.getCreateTime()));
            tvOrderType.setText(String.format(getString(R.string.order_type_2), orderCarryout.getServeName()));
            tvOrderDing.setText(String.format(getString(R.string.order_stop), orderCarryout.getEndTime()));
            tvOrderApplyNum.setText(String.format(getString(R.string.order_carry_out), orderCarryout.getCompletionTime()));
        }
        // The cancel, detail and more actions are hidden in both cases.
        tvCancelOrder.setVisibility(View.GONE);
        tvOrderDetail.setVisibility(View.GONE);
        tvOrderMore.setVisibility(View.GONE);
        // initPhotoGrid must run before setAdapter because it creates photoAdapter; reversing the
        // two calls would attach a null adapter.
        initPhotoGrid();
        rvComment.setAdapter(photoAdapter);
    }

    private void initPhotoGrid() {
        // Created lazily so getImagePaths never returns null once the views are set up.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // The adapter's add callback calls openPictureSelector, which is how photo picking starts.
        photoAdapter = new ImageSelectAdapter(this, new ImageSelectAdapter.AdapterAddListener() {
            @Override
            public void onAddClick() {
                openPictureSelector();
            }
        });

        // Four columns with 10dp gaps. The cap of nine images set below matches maxSelectNum in
        // openPictureSelector.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvComment.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 10f), false));
        ArmsUtils.configRecyclerView(rvComment, gridLayoutManager);
        photoAdapter.setSelectMax(9);
        // Listens for the picture library's delete-from-preview broadcast. It is registered here
        // and unregistered in onDestroy with the same action string.
        BroadcastManager.getInstance(this).registerReceiver(pictureDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Returns the shared list itself rather than a copy, so callers see later picks and deletions.
     */
    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }


    @OnClick({R.id.tv_release})
    @SingleClick(ids = R.id.tv_release, value = 2000L)
    public void onClick(View view) {
        // Builds this call's JoinPoint from the static part, with this as both the this and target
        // object and the view as the argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // Hands a closure over (this, view, joinPoint) to SingleClickAspect, together with the
            // @SingleClick annotation read by reflection, which carries the tv_release id and the
            // value 2000L.
            SingleClickAspect.aspectOf().doSingleClickMethod(new EvaluationClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), EvaluationActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the same three values packed into the closure array and forwards
     * them to the instance handler; the JoinPoint is not used.
     */
    static final void handleRelease(EvaluationActivity target, View view, JoinPoint joinPoint) {
        target.handleRelease(view);
    }

    /**
     * Ratings are sent as each bar's integer progress turned into a string, followed by the
     * trimmed comment. ParamsBuilder.build receives them in the positional order shown, so
     * reordering the arguments changes what the presenter gets.
     */
    private void handleRelease(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // A carry-out order sends three ratings plus the comment and the order number.
                if (orderCarryout != null) {
                    presenter.releaseComment1(ParamsBuilder.build(this, String.valueOf(rbQualityStart1.getProgress()),
                            String.valueOf(rbQualityStart2.getProgress()),
                            String.valueOf(rbQualityStart3.getProgress()),
                            editComment.getText().toString().trim(),
                            orderCarryout.getOrderNumber()));
                }
                // An application order sends only the first two ratings; the hidden third bar is
                // not read.
                if (application != null) {
                    presenter.releaseComment2(ParamsBuilder.build(this, String.valueOf(rbQualityStart1.getProgress()),
                            String.valueOf(rbQualityStart2.getProgress()),
                            editComment.getText().toString().trim(),
                            application.getOrderNumber()));
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initPhotoGrid and uses the same action string.
        BroadcastManager.getInstance(this).unregisterReceiver(pictureDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Removes the adapter item and its path in imagePaths.
     */
    private BroadcastReceiver pictureDeleteReceiver = new BroadcastReceiver() {
        // Ignores intents that have no action or a different action. Bundle.getInt returns 0 when
        // the position key is absent, so such an intent removes the first item.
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
                    // The adapter is trimmed every time, but the path list only when the index is
                    // in range. imagePaths can be shorter than the adapter's data when a picked
                    // item had no usable path.
                    photoAdapter.removeItem(position);
                    photoAdapter.notifyItemRemoved(position);
                    if (position < imagePaths.size()) {
                        imagePaths.remove(position);
                    }
                }

            }

        }
    };


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_evaluation;
    }

    @Override
    public EvaluationPresenter createPresenter() {
        // The presenter gets the app-wide component looked up from this context.
        return new EvaluationPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onEvaluated() {
        // Closes the screen when the view contract reports that the evaluation is done.
        finish();
    }

    /**
     * Requests external storage read and write through RxPermissions, and only success opens the
     * gallery. Both denial callbacks are empty, so a refusal leaves the screen as it was.
     */
    public void openPictureSelector() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Opens an image-only gallery capped at nine picks, with compression at quality
                // 80. The adapter's current items are preselected, so each result replaces the
                // whole set rather than adding to it.
                PictureSelector.create(EvaluationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .loadCacheResourcesCallback(CacheResourcesCallback.getInstance())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .maxSelectNum(9)
                        .isCompress(true)
                        .compressQuality(80)
                        .selectionMedia(photoAdapter.getData())
                        .forResult(new PictureResultListener(photoAdapter));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {

            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {

            }
        }, new RxPermissions(this),
                ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );

    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }

    /**
     * Receives the final picks. It holds the adapter through a WeakReference and checks it before
     * use, but reads imagePaths straight from the enclosing activity.
     */
    private class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        WeakReference<ImageSelectAdapter> photoAdapterRef;

        public PictureResultListener(ImageSelectAdapter photoAdapter) {
            this.photoAdapterRef = new WeakReference<>(photoAdapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Clears first because the selector was given the existing picks, so result is the
            // full current set.
            imagePaths.clear();
            for (LocalMedia media : result) {
                //压缩地址
                Timber.tag("wlx").i("getCompressPath  " + media.getCompressPath());
                //安卓Q地址
                Timber.tag("wlx").i("getAndroidQToPath  " + media.getAndroidQToPath());
                //实际地址
                Timber.tag("wlx").i("getPath  " + media.getPath());
                //文件名称
                Timber.tag("wlx").i("getFileName  " + media.getFileName());
                //文件实际地址
                Timber.tag("wlx").i("getRealPath  " + media.getRealPath());
                //文件sd卡的原地址
                Timber.tag("wlx").i("getOriginalPath  " + media.getOriginalPath());

                // Path choice per item: the compressed file if compression ran and left a path.
                // Otherwise, on Android Q and later with a Q path, the real path if it is known,
                // else the Q path. Otherwise the plain path. An item with all of these empty adds
                // nothing, so a compressed item always contributes its compressed path even on
                // Android Q.
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    imagePaths.add(media.getCompressPath());
                } else if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                    //Android Q版本，需要取这个字段
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        imagePaths.add(media.getRealPath());
                    } else {
                        imagePaths.add(media.getAndroidQToPath());
                    }
                } else if (!TextUtils.isEmpty(media.getPath())) {
                    imagePaths.add(media.getPath());
                }
            }
            // The adapter shows every picked item, including any item that added no path.
            if (photoAdapterRef.get() != null) {
                photoAdapterRef.get().setImages(result);
                photoAdapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancel leaves the current picks and imagePaths unchanged.
            Timber.tag("wlx").i("PictureSelector Cancel");

        }
    }
}
