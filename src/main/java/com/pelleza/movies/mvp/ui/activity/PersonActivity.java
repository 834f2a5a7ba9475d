/*
 * Hosts a personal-information form: text fields, two radio groups, pick lists for relationship,
 * work types and skills, an experience list and a grid of up to nine license images. The
 * ResumeEditView getters read these values back for PersonPresenter. initData builds the adapters,
 * seeds the experience list with one type-1 entry, and asks the presenter for work and skill
 * types, which arrive later through showWorkTypes and showSkillTypes. Experiences come in as
 * ExperienceHolder events on the event bus. Image paths come from the picture selector result and
 * shrink when the picker preview broadcasts a deletion.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.superLei.aoparms.annotation.Cache;
import cn.com.superLei.aoparms.annotation.SingleClick;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import timber.log.Timber;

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
import com.pelleza.movies.app.event.ExperienceHolder;
import com.pelleza.movies.contract.ResumeEditView;
import com.pelleza.movies.adapter.ExperienceAdapter;
import com.pelleza.movies.module.ui.adapter.image.ImageSelectAdapter;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.SingleBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.presenter.PersonPresenter;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;
import com.pelleza.movies.mvp.ui.pop.MultipleChoiceDialogFragment;
import com.pelleza.movies.mvp.ui.pop.SingleChoiceDialogFragment;
import com.pelleza.movies.utils.picture.CacheResourcesCallback;
import com.pelleza.movies.utils.picture.GlideImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.CacheAspect;

public class PersonActivity extends BaseActivity<PersonPresenter> implements ResumeEditView {

    /**
     * Static join point describing executions of bindAccount(MAccount); bindAccount pairs it with
     * each call's target and argument.
     */
    private static final JoinPoint.StaticPart bindAccountJoinPoint = new Factory("PersonActivity.java", PersonActivity.class).makeSJP("method-execution",
            new Factory("PersonActivity.java", PersonActivity.class).makeMethodSig("1", "bindAccount", "com.pelleza.movies.mvp.ui.activity.PersonActivity", "com.pelleza.movies.mvp.model.entity.MAccount", "account", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * The unchecked cast to the generic T is erased, so the original throwable, checked or not,
     * propagates unchanged from callers that declare no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static join point describing executions of onClick(View), paired with each clicked view in
     * onClick.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("PersonActivity.java", PersonActivity.class).makeSJP("method-execution",
            new Factory("PersonActivity.java", PersonActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.PersonActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;

    @BindView(R.id.et_person_name)
    EditText etPersonName;

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    @BindView(R.id.et_person_code)
    EditText etPersonCode;

    @BindView(R.id.rg_job)
    RadioGroup rgJob;

    @BindView(R.id.et_person_con_name)
    EditText etPersonConName;

    @BindView(R.id.et_person_con_phone)
    EditText etPersonConPhone;

    @BindView(R.id.et_person_con_email)
    EditText etPersonConEmail;

    @BindView(R.id.et_person_con_urgent_phone)
    EditText etPersonConUrgentPhone;

    @BindView(R.id.et_work)
    TextView etWork;

    @BindView(R.id.et_skill)
    TextView etSkill;

    @BindView(R.id.et_contact_relationship)
    TextView etContactRelationship;

    private ExperienceAdapter experienceAdapter;

    @BindView(R.id.rv_experience)
    RecyclerView rvExperience;

    /**
     * Holds the seeded type-1 entry plus added experiences; new ones go in front, so the type-1
     * entry stays last.
     */
    private List<ExperienceBean> experiences;

    @BindView(R.id.tv_experience)
    TextView tvExperience;

    @BindView(R.id.tv_license)
    TextView tvLicense;

    /**
     * Grid adapter for the chosen license images; its data is handed to the picker as the current
     * selection and replaced by each picker result.
     */
    private ImageSelectAdapter licenseImageAdapter;

    /**
     * Upload paths chosen from the picker results, one per picked image that has a usable path.
     * getPhotoPaths returns this list.
     */
    private List<String> selectedImagePaths;

    @BindView(R.id.iv_upload_img)
    RecyclerView ivUploadImg;

    /**
     * Null until showWorkTypes and showSkillTypes hand over the presenter's results. The work
     * and skill dialogs are built from these lists.
     */
    private List<WorkTypeBean> workTypes;
    private List<WorkTypeBean> skillTypes;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Each ExperienceHolder posted on the event bus is inserted at index 0. The adapter, which was
     * given this same list through setNewData, is then redrawn in full.
     */
    @Subscribe
    public void addExperience(ExperienceHolder experienceHolder) {
        Timber.tag("wlx").d(experienceHolder.getExperience().toString());
        if (experienceHolder != null) {
            experiences.add(0, experienceHolder.getExperience());
            experienceAdapter.notifyDataSetChanged();
            Timber.tag("wlx").d(experiences.size() + " 数据个数");
        }
    }

    /**
     * Order matters here: initView creates both adapters, so the setAdapter calls below must come
     * after it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTv.setEnabled(true);
        toolbarTv.setVisibility(View.VISIBLE);
        toolbarTv.setText(getString(R.string.jup));
        setTitle("填写个人信息");

        initView();

        rvExperience.setAdapter(experienceAdapter);
        experiences = new ArrayList<>();
        ExperienceBean mExperienceBean = new ExperienceBean(1);
        experiences.add(mExperienceBean);
        // The single seeded entry has type 1; tapping it opens AddExperienceActivity, and
        // getExperiences leaves it out.
        experienceAdapter.setNewData(experiences);
        // The label starts at zero selected images.
        tvLicense.setText(String.format(getString(R.string.license_tips),
                0));

        ivUploadImg.setAdapter(licenseImageAdapter);
        // Both requests complete asynchronously into showWorkTypes and showSkillTypes.
        presenter.getWorkTypes(ParamsBuilder.build(this));
        presenter.selSkill(ParamsBuilder.build(this));


    }

    private void initView() {
        experienceAdapter = new ExperienceAdapter();//经验
        experienceAdapter.setOnItemClickListener(this::onExperienceItemClick);
        ArmsUtils.configRecyclerView(rvExperience, new LinearLayoutManager(this));

        // An existing path list is kept rather than replaced.
        if (selectedImagePaths == null) {
            selectedImagePaths = new ArrayList<>();
        }
        // The adapter's add cell opens the picker, which first goes through the storage permission
        // request.
        licenseImageAdapter = new ImageSelectAdapter(this, new ImageSelectAdapter.AdapterAddListener() {
            @Override
            public void onAddClick() {
                openPictureSelector();
            }
        });

        // Recounts the label from the adapter's image list whenever the adapter reports a change.
        licenseImageAdapter.setImageSelectListener(new ImageSelectAdapter.ImageSelectListener() {
            @Override
            public void onImagesChanged(List<LocalMedia> selectedImages) {
                tvLicense.setText(String.format(getString(R.string.license_tips),
                        selectedImages.size()));
            }
        });
        // Four columns with 10dp spacing; the cap of nine matches maxSelectNum in
        // openPictureSelector.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        ivUploadImg.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 10), false));
        ArmsUtils.configRecyclerView(ivUploadImg, gridLayoutManager);
        licenseImageAdapter.setSelectMax(9);
        // Registered here and unregistered in onDestroy under the same action string. The receiver
        // keeps the grid and selectedImagePaths in step with deletions made in the picker preview.
        BroadcastManager.getInstance(this).registerReceiver(pictureDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");

    }

    /**
     * Only the type-1 entry reacts to taps; taps on any other item are ignored.
     */
    private void onExperienceItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExperienceBean mExperienceBean = experiences.get(position);
        if (mExperienceBean.getItemType() == 1) {
            ArmsUtils.startActivity(AddExperienceActivity.class);
        }
    }

    LoadProgressDialog loadDialog;

    /**
     * One dialog is created lazily and reused for every call; taps outside it do not close it.
     */
    @Override
    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadProgressDialog(this);
        }
        loadDialog.setOutSideDismiss(false);
        loadDialog.showPopupWindow();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }


    /**
     * Builds a join point for this call and passes it, with the method's Cache annotation read by
     * reflection, to CacheAspect.doCacheMethod. The result is cast to MAccount, and any throwable
     * is rethrown unchanged through sneakyThrow.
     */
    @Override
    @Cache(key = "user_info_cache")
    public MAccount bindAccount(MAccount account) {
        JoinPoint joinPoint = Factory.makeJP(bindAccountJoinPoint, this, this, account);
        try {
            return (MAccount) CacheAspect.aspectOf().doCacheMethod(new PersonAccountTask(new Object[]{this, account, joinPoint}).linkClosureAndJoinPoint(69648), PersonActivity.class.getDeclaredMethod("bindAccount", MAccount.class).getAnnotation(Cache.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that forwards to the instance returnAccount on the given target; the join point
     * is not used.
     */
    static final MAccount returnAccount(PersonActivity target, MAccount account, JoinPoint joinPoint) {
        return target.returnAccount(account);
    }

    /**
     * Returns the argument unchanged.
     */
    private MAccount returnAccount(MAccount account) {
        return account;
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public String getName() {
        return etPersonName.getText().toString().trim();
    }

    @Override
    public int getGender() {
        // Only the layout_update_info_nv_rb button maps to 0. Any other checked id, including -1
        // when nothing is checked, gives 1.
        return rgSex.getCheckedRadioButtonId() == R.id.layout_update_info_nv_rb ? 0 : 1;
    }

    @Override
    public String getEmergencyContact() {
        return etPersonConName.getText().toString().trim();
    }

    @Override
    public int getWorkClass() {
        // rb_job_full maps to 0; any other id, or none checked (-1), gives 1.
        return rgJob.getCheckedRadioButtonId() == R.id.rb_job_full ? 0 : 1;
    }

    @Override
    public String getIdNumber() {
        return etPersonCode.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return etPersonConEmail.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPersonConPhone.getText().toString().trim();
    }

    @Override
    public String getEmergencyPhone() {
        return etPersonConUrgentPhone.getText().toString().trim();
    }

    @Override
    public List<String> getWorkTypeNames() {

        // etWork holds names joined with " ,": "B ,A" splits into "B" and "A", and an empty field
        // into no name.
        String works = etWork.getText().toString().trim();
        return works.isEmpty() ? new ArrayList<>() : Arrays.asList(works.split(" ,"));
    }

    @Override
    public List<String> getSkills() {

        // Returns the live list that SkillSelectCallback appends to, not a copy.
        return skillNames;
    }

    @Override
    public List<String> getPhotoPaths() {

        // Returns the live list that PictureResultCallback rebuilds and the delete receiver trims.
        return selectedImagePaths;
    }

    @Override
    public String getRelation() {
        return etContactRelationship.getText().toString().trim();
    }

    @Override
    public void submitResume() {
        // The form closes first, and then MainActivity is opened.
        finish();
        ArmsUtils.startActivity(MainActivity.class);
    }


    @Override
    public List<ExperienceBean> getExperiences() {
        // Copies only type-2 items, so the type-1 add entry is never returned; with only the
        // seeded entry present, the result is empty.
        List<ExperienceBean> experienceBeans = new ArrayList<>();
        for (ExperienceBean mExperienceBean : experiences) {
            if (mExperienceBean.getItemType() == 2) {
                experienceBeans.add(mExperienceBean);
            }
        }
        return experienceBeans;
    }

    /**
     * The SingleClick annotation repeats the same ids as OnClick with a value of 2000. onClick
     * builds a join point and passes it, with that annotation, to
     * SingleClickAspect.doSingleClickMethod, rethrowing any failure through sneakyThrow.
     */
    @OnClick({R.id.iv_sel_relationship, R.id.et_contact_relationship, R.id.tv_submit,
            R.id.iv_tv_work, R.id.et_work, R.id.iv_skill, R.id.et_skill, R.id.toolbar_tv})
    @SingleClick(ids = {R.id.iv_sel_relationship, R.id.et_contact_relationship, R.id.tv_submit,
            R.id.iv_tv_work, R.id.et_work, R.id.iv_skill, R.id.et_skill, R.id.toolbar_tv}, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new PersonClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), PersonActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that forwards to the instance handleViewClick; the join point is not used.
     */
    static final void handleViewClick(PersonActivity target, View view, JoinPoint joinPoint) {
        target.handleViewClick(view);
    }

    /**
     * The icon and its text field share a case in each pair, so either one opens the same dialog.
     */
    private void handleViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sel_relationship:
            case R.id.et_contact_relationship:
                // The relationship options are rebuilt from resources on each open, so none starts
                // selected.
                SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment(this, loadRelationships());
                singleChoiceDialogFragment.showTitle("请选择与您的关系");
                singleChoiceDialogFragment.setOnSelectListener(new RelationshipSelectCallback(this));
                singleChoiceDialogFragment.setPopupGravity(Gravity.CENTER);
                singleChoiceDialogFragment.showPopupWindow();
                break;
            case R.id.toolbar_tv:
                ArmsUtils.startActivity(MainActivity.class);
                finish();
                break;

            case R.id.tv_submit:
                // Field values reach the presenter through the ResumeEditView getters on this
                // activity.
                presenter.submitCert(ParamsBuilder.build(this));
                break;
            case R.id.iv_tv_work:
            case R.id.et_work:
                // Built from whatever showWorkTypes last stored. Picks go through
                // WorkSelectCallback into workNames and etWork.
                MultipleChoiceDialogFragment multipleChoiceDialogFragment = new MultipleChoiceDialogFragment(this, workTypes);
                multipleChoiceDialogFragment.setTitleText("请选择工种");
                multipleChoiceDialogFragment.setChoiceListener(new WorkSelectCallback(this));
                multipleChoiceDialogFragment.setPopupGravity(Gravity.CENTER);
                multipleChoiceDialogFragment.showPopupWindow();
                break;
            case R.id.iv_skill:
            case R.id.et_skill:
                // Same flow with skillTypes; picks go through SkillSelectCallback into skillNames
                // and etSkill.
                MultipleChoiceDialogFragment mSkillMultipleChoiceDialogFragment = new MultipleChoiceDialogFragment(this, skillTypes);
                mSkillMultipleChoiceDialogFragment.setTitleText("请选择技能");
                mSkillMultipleChoiceDialogFragment.setChoiceListener(new SkillSelectCallback(this));
                mSkillMultipleChoiceDialogFragment.setPopupGravity(Gravity.CENTER);
                mSkillMultipleChoiceDialogFragment.showPopupWindow();
                break;
        }
    }

    /**
     * Wraps each string of the relationship array in an unselected SingleBean, keeping the array
     * order.
     */
    private List<SingleBean> loadRelationships() {
        String[] stringArray = getResources().getStringArray(R.array.relationship);
        List<SingleBean> beans = new ArrayList<>();
        for (String s : stringArray) {
            beans.add(new SingleBean(s, false));
        }
        return beans;
    }

    @Override
    public void showWorkTypes(List<WorkTypeBean> workTypeBeans) {
        // Stores the presenter's list as given; the work dialog reads it on each open.
        this.workTypes = workTypeBeans;
    }

    /**
     * Appended to by WorkSelectCallback and SkillSelectCallback; getSkills returns skillNames.
     */
    List<String> workNames = new ArrayList<>();
    List<String> skillNames = new ArrayList<>();

    @Override
    public void showSkillTypes(List<WorkTypeBean> workTypeBeans) {
        this.skillTypes = workTypeBeans;
    }

    // 预览中删除图片后，同步从列表中移除
    private BroadcastReceiver pictureDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with an empty action or any other action are ignored.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Position of the image deleted in the picker preview. It is removed from the
                    // adapter and from selectedImagePaths at the same index.
                    int deletePosition = extras.getInt("position");
                    licenseImageAdapter.removeItem(deletePosition);
                    licenseImageAdapter.notifyItemRemoved(deletePosition);
                    // Guards the path list, which can be shorter than the adapter when some picked
                    // images had no usable path.
                    if (deletePosition < selectedImagePaths.size()) {
                        selectedImagePaths.remove(deletePosition);
                    }
                }
            }
        }
    };

    /**
     * The gallery opens only after both storage permissions are granted. Both failure callbacks
     * are empty, so a denial leaves the picker closed.
     */
    public void openPictureSelector() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        PictureSelector.create(PersonActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideImageEngine.getInstance())
                                .loadCacheResourcesCallback(CacheResourcesCallback.getInstance())
                                .setRequestedOrientation(-1)
                                .maxSelectNum(9)
                                .isCompress(true)
                                .compressQuality(80)
                                .selectionData(licenseImageAdapter.getData())
                                .forResult(new PictureResultCallback(licenseImageAdapter));
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(),
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }


    /**
     * Turns a picker result into upload paths and new grid contents, and updates the image count
     * label.
     */
    private class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Held weakly, so the callback does not keep the adapter alive.
         */
        private WeakReference<ImageSelectAdapter> adapterRef;

        public PictureResultCallback(ImageSelectAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Each result replaces the whole selection, so the path list is rebuilt from scratch.
            selectedImagePaths.clear();
            for (LocalMedia media : result) {
                Timber.tag("wlx").d("getCompressPath  " + media.getCompressPath());
                Timber.tag("wlx").d("getAndroidQToPath  " + media.getAndroidQToPath());
                Timber.tag("wlx").d("getPath  " + media.getPath());
                Timber.tag("wlx").d("getFileName  " + media.getFileName());
                Timber.tag("wlx").d("getRealPath  " + media.getRealPath());
                Timber.tag("wlx").d("getOriginalPath  " + media.getOriginalPath());
                // Path choice: the compressed path when compression produced one. Otherwise, on
                // Android Q or later with an Android Q copy path, the real path is preferred over
                // that copy. Otherwise the plain path is used. Media with none of these add
                // nothing, so three picks can yield two paths.
                if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                    selectedImagePaths.add(media.getCompressPath());
                } else if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        selectedImagePaths.add(media.getRealPath());
                    } else {
                        selectedImagePaths.add(media.getAndroidQToPath());
                    }
                } else if (!TextUtils.isEmpty(media.getPath())) {
                    selectedImagePaths.add(media.getPath());

                }
            }
            // If the adapter is gone, the paths are still rebuilt but the grid and label are left
            // as they were.
            if (adapterRef.get() != null) {
                adapterRef.get().setImages(result);
                adapterRef.get().notifyDataSetChanged();
                // The label counts usable paths, not picked items, so it can read lower than the
                // grid.
                tvLicense.setText(String.format(getString(R.string.license_tips),
                        selectedImagePaths.size()));
            }
        }

        @Override
        public void onCancel() {
            Timber.tag("wlx").d("PictureSelector Cancel");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same action string used in initView.
        BroadcastManager.getInstance(this).unregisterReceiver(pictureDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }
}
