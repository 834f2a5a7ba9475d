/*
 * A bottom popup that asks for a new budget and accepts it only if it is strictly greater than the
 * budget given to the constructor. The base constructor builds the layout from onCreateContentView
 * and onViewCreated binds the views, so the constructor and the setters can touch the widgets
 * right after super(context). A confirmed value leaves the popup as a Price event on the default
 * EventBus, not as a return value, and cancel just dismisses.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleza.movies.R;
import com.pelleza.movies.app.event.Price;
import com.pelleza.movies.utils.NumberInputFilter;
import com.pelleza.movies.utils.ButterKnifeUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import cn.com.superLei.aoparms.annotation.SingleClick;
import com.jess.arms.utils.ArmsUtils;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class InputDialogFragment extends BasePopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_comment_et)
    EditText commentEt;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /** 当前预算，新预算须高于此值 */
    private BigDecimal maxBudget;


    /**
     * The EditText is used right after super(context), so this depends on the content view already
     * being created and bound by then; maxBudget is the floor the typed value must exceed.
     */
    public InputDialogFragment(Context context, BigDecimal maxBudget) {
        super(context);
        this.maxBudget = maxBudget;
        InputFilter[] filters = {new NumberInputFilter()};
        commentEt.setFilters(filters);
    }



    /** 取消按钮文字 */
    public InputDialogFragment setCancelText(CharSequence text) {
        tvCancel.setText(text);
        // Empty or null text hides the button with GONE, so passing an empty string removes that
        // button from the layout; each setter returns this for chaining.
        tvCancel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 确定按钮文字 */
    public InputDialogFragment setConfirmText(CharSequence text) {
        tvConfirm.setText(text);
        tvConfirm.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 标题 */
    public InputDialogFragment setTitleText(CharSequence text) {
        tvTitle.setText(text);
        // Unlike the button setters, the title is made visible even when the text is empty.
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_popup_input);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @SingleClick(ids = {R.id.tv_cancel, R.id.tv_confirm}, value = 2000L)
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                //获取输入的数字

                String text = commentEt.getText().toString().trim();
                // Blank or whitespace-only input does nothing and keeps the popup open.
                if (TextUtils.isEmpty(text)) {
                    break;
                }
                BigDecimal budget = new BigDecimal(text);
                // BigDecimal.compareTo ignores scale and gives 1 only for a strictly greater
                // value: with maxBudget 100, input "150" posts Price(150) and dismisses, while
                // "100.00" gives 0 and shows the snackbar.
                if (budget.compareTo(maxBudget) == 1) {
                    EventBus.getDefault().post(new Price(new BigDecimal(text)));
                    dismiss();
                } else {
                    ArmsUtils.snackbarText("预算只能向高修改");
                }
                break;
        }
    }

}
