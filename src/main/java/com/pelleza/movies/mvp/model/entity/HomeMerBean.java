package com.pelleza.movies.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Home list item implementing MultiItemEntity. Which payload is filled depends on the constructor.
 * The title form sets only title and the given type, while the other two set their bean and fix the
 * type to HOME or WORK.
 */
public class HomeMerBean implements MultiItemEntity {

    /**
     * title : 主页
     * homeBean :
     * workOrderBean :
     * itemType : 1
     */

    public static final int TITLE = 1;
    public static final int HOME = 2;
    public static final int WORK = 3;
    public static final int TITLEWORK = 4;
    private String title;
    private List<BannerBean> mBannerBeans;
    private ServiceDetailBean homeBean;
    private WorkDetailBean workOrderBean;
    private int itemType;

    public HomeMerBean(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;

    }


    public HomeMerBean(ServiceDetailBean homeBean) {
        this.homeBean = homeBean;
        this.itemType = HOME;

    }
    public HomeMerBean(WorkDetailBean workOrderBean) {
        this.workOrderBean = workOrderBean;
        this.itemType = WORK;

    }

    public List<BannerBean> getBannerBeans() {
        return mBannerBeans;
    }

    public ServiceDetailBean getHomeBean() {
        return homeBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public WorkDetailBean getWorkOrderBean() {
        return workOrderBean;
    }

    /**
     * mBannerBeans is filled only through this setter; no constructor sets it.
     */
    public void setBannerBeans(List<BannerBean> bannerBeans) {
        mBannerBeans = bannerBeans;
    }

    public void setHomeBean(ServiceDetailBean homeBean) {
        this.homeBean = homeBean;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkOrderBean(WorkDetailBean workOrderBean) {
        this.workOrderBean = workOrderBean;
    }
}
