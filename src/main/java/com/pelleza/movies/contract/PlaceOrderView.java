package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.api.parameter.PlaceOrderParem;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;

import java.util.List;

/**
 * Price comes back as a String, while the service id and the send way are int.
 */
public interface PlaceOrderView extends IView {

    void showWorkTypes(List<WorkTypeBean> workTypes);

    String getWorkPeriod();

    String getFrameNumber();

    String getPriceBudget();

    int getServeId();

    int getSendWay();

    List<String> getWorkIds();

    List<String> getSamplePaths();

    String getSpecialRequirements();

    String getStyleRequirements();

    String getMakeDescription();

    String getTheLens();

    void submitOrder(PlaceOrderParem param);

    void showChat(ChatBean data);
}
