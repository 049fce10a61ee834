/*
 * Holds the reply carrying one student record, two levels below the envelope: the envelope holds
 * data, and data holds the student. Callers must check both getData() and getStudent() for null
 * before reading any field. Every field of the record is a String, including ids, numbers and the
 * date of birth, so nothing here parses or validates them.
 */
package com.tech.shs_khoor.model;

/**
 * Envelope of a student's record.
 */
public class UserDataDashboardModel {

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
     * Holds the student, which is null when the server sends none.
     */
    public static class Data {

        Student student;

        public Student getStudent() {
            return student;
        }

        /**
         * The student record. The photo paths are relative to the base URL.
         */
        public static class Student {

            /**
             * student_session_id, class_id and section_id are ids held as Strings, so compare them
             * with equals, not ==.
             */
            String student_session_id;
            String admission_no;
            String roll_no;
            /**
             * Class and section each come as both an id and a display name. These are independent
             * fields, and nothing keeps the two in step.
             */
            String class_id;
            String class_name;
            String section_id;
            String section;
            /**
             * rte is kept exactly as sent, with no boolean conversion.
             */
            String rte;
            /**
             * dob is an unparsed String, so it must be parsed, in whatever format arrives, before
             * an age can be worked out from it.
             */
            String dob;
            String email;
            String current_address;
            String permanent_address;
            /**
             * Father and mother each get the same four fields, in the same order: name, phone,
             * occupation and picture.
             */
            String father_name;
            String father_phone;
            String father_occupation;
            String father_pic;
            String mother_name;
            String mother_phone;
            String mother_occupation;
            String mother_pic;

            public String getStudent_session_id() {
                return student_session_id;
            }

            public String getAdmission_no() {
                return admission_no;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getSection_id() {
                return section_id;
            }

            public String getSection() {
                return section;
            }

            public String getRte() {
                return rte;
            }

            public String getDob() {
                return dob;
            }

            public String getEmail() {
                return email;
            }

            public String getCurrent_address() {
                return current_address;
            }

            public String getPermanent_address() {
                return permanent_address;
            }

            public String getFather_name() {
                return father_name;
            }

            public String getFather_phone() {
                return father_phone;
            }

            public String getFather_occupation() {
                return father_occupation;
            }

            public String getFather_pic() {
                return father_pic;
            }

            public String getMother_name() {
                return mother_name;
            }

            public String getMother_phone() {
                return mother_phone;
            }

            public String getMother_occupation() {
                return mother_occupation;
            }

            public String getMother_pic() {
                return mother_pic;
            }
        }
    }
}
