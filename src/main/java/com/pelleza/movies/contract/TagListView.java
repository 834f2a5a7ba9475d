package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

import java.util.List;

/**
 * Image paths are read through getImagePaths; refreshList is called without being passed a list.
 */
public interface TagListView extends IView {

    List<String> getImagePaths();

    void refreshList();
}
