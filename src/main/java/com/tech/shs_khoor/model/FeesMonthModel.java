package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the unpaid fee months together with the previous due amount.
 */
public class FeesMonthModel {

    String response;
    String msg;
    ArrayList<GetMonthList> fee_month_list;
    String student_due_fee;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<GetMonthList> getFee_month_list() {
        return fee_month_list;
    }

    public String getStudent_due_fee() {
        return student_due_fee;
    }

    /**
     * One unpaid month: its id and its name.
     */
    public static class GetMonthList {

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
