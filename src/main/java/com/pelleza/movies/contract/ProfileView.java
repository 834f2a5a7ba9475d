package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.MAccount;

import java.util.List;

/**
 * The form's fields all come back as String, so any parsing or validation is left to the caller.
 */
public interface ProfileView extends IView {

    String getEnterpriseName();

    String getCreditCode();

    String getContactPhone();

    String getContactEmail();

    String getBusinessLocation();

    String getContactName();

    List<String> getLicensePaths();

    MAccount bindAccount(MAccount account);

    void saveProfile();
}
