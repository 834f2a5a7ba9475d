/*
 * Takes BannerBean and HomeMerBean lists and a single ChatBean, each through its own show method.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.BannerBean;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.HomeMerBean;

import java.util.List;

public interface HomeView extends IView {

    void showBanners(List<BannerBean> body);

    void showChat(ChatBean body);

    void showMerchants(List<HomeMerBean> body);

    /**
     * Shaped like showMessage in ServiceListView: a title, an int code, then the text.
     */
    void showMessage(String title, int errCode, String msg);
}
