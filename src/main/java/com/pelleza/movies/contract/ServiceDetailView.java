/*
 * Takes one ServiceDetailBean and one ChatBean, plus showMessage with a title, an int code and a
 * message text.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;

public interface ServiceDetailView extends IView {

    void showServiceDetail(ServiceDetailBean data);

    void showChat(ChatBean body);

    void showMessage(String title, int code, String message);
}
