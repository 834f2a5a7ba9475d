/*
 * Holds one banner entry: advertisUrl, classfiyType, id and two image-address fields, imgUrl and
 * pictureAddress, which are separate and set on their own. The single constructor takes only
 * pictureAddress, so the other fields stay null or 0 until set, and there is no no-argument
 * constructor.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * 首页轮播图实体
 */

public class BannerBean extends BaseBean {

    /**
     * Assigns pictureAddress only, and imgUrl is not filled from it, so getImgUrl returns null
     * unless setImgUrl is called.
     */
    public BannerBean(String pictureAddress) {
        this.pictureAddress = pictureAddress;
    }

    /**
     * 广告的链接地址
     */
    private String advertisUrl;

    /**
     * 广告的分类属于什么
     */
    private  String  classfiyType;

    /**
     * 广告的id
     */
    private int  id;

    /**
     * 广告的图片地址
     */
    private String  imgUrl;

    /**
     * 广告的图片地址
     */
    private String pictureAddress;


    public String getAdvertisUrl() {
        return advertisUrl;
    }

    public String getClassfiyType() {
        return classfiyType;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPictureAddress() {
        return pictureAddress;
    }

    public void setAdvertisUrl(String advertisUrl) {
        this.advertisUrl = advertisUrl;
    }

    public void setClassfiyType(String classfiyType) {
        this.classfiyType = classfiyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPictureAddress(String pictureAddress) {
        this.pictureAddress = pictureAddress;
    }
}
