/*
 * Shows a user's skills line and a list of experience entries. initView reads the user id from the
 * arguments, installs an adapter on the RecyclerView, and asks ResumePresenter for that user's
 * resume. The presenter then answers through the ExperienceView callbacks, showSkills and
 * showExperiences. The presenter is built from the app component of the current context.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.base.BaseMvpFragment;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.ExperienceView;
import com.pelleza.movies.adapter.ExperienceAdapter2;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;
import com.pelleza.movies.mvp.presenter.ResumePresenter;

import java.util.List;

public class ResumeFragment extends BaseMvpFragment<ResumePresenter> implements ExperienceView {
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExperienceAdapter2 adapter;
    private int userId;

    /**
     * The user id travels in the arguments under the "userId" key, so it is restored whenever the
     * fragment is re-created.
     */
    public static ResumeFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        ResumeFragment fragment = new ResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The incoming string is shown after a fixed skills label. A null value would appear as the
     * text "null".
     */
    @Override
    public void showSkills(String str) {
        tvSkill.setText("技能：" + str);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the fragment was built without newInstance, the id defaults to 0. The adapter is
        // attached before getResume is called, so showExperiences always has an adapter to fill.
        userId = getArguments().getInt("userId", 0);
        adapter = new ExperienceAdapter2();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        presenter.getResume(ParamsBuilder.build(this,
                userId));
    }

    @Override
    public void showExperiences(List<ExperienceBean> experienceList) {
        // This replaces the whole list shown in the adapter with the new one rather than appending
        // to it.
        adapter.setList(experienceList);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resume, container, false);
    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter(ArmsUtils.obtainAppComponentFromContext(requireContext()));
    }
}
