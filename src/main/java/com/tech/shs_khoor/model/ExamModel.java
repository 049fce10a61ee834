/*
 * Holds the exam schedule answer: a response status, a message, and a Data object wrapping the
 * list of scheduled papers.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the exam schedule for a class and section.
 */
public class ExamModel {

    String response;
    String msg;
    /**
     * Unlike the list envelopes, data is a single object, not a list; the rows sit one level
     * deeper, behind getExamSchedule.
     */
    Data data;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds the schedule list.
     */
    public static class Data {

        /**
         * Callers reach the rows through getData().getExamSchedule(), so the wrapper must be
         * present before the list can be read.
         */
        ArrayList<ExamSchedule> examSchedule;

        public ArrayList<ExamSchedule> getExamSchedule() {
            return examSchedule;
        }

        /**
         * One scheduled paper. Dates, times and marks are kept as the server sends them.
         */
        public static class ExamSchedule {

            /**
             * Every field is a String with a getter only; the times in start_to and end_from and
             * the marks are not parsed into numbers or times here.
             */
            String name;
            String date_of_exam;
            String start_to;
            String end_from;
            String room_no;
            String full_marks;
            String passing_marks;

            public String getName() {
                return name;
            }

            public String getDate_of_exam() {
                return date_of_exam;
            }

            public String getStart_to() {
                return start_to;
            }

            public String getEnd_from() {
                return end_from;
            }

            public String getRoom_no() {
                return room_no;
            }

            public String getFull_marks() {
                return full_marks;
            }

            public String getPassing_marks() {
                return passing_marks;
            }
        }
    }
}
