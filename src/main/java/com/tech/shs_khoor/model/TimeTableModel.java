/*
 * Holds the reply for a child's time table: a list of days, each with its own list of periods. A
 * reader iterates getData(), then each day's getPeriod_detail(). Both lists keep the order they
 * were received in, because nothing here sorts them.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of a child's time table, one entry per day.
 */
public class TimeTableModel {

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
     * One day and its periods.
     */
    public static class Data {

        String day;
        ArrayList<PeriodDetail> period_detail;

        public String getDay() {
            return day;
        }

        public ArrayList<PeriodDetail> getPeriod_detail() {
            return period_detail;
        }

        /**
         * One period with its subject and teacher.
         */
        public static class PeriodDetail {

            /**
             * period is a String label, so sorting by it gives text order, in which "10" comes
             * before "2".
             */
            String period;
            String subject_name;
            String teacher_name;

            public String getPeriod() {
                return period;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }
}
