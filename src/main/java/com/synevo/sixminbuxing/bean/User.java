/*
 * Plain holder for the logged-in user's id and real name, which LoginActivity fills from the login
 * answer and stores in the application.
 */
package com.synevo.sixminbuxing.bean;

public class User {

    private String id;
    private String realName;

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

}
