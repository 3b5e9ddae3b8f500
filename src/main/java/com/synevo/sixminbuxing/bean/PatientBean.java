/*
 * Holds one patient's id, real name and phone, as filled from the patient list answer. It is
 * Serializable so MainActivity can pass it to the next screen as the "patient" extra.
 */
package com.synevo.sixminbuxing.bean;

import java.io.Serializable;

public class PatientBean implements Serializable {

    private String id;
    private String realName;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
