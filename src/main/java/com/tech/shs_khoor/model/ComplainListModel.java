package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the complaint list: a response status, a message and the complaint rows.
 */
public class ComplainListModel {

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
     * One complaint. status is a code: "1" requested, "2" on process, "3" success; action is the
     * school's reply.
     */
    public static class Data {

        String id;
        String status;
        String complaint_type;
        String date;
        String description;
        String action;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getComplaint_type() {
            return complaint_type;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getAction() {
            return action;
        }
    }
}
