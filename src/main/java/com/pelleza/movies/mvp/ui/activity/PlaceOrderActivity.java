/*
 * Shows a form for placing an order on a service and passes its values to a `PlaceOrderPresenter`
 * through the `PlaceOrderView` getters. `initData` reads the service id and name from the launch
 * intent and asks the presenter for work types, which come back through `showWorkTypes` and feed
 * the multiple-choice dialog. Picked images live in two parallel stores: `imageAdapter` holds the
 * `LocalMedia` items for the grid, and `mediaPaths` holds the file paths returned by
 * `getSamplePaths`. A gallery result rebuilds both, and a delete broadcast from the picker preview
 * removes one entry from each. Clicks go through an AspectJ `SingleClick` aspect before reaching
 * `handleClick`.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.DeviceUtils;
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
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.PlaceOrderView;
import com.pelleza.movies.module.ui.adapter.image.ImageSelectAdapter;
import com.pelleza.movies.mvp.model.api.parameter.PlaceOrderParem;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.presenter.PlaceOrderPresenter;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;
import com.pelleza.movies.mvp.ui.pop.MultipleChoiceDialogFragment;
import com.tencent.qcloud.tim.uikit.component.TIMMentionEditText;
import com.pelleza.movies.utils.NumberInputFilter;
import com.pelleza.movies.utils.picture.CacheResourcesCallback;
import com.pelleza.movies.utils.picture.GlideImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import timber.log.Timber;

public class PlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements PlaceOrderView {

    /**
     * Rethrows any `Throwable`, checked ones included, without declaring it. `T` is inferred from
     * the call site, so the `throw` in `onClick` compiles.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of the `onClick(View)` method-execution join point, built once at class
     * load and reused for every click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("PlaceOrderActivity.java", PlaceOrderActivity.class).makeSJP("method-execution",
            new Factory("PlaceOrderActivity.java", PlaceOrderActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.PlaceOrderActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.et_tv_work_type)
    TextView etTvWorkType;
    @BindView(R.id.et_price_budget)
    EditText etPriceBudget;
    @BindView(R.id.et_work_period)
    EditText etWorkPeriod;
    @BindView(R.id.et_work_style)
    EditText etWorkStyle;
    @BindView(R.id.et_work_claim)
    EditText etWorkClaim;
    @BindView(R.id.et_thelens_claim)
    EditText etThelensclaim;
    @BindView(R.id.et_frameNumber_claim)
    EditText etFrameNumberClaim;
    @BindView(R.id.iv_upload_img)
    RecyclerView ivUploadImg;
    @BindView(R.id.et_make_claim)
    TIMMentionEditText etMakeClaim;

    @BindView(R.id.rg_dispatch_type)
    RadioGroup rgDispatchType;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.toolbar_more)
    RelativeLayout toolbarMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Created on the first `showLoading` and reused after that.
     */
    LoadProgressDialog progressDialog;
    /**
     * Read from the intent extra "id"; it defaults to 0 when the extra is absent.
     */
    private int serviceId;
    /**
     * Stays null until the presenter calls `showWorkTypes`.
     */
    private List<WorkTypeBean> workTypes;
    /**
     * Upload paths in picker order. Entries with no usable path are skipped, so the list can be
     * shorter than the adapter's data.
     */
    private List<String> mediaPaths;

    private String serveName;
    /**
     * Left package-visible so `WorkTypeSelectListener` can clear and refill it after each dialog
     * choice.
     */
    List<String> workTypeIds = new ArrayList<>();

    private ImageSelectAdapter imageAdapter;

    /**
     * Must run before `setAdapter` in `initData`, since `imageAdapter` is created here. The
     * adapter's add tile opens the gallery.
     */
    private void initUploadList() {
        // Created only once, so a later call keeps the existing paths.
        if (mediaPaths == null) {
            mediaPaths = new ArrayList<>();
        }
        imageAdapter = new ImageSelectAdapter(this, new ImageSelectAdapter.AdapterAddListener() {
            @Override
            public void onAddClick() {
                openGallery();
            }
        });
        // Four-column vertical grid with 10dp spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL
                , false);
        ivUploadImg.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 10.0F), false));
        ArmsUtils.configRecyclerView(ivUploadImg, gridLayoutManager);
        // Keep this cap equal to maxSelectNum in openGallery, or the grid and the picker disagree
        // on how many images fit.
        imageAdapter.setSelectMax(9);

        // Registered here and unregistered in `onDestroy`; the same action string must be used in
        // both places.
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with no action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    // This is deleted Position
                    Bundle extras = intent.getExtras();
                    if (null != extras) {
                        int position = extras.getInt("position");
                        // The adapter entry is removed unconditionally. The path is removed only
                        // when the index is in range, because `mediaPaths` may hold fewer entries
                        // than the adapter.
                        imageAdapter.removeItem(position);
                        imageAdapter.notifyItemRemoved(position);
                        if (position < mediaPaths.size()) {
                            mediaPaths.remove(position);
                        }
                    }
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in `initUploadList`, so the broadcast manager stops holding
        // this receiver after the activity is gone.
        BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public int getServeId() {
        return serviceId;
    }

    @Override
    public void showWorkTypes(List<WorkTypeBean> workTypes) {
        this.workTypes = workTypes;
    }

    @Override
    public int getSendWay() {
        // Yields 1 only when `layout_dispatch_type_1` is checked. Any other button, or no
        // selection (-1), yields 2.
        return rgDispatchType.getCheckedRadioButtonId() == R.id.layout_dispatch_type_1 ? 1 : 2;
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * The "id" and "serveName" extras set here are the keys `initData` reads back.
     */
    public static void start(Context context, int id, String serveName) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("serveName", serveName);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivRight.setImageResource(R.drawable.ic_kefu);
        toolbarMore.setVisibility(View.VISIBLE);
        toolbarMore.setEnabled(true);
        initUploadList();
        ivUploadImg.setAdapter(imageAdapter);

        Intent intent = getIntent();
        serviceId = intent.getIntExtra("id", 0);
        serveName = intent.getStringExtra("serveName");
        tvPlaceName.setText(serveName);
        // The work-type list arrives later through `showWorkTypes`; until then `workTypes` is
        // null.
        presenter.getWorkTypes(ParamsBuilder.build(this, serviceId));

        // Input in the budget field is filtered by `NumberInputFilter`.
        InputFilter[] filters = {new NumberInputFilter()};
        etPriceBudget.setFilters(filters);
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadProgressDialog(this);
        }
        // Touches outside the popup don't dismiss it, so it stays up until `hideLoading`.
        progressDialog.setOutSideDismiss(false);
        progressDialog.showPopupWindow();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public List<String> getWorkIds() {
        // Returns the live list, which `WorkTypeSelectListener` replaces in place on every dialog
        // selection.
        return workTypeIds;
    }

    @Override
    public String getWorkPeriod() {
        return etWorkPeriod.getText().toString().trim();
    }

    @Override
    public String getFrameNumber() {
        return etFrameNumberClaim.getText().toString().trim();
    }

    @Override
    public List<String> getSamplePaths() {
        // Returns the live list; picker results and delete broadcasts change it after it is handed
        // out.
        return mediaPaths;
    }

    @Override
    public void showChat(ChatBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        // The id is turned into a string by concatenating it with an empty string.
        chatInfo.setType(1);
        chatInfo.setId("" + bean.id);
        chatInfo.setChatName(bean.nickName);
        Intent intent = new Intent(App.getInstance(), ServiceActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The intent is built on the application context, and a start from a non-Activity context
        // needs `FLAG_ACTIVITY_NEW_TASK`.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void submitOrder(PlaceOrderParem parem) {
        // Opens the confirm screen with 0 and the order number from the returned parameters.
        ConfirmOrderActivity.start(this, 0, parem.getOrderNumber());
    }

    @Override
    public String getSpecialRequirements() {
        return etWorkClaim.getText().toString().trim();
    }

    @Override
    public String getMakeDescription() {
        return etMakeClaim.getText().toString().trim();
    }

    @Override
    public String getTheLens() {
        return etThelensclaim.getText().toString().trim();
    }

    @OnClick({R.id.et_tv_work_type, R.id.iv_work_type, R.id.tv_submit, R.id.toolbar_more})
    @SingleClick(ids = R.id.tv_submit, value = 2000)
    public void onClick(View view) {
        // The actual call is wrapped into a join point so the aspect can decide whether the click
        // body runs.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // The closure carries `this`, the view and the join point. The `SingleClick`
            // annotation is read by reflection on each click and passed to the aspect with the
            // closure.
            SingleClickAspect.aspectOf().doSingleClickMethod(new PlaceOrderClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), PlaceOrderActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            // Any failure, including `NoSuchMethodException` from the reflective lookup, is
            // rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge taking the same three values that are packed into the closure's array; it
     * delegates to the instance `handleClick`.
     */
    static final void handleClick(PlaceOrderActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            // The work-type icon and its text field open the same dialog.
            case R.id.iv_work_type:
            case R.id.et_tv_work_type:
                MultipleChoiceDialogFragment fragment = new MultipleChoiceDialogFragment(this, workTypes);
                fragment.setTitleText("请选择工种");
                // The listener writes the chosen ids into `workTypeIds` and their names into
                // `etTvWorkType`.
                fragment.setChoiceListener(new WorkTypeSelectListener(this));
                fragment.setPopupGravity(Gravity.CENTER);
                fragment.showPopupWindow();
                break;
            case R.id.tv_submit:
                // The keyboard is hidden before submitting, so it doesn't cover the loading popup
                // or the result.
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                presenter.submitPlaceOrder(ParamsBuilder.build(this));
                break;

            case R.id.toolbar_more:
                // Asks the presenter for an online user; `showChat` opens the service chat from a
                // `ChatBean`.
                presenter.onLineUser(ParamsBuilder.build(this));
                break;

            default:
                break;
        }
    }

    @Override
    public String getStyleRequirements() {
        return etWorkStyle.getText().toString().trim();
    }

    @Override
    public String getPriceBudget() {
        return etPriceBudget.getText().toString().trim();
    }

    @Override
    public PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_place_order;
    }

    public void openGallery() {
        // Read and write external storage are requested together. Both failure callbacks are
        // empty, so a denial leaves the screen unchanged.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailure(List<String> permissionsGranted) {

            }

            @Override
            public void onRequestPermissionSuccess() {
                PictureSelector.create(PlaceOrderActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .loadCacheResourcesCallback(CacheResourcesCallback.getInstance())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .maxSelectNum(9)
                        .isCompress(true)
                        .compressQuality(80)
                        .selectionMedia(imageAdapter.getData())
                        .forResult(new MediaResultCallback(imageAdapter));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDenied) {
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Holds the adapter weakly, so a result delivered after the adapter is gone skips the grid
     * update but still rebuilds `mediaPaths`.
     */
    private class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ImageSelectAdapter> adapterRef;

        public MediaResultCallback(ImageSelectAdapter adapter) {
            super();
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Cleared first, since the result is the full selection, including earlier picks.
            mediaPaths.clear();
            for (LocalMedia media : result) {
                Timber.tag("wlx").i("getCompressPath  " + media.getCompressPath());
                Timber.tag("wlx").i("getAndroidQToPath  " + media.getAndroidQToPath());
                Timber.tag("wlx").i("getPath  " + media.getPath());
                Timber.tag("wlx").i("getFileName  " + media.getFileName());
                Timber.tag("wlx").i("getRealPath  " + media.getRealPath());
                Timber.tag("wlx").i("getOriginalPath  " + media.getOriginalPath());
                // Path choice per item: a compressed copy when one exists. Otherwise, on Android Q
                // with a non-empty Q copy, the real path or else that copy. Otherwise the plain
                // path. An item with none of these adds nothing.
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    mediaPaths.add(media.getCompressPath());
                } else {
                    if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                        // Android Q sandbox: prefer the real path, else the copied path
                        if (!TextUtils.isEmpty(media.getRealPath())) {
                            mediaPaths.add(media.getRealPath());
                        } else {
                            mediaPaths.add(media.getAndroidQToPath());
                        }
                    } else {
                        if (!TextUtils.isEmpty(media.getPath())) {
                            mediaPaths.add(media.getPath());
                        }
                    }
                }
            }
            if (adapterRef.get() != null) {
                // The adapter receives the full result, including items that produced no path.
                adapterRef.get().setImages(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Timber.tag("wlx").i("PictureSelector Cancel");
        }
    }
}
