package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the school's notices for a user.
 */
public class NotificationBoardModel {

    String response;
    String msg;
    ArrayList<Data> data;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One notice. message and date may hold HTML.
     */
    public static class Data {

        String title;
        String message;
        String date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }
    }
}
