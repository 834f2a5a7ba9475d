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

import c.b.a.c.a.b_2;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.ui.pop.adapter.WorkTypeAdapter;

import com.pelleza.movies.utils.ButterKnifeUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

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
     * Field initializers run only after super(context) returns, so nothing the base constructor
     * triggers may use adapter.
     */
    private WorkTypeAdapter adapter = new WorkTypeAdapter();
    public OnChoiceSelectedListener listener;

    /**
     * rv is used after super(context), so this relies on onViewCreated having bound it already.
     * Tapping a row toggles that item; ret is handed to the adapter.
     */
    public MultipleChoiceDialogFragment(Context context, List<WorkTypeBean> ret) {
        super(context);
        adapter.a0((adapter, view, position) -> toggleItem(adapter, view, position));
        c.h.a.d.a_2.a(rv, new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.V(ret);
    }

    /**
     * Returns the checked items in adapter order. An empty list is possible here, but
     * onViewClicked only calls this after countChecked() > 0.
     */
    private List<WorkTypeBean> getCheckedItems() {
        List<WorkTypeBean> data = adapter.getData();
        List<WorkTypeBean> selectedWorkType = new ArrayList<>();
        for (WorkTypeBean workType : data) {
            if (workType.isCheck()) {
                selectedWorkType.add(workType);
            }
        }
        l.a.a_2.b("dev").b("个数是 " + selectedWorkType.size());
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
     * The check state lives on the bean itself. notifyItemChanged redraws only that row.
     */
    private void toggleItem(b_2 adapter, View view, int position) {
        WorkTypeBean workType = (WorkTypeBean) this.adapter.getData().get(position);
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
        k.c.d.a_2 builder = k.c.d.b_2.a();
        // e_2.t is a shared static object, the same one LoadProgressDialog passes to its builder.
        // The call below acts on that shared object.
        k.c.d.c_2 config = k.c.d.e_2.t;
        config.e(new OvershootInterpolator(1.5F));//OvershootInterpolator()会在一个动画结束后加入一小段反向移动
        builder.b((k.c.d.e_2) config);
        return ((k.c.d.b_2.a_2) builder).f();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        k.c.d.a_2 builder = k.c.d.b_2.a();
        k.c.d.c_2 config = k.c.d.e_2.t;
        // This sets a different interpolator on the same shared e_2.t, so whichever animation is
        // built last decides what it holds.
        config.e(new OvershootInterpolator(-5.5F));
        builder.b((k.c.d.e_2) config);
        return ((k.c.d.b_2.a_2) builder).d();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnifeUtil.bind(this, contentView);
    }

    /**
     * Both buttons are blocked while nothing is checked, including cancel. listener is called only
     * on confirm and may be null. The dialog is still dismissed either way.
     */
    @cn.com.superLei.aoparms.e.d_2(ids = {R.id.tv_cancel, R.id.tv_confirm}, value = 2000L)
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (countChecked() > 0) {
            if (view.getId() == R.id.tv_confirm && listener != null) {
                listener.onChoicesSelected(getCheckedItems());
            }
            dismiss();
        } else {
            c.h.a.d.a_2.i("最少选择一个");
        }
    }
}
