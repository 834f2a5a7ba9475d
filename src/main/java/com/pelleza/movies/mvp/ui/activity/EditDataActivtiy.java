/*
 * Shows the signed-in user's profile and lets the user change it: avatar, nickname and
 * certification state. onStart asks the presenter for user info. A UserBean given to loadAccount
 * is wrapped with its join point and handed to PrefsAspect with the method's Prefs annotation.
 * saveUserInfo holds the work of storing a bean on the app-wide account and filling the views.
 * Clicks pass through SingleClickAspect before handleViewClick routes them to the photo picker,
 * the nickname editor or the certification popup. A picked image goes to the presenter for upload,
 * and EventBus UserSession events patch the avatar or nickname and pass the account through
 * bindAccount.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.UserSession;
import com.pelleza.movies.contract.UserAccountView;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.EditDataPresenter;
import com.pelleza.movies.mvp.ui.pop.SelectPicPW;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pelleza.movies.utils.image.ImageConfigImpl;
import com.pelleza.movies.utils.picture.CacheResourcesCallback;
import com.pelleza.movies.utils.picture.GlideImageEngine;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.annotation.SingleClick;
import cn.com.superLei.aoparms.aspect.PrefsAspect;
import cn.com.superLei.aoparms.annotation.Prefs;
import com.tbruyelle.rxpermissions2.RxPermissions;
import timber.log.Timber;

public class EditDataActivtiy extends BaseActivity<EditDataPresenter> implements UserAccountView {

    /**
     * Static join-point descriptor for the execution of loadAccount, which takes one UserBean
     * named userBean and returns MAccount. At each call, makeJP pairs it with the receiver and the
     * argument.
     */
    private static final JoinPoint.StaticPart loadAccountJoinPoint = new Factory("EditDataActivtiy.java", EditDataActivtiy.class).makeSJP("method-execution",
            new Factory("EditDataActivtiy.java", EditDataActivtiy.class).makeMethodSig("1", "loadAccount", "com.pelleza.movies.mvp.ui.activity.EditDataActivtiy", "com.pelleza.movies.mvp.model.entity.UserBean", "userBean", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * Same kind of descriptor for bindAccount, which takes one MAccount named account and returns
     * MAccount.
     */
    private static final JoinPoint.StaticPart bindAccountJoinPoint = new Factory("EditDataActivtiy.java", EditDataActivtiy.class).makeSJP("method-execution",
            new Factory("EditDataActivtiy.java", EditDataActivtiy.class).makeMethodSig("1", "bindAccount", "com.pelleza.movies.mvp.ui.activity.EditDataActivtiy", "com.pelleza.movies.mvp.model.entity.MAccount", "account", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * Rethrows any Throwable, checked or not, without a throws clause. The cast to T is erased, so
     * callers write throw sneakyThrow(t) and the original exception propagates unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Descriptor for onClick, which takes one View and returns void.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("EditDataActivtiy.java", EditDataActivtiy.class).makeSJP("method-execution",
            new Factory("EditDataActivtiy.java", EditDataActivtiy.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.EditDataActivtiy", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.p_data_photo_iv)
    CircleImageView pDataPhotoIv;
    @BindView(R.id.p_data_user_name_tv)
    TextView pDataUserNameTv;
    @BindView(R.id.p_data_cert_tv)
    TextView pDataCertTv;
    @BindView(R.id.tv_causeFailure)
    TextView tvCauseFailure;

    /**
     * Built on the first eligible certification click and reused after that. Each popup button
     * dismisses it.
     */
    SelectPicPW selectPicPopup;

    private ImageLoader imageLoader;

    /**
     * Path of the last picked image. PictureResultCallback writes it and sends it to uploadPhoto.
     */
    private String imagePath;

    /**
     * The profile most recently shown. It stays null until showUserInfo runs, and while it is null
     * the certification row ignores clicks.
     */
    private UserBean userBean;

    /**
     * Needed so that editUserInfo receives UserSession events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
    }

    @Override
    public EditDataPresenter createPresenter() {
        return new EditDataPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }


    /**
     * ButterKnife sends all three ids here. The SingleClick annotation names only the avatar id
     * with a 2000 ms value, and it is read by reflection for the aspect.
     */
    @OnClick({R.id.p_data_photo_iv, R.id.p_data_user_name_rl, R.id.p_data_cert_rl})
    @SingleClick(ids = R.id.p_data_photo_iv, value = 2000L)
    public void onClick(View view) {
        // The runtime join point, this and the view are bundled into a closure for
        // SingleClickAspect. getDeclaredMethod throws if onClick is renamed, and any exception is
        // rethrown unchanged.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new EditDataClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), EditDataActivtiy.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the target explicitly and ignores the join point, then forwards to
     * the instance handler.
     */
    static final void handleViewClick(EditDataActivtiy target, View view, JoinPoint joinPoint) {
        target.handleViewClick(view);
    }

    /**
     * Routes by id: the avatar opens the picker, the nickname row opens EditUserNameActivity, and
     * the certification row shows the popup. Any other id does nothing.
     */
    private void handleViewClick(View view) {
        switch (view.getId()) {
            case R.id.p_data_photo_iv:
                openPhotoPicker();
                break;
            case R.id.p_data_user_name_rl:
                ArmsUtils.startActivity(EditUserNameActivity.class);
                break;
            case R.id.p_data_cert_rl:
                // Not loaded yet, already certified or under review: nothing to choose
                if (userBean == null || userBean.authentication == 2 || userBean.authentication == 1) {
                    return;
                }
                // Created lazily. The labels and backdrop below are reapplied on every show.
                if (selectPicPopup == null) {
                    selectPicPopup = new SelectPicPW(this, popupClickListener);
                }
                // Relabels the popup's photo and album slots for enterprise and personal
                // certification. popupClickListener maps them to EnterpriseActivity and
                // PersonActivity.
                selectPicPopup.setPhotoText("企业认证");
                selectPicPopup.setAlbumText("个人认证");
                // ARGB value with alpha 0xB8 over black, a backdrop about 72% opaque.
                selectPicPopup.setBackgroundColor(0xB8000000);
                selectPicPopup.showPopupWindow();


                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the profile refreshes after returning from the nickname editor
        // or a certification screen.
        presenter.userInfo(ParamsBuilder.build(this));
    }

    @Override
    public void showMessage(String msg) {

        // A null message throws before it reaches the snackbar.
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    /**
     * The session's user id works as an edit kind. With 1, the token is the new avatar name: it
     * updates the cached account, the view, and the IM profile face URL under a fixed host prefix.
     * With 2, the account field is the new nickname, stored only on the cached account. Any other
     * value changes nothing but still rebinds the account.
     */
    @Subscribe
    public void editUserInfo(UserSession session) {
        MAccount account = App.getInstance().getAccount();
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();

        if (session.getUserId() == 1) {
            account.getUserInfo().avatar = session.getToken();
            loadAvatar(pDataPhotoIv, session.getToken());
            v2TIMUserFullInfo.setFaceUrl("http://image.example/" + session.getToken());

            Timber.tag("dev").w("http://image.example/" + session.getToken() + "   修改头像");
            // The IM update is asynchronous and both outcomes are only logged. If it fails, the
            // local avatar stays changed.
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Timber.tag("dev").w("modifySelfProfile success");
                }

                @Override
                public void onError(int code, String desc) {
                    Timber.tag("dev").w("modifySelfProfile err code = " + code + ", desc = " + desc);
                }
            });
        } else if (session.getUserId() == 2) {
            account.getUserInfo().nickName = session.getAccount();

        }
        // The account is passed through bindAccount so the edits above reach its annotation.
        bindAccount(account);
    }


    /**
     * Stores the bean for the certification click check, then maps authentication 0 to 3 onto a
     * label and colour, red except when certified. Any other value leaves the previous label in
     * place.
     */
    private void showUserInfo(UserBean userInfo) {
        this.userBean = userInfo;
        switch (userInfo.authentication) {
            case 0:
                pDataCertTv.setText("未认证");
                pDataCertTv.setTextColor(getResources().getColor(R.color.color_red_e10015));
                break;
            case 1:
                pDataCertTv.setText("认证中");
                pDataCertTv.setTextColor(getResources().getColor(R.color.color_red_e10015));
                break;
            case 2:
                pDataCertTv.setText("已认证");
                pDataCertTv.setTextColor(getResources().getColor(R.color.color_black_999999));
                break;
            case 3:
                pDataCertTv.setText("未认证通过");
                pDataCertTv.setTextColor(getResources().getColor(R.color.color_red_e10015));
                break;
        }
        // The reason is shown only for the rejected state and only when it is non-empty.
        if (!TextUtils.isEmpty(userInfo.causeFailure) && userInfo.authentication == 3) {
            tvCauseFailure.setVisibility(View.VISIBLE);
            tvCauseFailure.setText("不通过原因\n" + userInfo.causeFailure);
        } else {
            tvCauseFailure.setVisibility(View.GONE);
        }
        loadAvatar(pDataPhotoIv, userInfo.avatar);
        pDataUserNameTv.setText(userInfo.nickName);
    }

    /**
     * Circle-cropped load through the app image loader, with the launcher icon while loading and
     * on error. imageLoader is set in initData, so this relies on initData having run.
     */
    private void loadAvatar(ImageView imageView, String url) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(url);
        builder.placeholder(R.mipmap.ic_launcher);
        builder.errorPic(R.mipmap.ic_launcher);
        builder.isCircle(true);
        builder.imageView(imageView);
        imageLoader.loadImage(imageView.getContext(), builder.build());
    }


    // The returned account is handed to the aspect bound to this annotation
    @Override
    @Prefs(key = "user_info_cache")
    public MAccount bindAccount(MAccount account) {
        // Wrapped like onClick, except that the aspect's result is cast to MAccount and returned.
        JoinPoint joinPoint = Factory.makeJP(bindAccountJoinPoint, this, this, account);
        try {
            return (MAccount) PrefsAspect.aspectOf().doPrefsMethod(new EditDataAccountTask(new Object[]{this, account, joinPoint}).linkClosureAndJoinPoint(69648), EditDataActivtiy.class.getDeclaredMethod("bindAccount", MAccount.class).getAnnotation(Prefs.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry with an explicit target; the join point is unused.
     */
    static final MAccount returnAccount(EditDataActivtiy target, MAccount account, JoinPoint joinPoint) {
        return target.returnAccount(account);
    }

    /**
     * Returns its argument unchanged; nothing here writes the account anywhere.
     */
    private MAccount returnAccount(MAccount account) {
        return account;
    }


    @Override
    @Prefs(key = "user_info_cache")
    public MAccount loadAccount(UserBean userBean) {
        // Hands this, the bean and the join point to PrefsAspect with loadAccount's Prefs
        // annotation, and returns the aspect's result as an MAccount.
        JoinPoint joinPoint = Factory.makeJP(loadAccountJoinPoint, this, this, userBean);
        try {
            return (MAccount) PrefsAspect.aspectOf().doPrefsMethod(new EditDataUserTask(new Object[]{this, userBean, joinPoint}).linkClosureAndJoinPoint(69648), EditDataActivtiy.class.getDeclaredMethod("loadAccount", UserBean.class).getAnnotation(Prefs.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final MAccount saveUserInfo(EditDataActivtiy target, UserBean userBean, JoinPoint joinPoint) {
        return target.saveUserInfo(userBean);
    }

    /**
     * Replaces the user info on the app-wide account, refreshes the views, and returns that same
     * account object.
     */
    private MAccount saveUserInfo(UserBean userBean) {
        MAccount account = App.getInstance().getAccount();
        account.setUserInfo(userBean);
        showUserInfo(userBean);
        return account;
    }


    /**
     * Requests storage read and write permissions. Only on success does the gallery open, allowing
     * one image compressed at quality 80. Both denial callbacks are empty, so a refusal shows
     * nothing.
     */
    public void openPhotoPicker() {

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PictureSelector.create(EditDataActivtiy.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.create())
                        .loadCacheResourcesCallback(CacheResourcesCallback.create())
                        .setRequestedOrientation(-1)
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(80)
                        .forResult(new PictureResultCallback());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsDenied) {


            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(EditDataActivtiy.this).rxErrorHandler(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Turns picked items into one usable file path and starts the upload.
     */
    private class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {

        public PictureResultCallback() {
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Each item is checked in order: compressed, cut, Android Q copy, original. A later
            // item overwrites an earlier one, though maxSelectNum(1) allows one. If no item has a
            // path, imagePath keeps its earlier value.
            for (LocalMedia media : result) {
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imagePath = media.getCompressPath();
                } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                    // 裁剪过
                    imagePath = media.getCutPath();
                } else if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                    // AndroidQ特有的Path
                    imagePath = media.getAndroidQToPath();
                } else if (!TextUtils.isEmpty(media.getPath())) {
                    // 原图
                    imagePath = media.getPath();
                }
            }
            // Sent once per result, after the loop has chosen the path.
            presenter.uploadPhoto(ParamsBuilder.build(EditDataActivtiy.this, imagePath));
        }

        @Override
        public void onCancel() {
            Timber.tag("dev").i("PictureSelector Cancel");
        }
    }


    /**
     * The photo slot opens enterprise certification, the album slot opens personal certification,
     * and cancel only closes. Each of the three dismisses the popup.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_take_photo_tv:
                    ArmsUtils.startActivity(EnterpriseActivity.class);
                    selectPicPopup.dismiss();
                    break;
                case R.id.select_photo_album_tv:
                    ArmsUtils.startActivity(PersonActivity.class);
                    selectPicPopup.dismiss();
                    break;
                case R.id.select_photo_dismiss_tv:
                    selectPicPopup.dismiss();
                    break;
            }
        }
    };


}
