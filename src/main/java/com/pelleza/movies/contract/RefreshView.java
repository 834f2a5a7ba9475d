package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Only refresh is declared, so a presenter can trigger it without passing any data.
 */
public interface RefreshView extends IView {

    void refresh();
}
