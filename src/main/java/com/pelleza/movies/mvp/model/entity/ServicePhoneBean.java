/*
 * Wraps a single service phone number string, stored and returned exactly as given.
 */
package com.pelleza.movies.mvp.model.entity;

public class ServicePhoneBean extends BaseBean {

    private String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
