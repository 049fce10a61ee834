package com.tech.shs_khoor.model;

/**
 * Answer with the billing keys: api_secret_key is the key id and salt the key secret.
 */
public class ScreteKeyModel {

    String response;
    String msg;
    String api_secret_key;
    String salt;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public String getApi_secret_key() {
        return api_secret_key;
    }

    public String getSalt() {
        return salt;
    }
}
