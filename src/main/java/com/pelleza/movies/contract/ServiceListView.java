/*
 * Joins IView with BaseListView; ServiceDetailBean lists go through appendServices and
 * showServices, while showChat and showMessage match those in ServiceDetailView.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;

import java.util.List;

public interface ServiceListView extends IView, BaseListView {

    void appendServices(List<ServiceDetailBean> data);

    void showServices(List<ServiceDetailBean> body);

    void showChat(ChatBean body);

    void showMessage(String title, int errCode, String msg);
}
