package com.pelleza.movies.mvp.ui.activity;

import c.g.a.a.a.l.d_2;

import l.a.a_2;

     class ImLoginCallback implements d_2 {

        ImLoginCallback(LoginAcitivity activity) {
        }

        // IMLogin的回调接口
        @Override
        public void onSuccess(Object data) {
            a_2.b("wlx").b("通讯 " + "登录成功  " + data);

        }

        @Override
        public void a(String module, int errCode, String errInfo) {
            a_2.b("wlx").b("通讯 " + "imLogin errorCode = " + errCode + ", errorInfo = " + errInfo);
        }

    }
