/*
 * Backs one row of a multi-type list from the com.chad.library adapter library, where the value
 * returned by getItemType selects the row layout; ADD and Content are the two type constants
 * offered. The five text fields for a job record have plain getters and setters. itemType is fixed
 * by the constructor and has no setter, so a row cannot change type after creation. toString
 * prints every field, itemType included.
 */
package com.pelleza.movies.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Work-experience list item implementing MultiItemEntity. getItemType returns the type given to the
 * constructor, and nothing checks that it matches ADD or Content.
 */
public class ExperienceBean implements MultiItemEntity {
    public  ExperienceBean(int itemType){
        this.itemType = itemType;
    }
    /**
     * 公司名称
     */
    private  String companyName ;

    /**
     * 入职时间
     */
    private String entryTime ;

    /**
     * 离职时间
     */
    private  String resignationTime ;

    /**
     * 岗位名称
     */
    private String jobTitle ;

    /**
     * 岗位内容
     */
    private String jobContent ;

    private int itemType;
    /**
     * The static getters getADD and getContent return these same constants, so either form yields
     * 1 or 2.
     */
    public static final int ADD = 1;
    public static final int Content = 2;

    public static int getADD() {
        return ADD;
    }



    public static int getContent() {
        return Content;
    }



    public String getCompanyName() {
        return companyName;
    }

    public String getEntryTime() {
        return entryTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getJobContent() {
        return jobContent;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getResignationTime() {
        return resignationTime;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setResignationTime(String resignationTime) {
        this.resignationTime = resignationTime;
    }

    @Override
    public String toString() {
        // Null text fields print inside the quotes as the word null, for example
        // companyName='null'.
        return "ExperienceBean{" +
                "companyName='" + companyName + '\'' +
                ", entryTime='" + entryTime + '\'' +
                ", resignationTime='" + resignationTime + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", jobContent='" + jobContent + '\'' +
                ", itemType=" + itemType +
                '}';
    }
}
