package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the complaint types offered when adding a complaint.
 */
public class ComplainTypeModel {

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
     * One complaint type: its id and its display name.
     */
    public static class Data {

        String id;
        String complaint_type;

        public String getId() {
            return id;
        }

        public String getComplaint_type() {
            return complaint_type;
        }
    }
}
