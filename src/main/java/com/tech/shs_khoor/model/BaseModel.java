package com.tech.shs_khoor.model;

/**
 * Plain answer with only a response status and a message.
 */
public class BaseModel {

    String response;
    String msg;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
