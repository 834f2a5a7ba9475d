/*
 * Plain public fields for the server's pay order. The JSON key package, a Java keyword, is mapped
 * to packageValue by @SerializedName.
 */
package com.pelleza.movies.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay order the server prepared, in the fields a WeChat PayReq takes.
 */
public class WxBean extends BaseBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
