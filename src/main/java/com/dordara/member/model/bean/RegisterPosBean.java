package com.dordara.member.model.bean;

/**
 * Holds pos_code and auth_key as Strings that stay null until set; LoginBean carries the same two
 * fields alongside three more.
 */
public class RegisterPosBean {

    private String pos_code;
    private String auth_key;


    public String getPos_code() {
        return pos_code;
    }

    public void setPos_code(String pos_code) {
        this.pos_code = pos_code;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }
}
