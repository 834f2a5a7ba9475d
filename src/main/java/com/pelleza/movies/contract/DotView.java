package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UserBean;

/**
 * Same dot callbacks and loadAccount as DotEditView, but without showServicePhone.
 */
public interface DotView extends IView {

    MAccount loadAccount(UserBean data);

    void showDotList(DotBean body);

    void showDotDetail(DotBean body);
}
