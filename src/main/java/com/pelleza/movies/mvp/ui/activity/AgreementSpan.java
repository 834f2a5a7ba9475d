package com.pelleza.movies.mvp.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.superLei.aoparms.e.d_2;

import com.pelleza.movies.R;

//用户协议
   class AgreementSpan extends ClickableSpan {
        final LoginAcitivity activity;

        AgreementSpan(LoginAcitivity activity) {
            this.activity = activity;
        }

        @d_2
        @Override
        public void onClick(View widget) {
            WebActivity.start(activity,"http://api.app.example:82/agreement", "用户协议", 1);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
            ds.setUnderlineText(false);
        }

    }
