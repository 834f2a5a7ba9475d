/*
 * Popup that lists the given SingleBean choices with a check mark on the selected one. A tap marks
 * only the tapped choice, changing the caller's objects in place. Confirm passes each selected
 * choice to the listener and closes, cancel only closes, and showTitle fills in the title and
 * makes it visible.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.SingleBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 单选对话框: a tap picks one choice; confirm hands it to the listener.
 */
public class SingleChoiceDialogFragment extends BasePopupWindow {

    public interface OnSelectListener {
        void onSelected(SingleBean result);
    }

    private TextView tvTitle;
    private OnSelectListener listener;
    /**
     * Every bind reads isSelected, so the rows reflect the flags only after they are redrawn.
     */
    private final BaseQuickAdapter<SingleBean, BaseViewHolder> adapter = new BaseQuickAdapter<SingleBean, BaseViewHolder>(R.layout.item_choice) {
        @Override
        protected void convert(BaseViewHolder holder, SingleBean item) {
            CheckedTextView row = holder.getView(R.id.tv_choice);
            row.setText(item.getName());
            row.setChecked(item.isSelected());
        }
    };

    public SingleChoiceDialogFragment(Context context, List<SingleBean> choices) {
        super(context);
        // These lookups run right after super(context), which must already have built the layout
        // from onCreateContentView for them to find anything.
        RecyclerView rv = findViewById(R.id.rv_);
        ArmsUtils.configRecyclerView(rv, new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setList(choices);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Only the tapped position stays selected, so after any tap exactly one choice is
            // marked; tapping row 2 of four leaves false, false, true, false.
            for (int i = 0; i < choices.size(); i++) {
                choices.get(i).setSelected(i == position);
            }
            // Several rows can change at once, so the whole list is redrawn.
            adapter.notifyDataSetChanged();
        });
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Every selected choice is reported, so a list passed in with several selected and no
            // tap made reports each one. With none selected, or no listener, nothing is reported,
            // and the popup closes either way.
            for (SingleBean choice : choices) {
                if (choice.isSelected() && listener != null) {
                    listener.onSelected(choice);
                }
            }
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_mutiple_choice);
    }

    public void showTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm reads the field when tapped, so setting it any time before then is enough.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
