package com.pelleza.movies.mvp.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.superLei.aoparms.e.d_2;

import com.pelleza.movies.R;

/**
 * Clickable part of the agreement text that opens the user agreement in WebActivity, drawn blue
 * and without underline.
 */
class AgreementSpan extends ClickableSpan{

    final RegisteredActivity activity;
    AgreementSpan(RegisteredActivity activity) {
        this.activity = activity;
    }
    @Override
    @d_2
    public void onClick(View widget) {
        WebActivity.start(activity, "http://api.service.example:82/agreement", "用户协议", 1);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so the default link style applies, and the color and underline below
        // override it.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
        ds.setUnderlineText(false);
    }
}
