/*
 * A centred loading popup that scales in on show and out on dismiss, and closes itself 5000 ms
 * after its view is created.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import com.pelleza.movies.R;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.ScaleConfig;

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
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        // Passes the shared ScaleConfig.CENTER, whose interpolator MultipleChoiceDialogFragment
        // also sets, so this animation uses whichever interpolator was set on it last.
        builder.withScale(ScaleConfig.CENTER);
        return builder.toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withScale(ScaleConfig.CENTER);
        return builder.toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
		// The 5000 ms timer is posted on the content view and is not cancelled anywhere in this
		// class.
		contentView.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		},5000);
		ButterKnife.bind(this, contentView);
    }
}
