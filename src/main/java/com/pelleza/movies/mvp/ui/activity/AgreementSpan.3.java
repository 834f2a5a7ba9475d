package com.pelleza.movies.mvp.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.superLei.aoparms.e.d_2;

import com.pelleza.movies.R;

/**
 * Draws the budget amount in red without an underline. Its onClick does nothing.
 */
class AgreementSpan extends ClickableSpan {


    final UploadCertificateActivity activity;

    AgreementSpan(UploadCertificateActivity activity) {
        this.activity = activity;
    }

    @d_2
    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Reads the color through the activity, so the span must not outlive it.
        ds.setColor(activity.getResources().getColor(R.color.color_red_CF2E29));
        ds.setUnderlineText(false);
    }
}
