package com.tech.shs_khoor.model;

/**
 * Answer to the online exam request: a response status, a message and the page URL.
 */
public class OnlineExamModel {

    String response;
    String msg;
    String url;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
