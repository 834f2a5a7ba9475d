package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UserBean;

/**
 * Adds showServicePhone to DotView's members; both take a DotBean for the list and the detail.
 */
public interface DotEditView extends IView {

    void showDotList(DotBean body);

    void showDotDetail(DotBean body);

    void showServicePhone(String phone);

    MAccount loadAccount(UserBean data);
}
