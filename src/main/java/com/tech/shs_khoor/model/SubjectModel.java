/*
 * Holds the reply listing a child's subjects, each paired with the teacher's name and contact
 * details. All fields are Strings that stay null until filled from outside.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of a child's subjects.
 */
public class SubjectModel {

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
     * One subject with its teacher.
     */
    public static class Data {

        String name;
        String type;
        /**
         * The teacher's first name and surname are separate fields, so the caller must join them
         * to show a full name.
         */
        String teacher_name;
        String surname;
        /**
         * phone and email are plain Strings, and nothing here checks their format.
         */
        String phone;
        String email;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getSurname() {
            return surname;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
