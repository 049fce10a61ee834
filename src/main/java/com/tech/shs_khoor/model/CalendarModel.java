/*
 * Holds one calendar attendance entry: a type id, a date, an active flag, a student session id, an
 * attendance type and a key. Each is a String with a getter and setter. Values are stored as
 * given, with no parsing or checks, so null or malformed text comes back unchanged.
 */
package com.tech.shs_khoor.model;

public class CalendarModel  {
    String attendence_type_id;
    String date;
    /**
     * This is a String rather than a boolean, so callers must compare against its exact text.
     */
    String is_active;
    String student_session_id;
    String att_type;
    String key;

    public String getAttendence_type_id() {
        return attendence_type_id;
    }

    public void setAttendence_type_id(String attendence_type_id) {
        this.attendence_type_id = attendence_type_id;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getStudent_session_id() {
        return student_session_id;
    }

    public void setStudent_session_id(String student_session_id) {
        this.student_session_id = student_session_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAtt_type() {
        return att_type;
    }

    public void setAtt_type(String att_type) {
        this.att_type = att_type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
