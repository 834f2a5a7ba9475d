/*
 * Request body for personal certification, carried in public fields with no accessors; the list
 * fields, including backgroundList of ExperienceBean entries, stay null until assigned.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;

import java.util.List;

public class PersonCertParem extends BaseBean {
    public String name; //姓名
    /**
     * gender and workClasses are ints, so an unset value reads as 0, not null.
     */
    public int gender; //性别
    public int workClasses;     //所在工种
    public List<String> identificationPhotos;
    public String numberId;           //身份证号
    public List<String> skills;  //技能标签
    public List<String> certificatePhotoss;
    public String phone;      //联系电话
    public String emergencyContact; //联系人
    public List<String> typeWorks;
    public String emergencyPhone;      //联系方式
    public String relation;       //关系
    public String email; //邮箱
    public List<ExperienceBean> backgroundList;
}
