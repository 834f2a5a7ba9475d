package com.pelleza.movies.mvp.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.superLei.aoparms.e.d_2;

import com.pelleza.movies.R;

/**
 * Clickable part of the agreement text that opens the privacy page, with the same blue,
 * underline-free styling.
 */
class PrivacySpan extends ClickableSpan{

    final RegisteredActivity activity;
    PrivacySpan(RegisteredActivity activity) {
        this.activity = activity;
    }
    @Override
    @d_2
    public void onClick(View widget) {
        WebActivity.start(activity, "http://api.service.example:82/privacy", "隐私协议", 1);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first, and the color and underline set after it override the default link
        // style.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
        ds.setUnderlineText(false);
    }
}
