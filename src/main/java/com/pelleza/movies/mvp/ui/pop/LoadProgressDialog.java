package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import com.pelleza.movies.R;

import k.c.d.a_2;
import k.c.d.b_2;

import razerdp.basepopup.BasePopupWindow;

public class LoadProgressDialog extends BasePopupWindow {


    public LoadProgressDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_loading_dialog);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        a_2 builder = b_2.a();
        builder.b(k.c.d.e_2.t);
        return ((b_2.a_2) builder).f();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        a_2 builder = b_2.a();
        builder.b(k.c.d.e_2.t);
        return ((b_2.a_2) builder).d();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
		// Closes itself 5000 ms after the content view is created, whether or not the caller
		// dismissed it earlier.
		contentView.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		},5000);
		ButterKnife.bind(this, contentView);
    }
}
