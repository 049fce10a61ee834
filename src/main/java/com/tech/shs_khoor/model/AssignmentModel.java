package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the assignment list: a response status, a message and the assignment rows.
 */
public class AssignmentModel {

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
     * One assignment. file is a path relative to the base URL; a ".pdf" path is downloaded as a
     * document, anything else as an image.
     */
    public static class Data {

        String class_name;
        String section;
        String title;
        String date;
        String file;

        public String getClass_name() {
            return class_name;
        }

        public String getSection() {
            return section;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getFile() {
            return file;
        }
    }
}
