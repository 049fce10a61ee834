package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of an id/name list. Both the month list and the year list use this shape.
 */
public class MonthModel {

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
     * One entry: its id and its display name.
     */
    public static class Data {

        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
