/*
 * Holds the reply listing a child's transport routes. Each route carries its title, vehicle,
 * driver, contact and the child's stop, all as Strings that stay null until filled.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of a child's transport routes.
 */
public class TransportRoutModel {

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
     * One route with its vehicle, driver and the child's stop.
     */
    public static class Data {

        String route_title;
        String vehicle_no;
        String driver_name;
        /**
         * driver_contact is a plain String, and no number format is checked here.
         */
        String driver_contact;
        String stop_name;
        /**
         * live_track is kept as a String with no parsing, and its meaning is left to the caller.
         */
        String live_track;

        public String getRoute_title() {
            return route_title;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_contact() {
            return driver_contact;
        }

        public String getStop_name() {
            return stop_name;
        }

        public String getLive_track() {
            return live_track;
        }
    }
}
