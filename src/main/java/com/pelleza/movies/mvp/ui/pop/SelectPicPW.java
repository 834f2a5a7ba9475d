/*
 * A bottom popup with three tappable text rows that slides up on show and down on dismiss. All
 * three rows share the one OnClickListener passed to the constructor, which tells them apart by
 * view id; nothing in this class calls dismiss on those taps.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.pelleza.movies.R;
import com.pelleza.movies.utils.ButterKnifeUtil;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.TranslationConfig;

/**
 * desc   : 选择图片
 */
public class SelectPicPW extends BasePopupWindow {
	@BindView(R.id.select_photo_dismiss_tv)
	TextView dismissTV;
	@BindView(R.id.select_take_photo_tv)
	TextView photoTV;
	@BindView(R.id.select_photo_album_tv)
	TextView albumTV;

	public SelectPicPW(Context context, View.OnClickListener listener) {
		super(context);
		// The fields are read right after super(context), so they must already be bound from
		// onViewCreated by then; a null listener leaves the rows without a handler.
		dismissTV.setOnClickListener(listener);
		photoTV.setOnClickListener(listener);
		albumTV.setOnClickListener(listener);
	}

	public SelectPicPW setPhotoText(CharSequence text) {
		// Changes only the text and leaves visibility as is, returning this for chaining.
		photoTV.setText(text);
		return this;
	}

	public SelectPicPW setAlbumText(CharSequence text) {
		albumTV.setText(text);
		return this;
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.dialog_select_pic_pw);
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
		super.onViewCreated(contentView);
		ButterKnifeUtil.bind(this, contentView);
	}
}
