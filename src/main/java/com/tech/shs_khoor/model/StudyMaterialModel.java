package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of downloadable files. Study material, syllabus and other downloads share it.
 */
public class StudyMaterialModel {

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
     * One file. file is relative to the base URL; a ".pdf" path is downloaded as a document,
     * anything else as an image.
     */
    public static class Data {

        String class_name;
        String section;
        String title;
        String date;
        String type;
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

        public String getType() {
            return type;
        }

        public String getFile() {
            return file;
        }
    }
}
