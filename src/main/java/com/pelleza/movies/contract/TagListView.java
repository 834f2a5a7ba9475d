package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

import java.util.List;

/**
 * Tags are read through getTags; refreshList is called without being passed a list.
 */
public interface TagListView extends IView {

    List<String> getTags();

    void refreshList();
}
