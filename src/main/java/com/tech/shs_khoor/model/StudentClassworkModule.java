/*
 * Holds the reply for a child's classwork, nested as envelope, then data, then a list of entries.
 * Callers reach the entries through getData().getClassworklist(), and both data and the list can
 * be null. The entry fields match the homework model's entries, except that the first date is
 * named classwork_date.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of a child's classwork.
 */
public class StudentClassworkModule {

    String response;
    String msg;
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
     * Holds the classwork list.
     */
    public static class Data {

        ArrayList<StudentClassWork> classworklist;

        public ArrayList<StudentClassWork> getClassworklist() {
            return classworklist;
        }

        /**
         * One classwork entry. link is relative to the base URL; description may hold HTML.
         */
        public static class StudentClassWork {

            String class_name;
            String section;
            String name;
            /**
             * Three separate date Strings are kept: classwork_date, submit_date and a plain date.
             * Nothing here parses them or orders them.
             */
            String classwork_date;
            String submit_date;
            String date;
            /**
             * status is a free String, and no set of allowed values is enforced here.
             */
            String status;
            String link;
            String description;

            public String getClass_name() {
                return class_name;
            }

            public String getSection() {
                return section;
            }

            public String getName() {
                return name;
            }

            public String getClasswork_date() {
                return classwork_date;
            }

            public String getSubmit_date() {
                return submit_date;
            }

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }

            public String getLink() {
                return link;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
