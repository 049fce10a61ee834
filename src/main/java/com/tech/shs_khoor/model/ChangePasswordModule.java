package com.tech.shs_khoor.model;

/**
 * Answer to a password change. Unlike most models, response is an int (1 on success).
 */
public class ChangePasswordModule {

    int response;
    String msg;

    public int getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
