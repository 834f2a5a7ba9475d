package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

import java.util.List;

/**
 * submitChoice takes no argument; the options are pulled through getOptions.
 */
public interface ChoiceView extends IView {

    void submitChoice();

    List<String> getOptions();
}
