/*
 * Collects enterprise certification details in a form, lets the user pick license images, and
 * submits everything through EnterprisePresenter, which reads the form through the ProfileView
 * getters. selectedPaths is the shared list of upload paths. The picker callback rebuilds it, the
 * delete-broadcast receiver removes from it, and tvLicense shows a count. onClick and bindAccount
 * do not run their bodies directly. Each builds an AspectJ join point and hands a closure to
 * SingleClickAspect or CacheAspect, which decides how the private body runs. initData must run
 * before any image interaction, since it creates the adapter and registers the receiver.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;

import timber.log.Timber;

import cn.com.superLei.aoparms.annotation.Cache;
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
import com.pelleza.movies.module.ui.adapter.image.ImageSelectAdapter;
import com.pelleza.movies.contract.ProfileView;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.presenter.EnterprisePresenter;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;
import com.pelleza.movies.utils.picture.CacheResourcesCallback;
import com.pelleza.movies.utils.picture.GlideImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.CacheAspect;

public class EnterpriseActivity extends BaseActivity<EnterprisePresenter> implements ProfileView {

    /**
     * Static description of the public bindAccount(MAccount) signature, built once at class load
     * and reused by every join point made in bindAccount.
     */
    private static final JoinPoint.StaticPart bindAccountJoinPoint = new Factory("EnterpriseActivity.java", EnterpriseActivity.class).makeSJP("method-execution",
            new Factory("EnterpriseActivity.java", EnterpriseActivity.class).makeMethodSig("1", "bindAccount", "com.pelleza.movies.mvp.ui.activity.EnterpriseActivity", "com.pelleza.movies.mvp.model.entity.MAccount", "account", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * Rethrows any Throwable, checked or not, without declaring it. At the `throw sneakyThrow(t)`
     * call sites T is inferred as an unchecked type, so the original exception reaches the caller
     * unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Same kind of static signature for onClick(View), used each time onClick builds its join
     * point.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("EnterpriseActivity.java", EnterpriseActivity.class).makeSJP("method-execution",
            new Factory("EnterpriseActivity.java", EnterpriseActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.EnterpriseActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.et_enterpise_name)
    EditText etEnterpiseName;
    @BindView(R.id.et_enterpise_code)
    EditText etEnterpiseCode;
    @BindView(R.id.et_enterpise_address)
    EditText etEnterpiseAddress;
    @BindView(R.id.et_enterpise_con_name)
    EditText etEnterpiseConName;
    @BindView(R.id.et_enterpise_con_phone)
    EditText etEnterpiseConPhone;
    @BindView(R.id.et_enterpise_con_email)
    EditText etEnterpiseConEmail;
    @BindView(R.id.rv_upload_img)
    RecyclerView rvUploadImg;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_enterpise_rule)
    TextView tvEnterpiseRule;
    /**
     * Upload paths handed to the presenter through getLicensePaths. This list can be shorter than
     * the adapter's list when a picked item yields no usable path.
     */
    private List<String> selectedPaths;
    private ImageSelectAdapter imageAdapter;
    /**
     * Created lazily by showLoading and reused after that.
     */
    LoadProgressDialog progressDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enterpise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("填写企业信息");
        toolbarTv.setEnabled(true);
        toolbarTv.setVisibility(View.VISIBLE);
        toolbarTv.setText(getString(R.string.jup));
        toolbarTv.setTextColor(getResources().getColor(R.color.color_black_999999));
        // The label starts at zero images and is reformatted with the current count after each
        // picker result and each deletion.
        tvLicense.setText(String.format(getString(R.string.upload_license), 0));
        // initUploadView has to come first because it creates imageAdapter, which is null until
        // then. Setting the adapter earlier would attach null.
        initUploadView();
        rvUploadImg.setAdapter(imageAdapter);
    }

    @Override
    public String getContactPhone() {
        return etEnterpiseConPhone.getText().toString().trim();
    }

    @Override
    public String getContactEmail() {
        return etEnterpiseConEmail.getText().toString().trim();
    }

    @Override
    public String getBusinessLocation() {
        return etEnterpiseAddress.getText().toString().trim();
    }

    @Override
    public String getContactName() {
        return etEnterpiseConName.getText().toString().trim();
    }

    @Override
    public List<String> getLicensePaths() {
        // Returns the live list, so its contents follow later picker results and deletions.
        return selectedPaths;
    }

    @Override
    public String getEnterpriseName() {
        return etEnterpiseName.getText().toString().trim();
    }

    @Override
    public String getCreditCode() {
        return etEnterpiseCode.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadProgressDialog(this);
        }
        // Touches outside the dialog do not close it, so it stays up until hideLoading.
        progressDialog.setOutSideDismiss(false);
        progressDialog.showPopupWindow();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void saveProfile() {
        // Once the profile is saved, this screen closes and MainActivity starts in its place.
        finish();
        ArmsUtils.startActivity(MainActivity.class);
    }

    @OnClick(R.id.tv_submit)
    @SingleClick(ids = {R.id.tv_submit}, value = 2000)
    public void onClick(View view) {
        // Packs this activity and the clicked view into a join point. The closure is given the
        // same objects together with that join point.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // The @SingleClick annotation is read reflectively from onClick and passed to the
            // aspect with the closure, so the ids and value declared on onClick drive the gating.
            // Any Throwable from the aspect or from getDeclaredMethod is rethrown unchanged.
            SingleClickAspect.aspectOf().doSingleClickMethod(new EnterpriseClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), EnterpriseActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static forwarder that takes the activity explicitly and calls the private handler. The
     * joinPoint argument is accepted but not used.
     */
    static final void handleSubmitClick(EnterpriseActivity target, View view, JoinPoint joinPoint) {
        target.handleSubmitClick(view);
    }

    private void handleSubmitClick(View view) {
        // Only the submit id does work. Any other view id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_submit:
                // Passes the activity itself, whose getters supply the trimmed form fields and the
                // license path list.
                presenter.submitCert(ParamsBuilder.build(this));
                break;
        }
    }

    @Cache(key = "user_info_cache")
    @Override
    public MAccount bindAccount(MAccount account) {
        JoinPoint joinPoint = Factory.makeJP(bindAccountJoinPoint, this, this, account);
        try {
            return (MAccount) CacheAspect.aspectOf().doCacheMethod(new EnterpriseAccountTask(new Object[]{this, account, joinPoint}).linkClosureAndJoinPoint(69648), EnterpriseActivity.class.getDeclaredMethod("bindAccount", MAccount.class).getAnnotation(Cache.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static forwarder like the click one. It returns the private body's result and ignores
     * joinPoint.
     */
    static final MAccount returnAccount(EnterpriseActivity target, MAccount account, JoinPoint joinPoint) {
        return target.returnAccount(account);
    }

    private MAccount returnAccount(MAccount account) {
        return account;
    }

    private void initUploadView() {
        // Allocates only once, so a repeated call keeps the existing paths.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // The adapter's add tile opens the picker. Its change listener sets the label from the
        // adapter's list size, which can differ from selectedPaths.size().
        imageAdapter = new ImageSelectAdapter(this, new ImageSelectAdapter.AdapterAddListener() {
            @Override
            public void onAddClick() {
                selectImages();
            }
        });
        imageAdapter.setImageSelectListener(new ImageSelectAdapter.ImageSelectListener() {
            @Override
            public void onImagesChanged(List<LocalMedia> selectList) {
                tvLicense.setText(String.format(getString(R.string.upload_license), selectList.size()));
            }
        });
        // Four columns, vertical and not reversed, with 10dp item spacing converted to pixels.
        GridLayoutManager manager = new GridLayoutManager(this,
                4,
                GridLayoutManager.VERTICAL, false);
        rvUploadImg.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 10), false));
        ArmsUtils.configRecyclerView(rvUploadImg, manager);
        // deleteReceiver is already set here, because field initialisers run before initData. It
        // stays registered until onDestroy unregisters it under the same action string.
        BroadcastManager.getInstance(this).registerReceiver(
                deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }


    public void selectImages() {
        // The picker opens only after the read and write storage permissions are granted.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Picks images only, at most 3, compressed at quality 80. selectionData pre-marks
                // the adapter's current images, so the result is the whole new selection rather
                // than additions to it.
                PictureSelector.create(EnterpriseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.create())
                        .loadCacheResourcesCallback(CacheResourcesCallback.create())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .maxSelectNum(3)
                        .isCompress(true)
                        .compressQuality(80)
                        .selectionData(imageAdapter.getData())
                        .forResult(new PictureResultCallback(imageAdapter));
            }

            @Override
            public void onRequestPermissionFailure(List<String> perms) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> perms) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 获取select返回的图片数据
     */
    private class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so the pending picker callback does not keep the adapter reachable. If the
         * adapter has been collected, the paths still update but the adapter and label do not.
         */
        private WeakReference<ImageSelectAdapter> photoAdapterRef;

        public PictureResultCallback(ImageSelectAdapter photoAdapter) {
            photoAdapterRef = new WeakReference<>(photoAdapter);
        }

        @Override
        public void onResult(List<LocalMedia> selectList) {
            // Rebuilt from scratch because the result is the full selection, not only the new
            // picks.
            selectedPaths.clear();
            for (LocalMedia media : selectList) {
                Timber.tag("upload").d("getCompressPath  " + media.getCompressPath());
                Timber.tag("upload").d("getAndroidQToPath  " + media.getAndroidQToPath());
                Timber.tag("upload").d("getPath  " + media.getPath());
                Timber.tag("upload").d("getFileName  " + media.getFileName());
                Timber.tag("upload").d("getRealPath  " + media.getRealPath());
                Timber.tag("upload").d("getOriginalPath  " + media.getOriginalPath());
                // Each item's path is chosen in order: the compressed file if present; else, when
                // checkedAndroid_Q holds and a Q copy path exists, the real path if known or else
                // the copy; else the plain path. An item matching none adds nothing. For example,
                // three picks where the third has empty compress and plain paths give a selectList
                // of 3 but a selectedPaths of 2.
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    selectedPaths.add(media.getCompressPath());
                } else if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        selectedPaths.add(media.getRealPath());
                    } else {
                        selectedPaths.add(media.getAndroidQToPath());
                    }
                } else {
                    if (!TextUtils.isEmpty(media.getPath())) {
                        selectedPaths.add(media.getPath());
                    }

                }
            }
            if (photoAdapterRef.get() != null) {
                photoAdapterRef.get().setImages(selectList);
                photoAdapterRef.get().notifyDataSetChanged();
                // This label counts usable paths, not selected items.
                tvLicense.setText(String.format(getString(R.string.upload_license), selectedPaths.size()));
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 监听图片删除广播，用于更新adapter中的图片列表
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                int position;
                if (extras != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a missing position
                    // removes the first item.
                    position = extras.getInt("position");
                    imageAdapter.removeItem(position); // 更新UI
                    imageAdapter.notifyItemRemoved(position);
                    // Guards the parallel path list, which may be shorter than the adapter's. With
                    // adapter [a,b,c] and paths [pa,pb], position 2 removes c from the adapter
                    // only. Position 1 leaves paths [pa] and the label shows 1.
                    if (position < selectedPaths.size()) {
                        selectedPaths.remove(position);
                    }
                    tvLicense.setText(String.format(getString(R.string.upload_license), selectedPaths.size()));
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters under the same action used in initUploadView, pairing off that registration.
        BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public EnterprisePresenter createPresenter() {
        // The presenter is built from the app component obtained through this context.
        return new EnterprisePresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }
}
