package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.api.parameter.PlaceOrderParem;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;

import java.util.List;

/**
 * Price comes back as a String, while the minimum and maximum counts are int.
 */
public interface PlaceOrderView extends IView {

    void showWorkTypes(List<WorkTypeBean> workTypes);

    String getWorkPeriod();

    String getDescription();

    String getPriceBudget();

    /**
     * Nothing in this type requires the minimum to be at most the maximum.
     */
    int getMinCount();

    int getMaxCount();

    List<String> getImages();

    List<String> getPhotos();

    String getAddress();

    String getRemark();

    String getContact();

    String getPhone();

    void submitOrder(PlaceOrderParem param);

    void showChat(ChatBean data);
}
