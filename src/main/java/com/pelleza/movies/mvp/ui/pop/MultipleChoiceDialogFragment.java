/*
 * A popup listing WorkTypeBean rows in a RecyclerView where each tap flips one row's check flag,
 * and confirm hands the checked rows to an OnChoiceSelectedListener. The check state lives on the
 * bean objects inside the adapter, so getCheckedItems and countChecked read it back from
 * adapter.getData() rather than from a separate selection set. Both buttons demand at least one
 * checked row: with none, either tap only shows a snackbar and the popup stays open.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.ui.pop.adapter.WorkTypeAdapter;

import com.pelleza.movies.utils.ButterKnifeUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import cn.com.superLei.aoparms.annotation.SingleClick;
import com.jess.arms.utils.ArmsUtils;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;
import timber.log.Timber;

/**
 * 多选对话框
 */
public class MultipleChoiceDialogFragment extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_) RecyclerView rv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Initialised before the constructor body runs, so it exists when the constructor wires it; rv
     * must also be bound by then, which depends on super(context) having created and bound the
     * content view.
     */
    private WorkTypeAdapter adapter = new WorkTypeAdapter();
    public OnChoiceSelectedListener listener;

    public MultipleChoiceDialogFragment(Context context, List<WorkTypeBean> ret) {
        super(context);
        adapter.setOnItemClickListener((adapter, view, position) -> toggleItem(adapter, view, position));
        ArmsUtils.configRecyclerView(rv, new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Check flags already set on the beans in ret count toward the selection, since
        // countChecked reads isCheck directly.
        adapter.setList(ret);
    }

    /**
     * Returns a new list of the checked beans in adapter order; the entries are the adapter's own
     * bean objects.
     */
    private List<WorkTypeBean> getCheckedItems() {
        List<WorkTypeBean> data = adapter.getData();
        List<WorkTypeBean> selectedWorkType = new ArrayList<>();
        for (WorkTypeBean workType : data) {
            if (workType.isCheck()) {
                selectedWorkType.add(workType);
            }
        }
        Timber.tag("dev").i("个数是 " + selectedWorkType.size());
        return selectedWorkType;
    }

    private int countChecked() {
        List<WorkTypeBean> data = adapter.getData();
        int count = 0;
        for (WorkTypeBean workType : data) {
            if (workType.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The adapter argument is ignored; the row is found through this.adapter, its flag flipped in
     * place, and only that row redrawn.
     */
    private void toggleItem(BaseQuickAdapter adapter, View view, int position) {
        WorkTypeBean workType = this.adapter.getData().get(position);
        workType.setCheck(!workType.isCheck());
        this.adapter.notifyItemChanged(position);
    }

    public void setChoiceListener(OnChoiceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChoiceSelectedListener{
        void onChoicesSelected(List<WorkTypeBean> packets);
    }



    /** 标题 */
    public MultipleChoiceDialogFragment setTitleText(CharSequence text) {
        tvTitle.setText(text);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_mutiple_choice);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        // ScaleConfig.CENTER is a shared static object, the same one LoadProgressDialog passes to its
        // builder.
        // The call below acts on that shared object.
        ScaleConfig config = ScaleConfig.CENTER;
        config.interpolator(new OvershootInterpolator(1.5F));//OvershootInterpolator()会在一个动画结束后加入一小段反向移动
        builder.withScale(config);
        return builder.toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        ScaleConfig config = ScaleConfig.CENTER;
        // This sets a different interpolator on the same shared ScaleConfig.CENTER, so whichever
        // animation is built last decides what it holds.
        config.interpolator(new OvershootInterpolator(-5.5F));
        builder.withScale(config);
        return builder.toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnifeUtil.bind(this, contentView);
    }

    @SingleClick(ids = {R.id.tv_cancel, R.id.tv_confirm}, value = 2000L)
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Example: with three rows and only the second checked, confirm with a listener set
        // delivers a one-element list and dismisses, and cancel in the same state dismisses
        // without a callback.
        if (countChecked() > 0) {
            // listener is public and may be null; without one, confirm just dismisses.
            if (view.getId() == R.id.tv_confirm && listener != null) {
                listener.onChoicesSelected(getCheckedItems());
            }
            dismiss();
        } else {
            ArmsUtils.snackbarText("最少选择一个");
        }
    }
}
