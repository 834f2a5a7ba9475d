package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

import java.util.List;

/**
 * Image paths are read through getImagePaths; onEvaluated follows a published evaluation.
 */
public interface TagListView extends IView {

    List<String> getImagePaths();

    void onEvaluated();
}
