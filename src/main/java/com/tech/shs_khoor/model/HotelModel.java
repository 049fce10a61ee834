/*
 * Holds the reply for the school's hostel list: a status, a message and a list of hostel entries.
 * There are no setters or constructor, so every field stays null until it is filled from outside.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the school's hostels.
 */
public class HotelModel {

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
     * One hostel.
     */
    public static class Data {

        String hostel_name;
        String type;
        String address;
        /**
         * intake is a String, so it must be parsed before any numeric use.
         */
        String intake;

        public String getHostel_name() {
            return hostel_name;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getIntake() {
            return intake;
        }
    }
}
