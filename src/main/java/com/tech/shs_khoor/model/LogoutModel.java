package com.tech.shs_khoor.model;

/**
 * Answer to a logout: a response status and a message.
 */
public class LogoutModel {

    String response;
    String msg;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
