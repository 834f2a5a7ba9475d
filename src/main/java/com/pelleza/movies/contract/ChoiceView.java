package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

import java.util.List;

/**
 * onVoucherUploaded takes no argument; the image paths are pulled through getImagePaths.
 */
public interface ChoiceView extends IView {

    void onVoucherUploaded();

    List<String> getImagePaths();
}
