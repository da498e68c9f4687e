/*
 * Holds five String values, each null until set; the getters return them unchanged.
 */
package com.dordara.member.model.bean;

public class LoginBean {

    /**
     * pos_code and auth_key repeat the two fields of RegisterPosBean under the same names.
     */
    private String pos_code;
    private String auth_key;
    /**
     * last_login_time is kept as a String, so this class does no date parsing or time zone
     * handling; callers comparing times must parse it themselves.
     */
    private String last_login_time;
    private String logo_url;
    private String store_name;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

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
