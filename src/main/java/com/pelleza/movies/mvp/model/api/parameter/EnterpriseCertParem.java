/*
 * Request body for enterprise certification, held in public fields with no accessors;
 * businessLicenses stays null until a caller assigns a list.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

import java.util.List;

public class EnterpriseCertParem extends BaseBean {
    public String enterpriseName;    //平台名称
    public String creditCode;     //信用代码
    public String linkman;         //联系人
    public String businessLocation;    //经营地址
    public String phone;   //联系电话
    public String emaill;      //邮箱
    public List<String> businessLicenses;

}
