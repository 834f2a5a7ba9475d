package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

import java.util.List;

/**
 * submitChoice takes no argument; the image paths are pulled through getImagePaths.
 */
public interface ChoiceView extends IView {

    void submitChoice();

    List<String> getImagePaths();
}
