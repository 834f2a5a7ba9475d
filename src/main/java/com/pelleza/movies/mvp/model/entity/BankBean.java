/*
 * Holds companyName, corporateAccount, openingBank and an id, each with a plain getter and setter
 * that store and return values unchanged. No constructor is declared, so all String fields start
 * null and id starts at 0 until a setter runs.
 */
package com.pelleza.movies.mvp.model.entity;

public class BankBean  extends  BaseBean{

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 对公账户
     */
    private String corporateAccount;

    /**
     * id
     */
    private int  id;
//    开户行
    private String openingBank;

    public String getCompanyName() {
        return companyName;
    }

    public String getCorporateAccount() {
        return corporateAccount;
    }

    public int getId() {
        return id;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCorporateAccount(String corporateAccount) {
        this.corporateAccount = corporateAccount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }
}
