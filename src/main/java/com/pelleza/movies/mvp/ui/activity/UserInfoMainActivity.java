/*
 * Shows another user's profile: avatar, nickname, grade and reputation from the ApplyPersonBean
 * passed by start, plus two tabs holding resume and evaluation fragments for that user's id.
 * initData also asks the presenter for completed-order figures, which return in showCompleted to
 * fill the three counters and the certification label. Loading indicators go through MvpLifecycle.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.base.FragmentPageAdapter;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.CompletedView;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.presenter.UserInfoMainPresenter;
import com.pelleza.movies.mvp.ui.fragment.EvaluationFragment;
import com.pelleza.movies.mvp.ui.fragment.ResumeFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pelleza.movies.utils.image.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

public class UserInfoMainActivity extends BaseActivity<UserInfoMainPresenter> implements CompletedView {
    @BindView(R.id.civ_user_avator)
    CircleImageView civUserAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_reputation)
    TextView tvReputation;
    @BindView(R.id.tv_user_1)
    TextView tvUser1;
    @BindView(R.id.tv_user_2)
    TextView tvUser2;
    @BindView(R.id.tv_user_3)
    TextView tvUser3;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    /**
     * Parallel to titles: index 0 is the resume page and 1 the evaluation page, and the tab
     * strategy looks up titles by the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Read from the "applyPersonBean" extra in initData; its id keys the presenter request and
     * both fragments.
     */
    ApplyPersonBean applyPerson;

    /**
     * Loads the URL as a circular image, with the launcher icon shown while loading and on error;
     * it needs imageLoader, which initData sets first.
     */
    private void loadAvatar(ImageView imageView, String imageUrl) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(imageUrl);
        builder.placeholder(R.mipmap.ic_launcher);
        builder.errorPic(R.mipmap.ic_launcher);
        builder.isCircle(true);
        builder.imageView(imageView);
        imageLoader.loadImage(imageView.getContext(), builder.build());
    }

    /**
     * Stores the person under the key that initData reads back with getSerializableExtra.
     */
    public static void start(Context context, ApplyPersonBean applyPersonBean) {
        Intent intent = new Intent(context, UserInfoMainActivity.class);
        intent.putExtra("applyPersonBean", applyPersonBean);

        ArmsUtils.startActivity(intent);
    }

    /**
     * Taken from the app component in initData before loadAvatar uses it.
     */
    private ImageLoader imageLoader;

    /**
     * imageLoader and applyPerson must be set before the presenter call and the avatar load that
     * use them. The certificate label is made visible here but gets its text only in
     * showCompleted.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("个人主页");
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        applyPerson = (ApplyPersonBean) getIntent().getSerializableExtra("applyPersonBean");
        presenter.getCompleted(ParamsBuilder.build(this, applyPerson.getId()));

        loadAvatar(civUserAvator, applyPerson.getAvatar());
        tvName.setText(applyPerson.getNickName());
        tvCertificate.setVisibility(View.VISIBLE);
        tvReputation.setText("信誉值 " + applyPerson.getReputation());
//        0-初级 1-中级 2-高级 3-优秀
        switch (applyPerson.getGrade()) {
            case 0:
                tvGrade.setText(String.format("等级 : %s", "初级"));
                break;
            case 1:
                tvGrade.setText(String.format("等级 : %s", "中级"));
                break;
            case 2:
                tvGrade.setText(String.format("等级 : %s", "高级"));
                break;
            case 3:
                tvGrade.setText(String.format("等级 : %s", "优秀"));
                break;

        }
        titles.add("个人简历");
        titles.add("评价");

        fragments.add(ResumeFragment.newInstance(applyPerson.getId()));
        fragments.add(EvaluationFragment.newInstance(applyPerson.getId()));
        viewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentPageAdapter adapter = new FragmentPageAdapter(this, fragments);
        viewpager.setAdapter(adapter);

        // Each tab takes the title at its position, and attach links the tabs to the pager's two
        // pages, so titles is filled before this point.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tablayout, viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        tabLayoutMediator.attach();

    }

    @Override
    public UserInfoMainPresenter createPresenter() {
        return new UserInfoMainPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The counters show completed orders, employers and the good-reputation rate; a rate of 95
     * reads "95%".
     */
    @Override
    public void showCompleted(CompletedBean completedBean) {
        tvUser1.setText(completedBean.getCompletedOrder() + "");
        tvUser2.setText(completedBean.getEmployersNumber() + "");
        tvUser3.setText(completedBean.getGoodReputation() + "%");
        // The status is the shown user's, from the completed-order answer. Any value other than
        // 1, 2 or 3 shows 未认证.
        int authentication = completedBean.getAuthentication();
        //        0-未认证，1-审核中，2-已认证，3-认证失败
        if (authentication == 2) {
            tvCertificate.setText("已认证");
        } else if (authentication == 1) {
            tvCertificate.setText("认证中");
        } else if (authentication == 3) {
            tvCertificate.setText("认证失败");
        } else {

            tvCertificate.setText("未认证");

        }
    }

    /**
     * Both loading calls go through MvpLifecycle with this activity.
     */
    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);

    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_main;
    }


}
