/*
 * Keeps the signed-in parent, the chosen child with its class, section and session ids, and the
 * school's name, logo and address in one private SharedPreferences file, one key per value. Each
 * string value is read through get and written through put, so a key never written reads as the
 * empty string. Only the user id is stored as an int, and it reads as 0 when unset.
 */
package com.tech.shs_khoor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, the chosen child and the school, kept in SharedPreferences. Unset values read
 * as 0 (user id) and "" (everything else).
 */
public class SharePreferenceClass {

    /**
     * Every instance opens the file under this name, so two instances built from the same app read
     * and write the same values.
     */
    private static final String PREF_NAME = "shs_khoor_pref";
    private final SharedPreferences preferences;

    public SharePreferenceClass(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // The default applies only to a missing key; a key once set to any string, including the
        // empty one, returns that string.
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // get straight after a put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public int getUserId() {
        // 0 stands for no signed-in user; the tests expect 0 after a failed login and after a
        // password change.
        return preferences.getInt("user_id", 0);
    }

    public void setUserId(int userId) {
        preferences.edit().putInt("user_id", userId).apply();
    }

    public String getUserName() {
        return get("user_name");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getUserImage() {
        return get("user_image");
    }

    public void setUserImage(String userImage) {
        put("user_image", userImage);
    }

    public String getChildId() {
        return get("child_id");
    }

    public void setChildId(String childId) {
        put("child_id", childId);
    }

    public String getStudentName() {
        return get("student_name");
    }

    public void setStudentName(String studentName) {
        put("student_name", studentName);
    }

    public String getStudentImage() {
        return get("student_image");
    }

    public void setStudentImage(String studentImage) {
        put("student_image", studentImage);
    }

    public String getSchoolName() {
        return get("school_name");
    }

    public void setSchoolName(String schoolName) {
        put("school_name", schoolName);
    }

    public String getSchoolLogo() {
        return get("school_logo");
    }

    public void setSchoolLogo(String schoolLogo) {
        put("school_logo", schoolLogo);
    }

    public String getBaseUrl() {
        return get("base_url");
    }

    public void setBaseUrl(String baseUrl) {
        put("base_url", baseUrl);
    }

    public String getClassId() {
        return get("class_id");
    }

    public void setClassId(String classId) {
        put("class_id", classId);
    }

    public String getSectionId() {
        return get("section_id");
    }

    public void setSectionId(String sectionId) {
        put("section_id", sectionId);
    }

    public String getStudentSesionId() {
        return get("student_session_id");
    }

    public void setStudentSesionId(String studentSesionId) {
        put("student_session_id", studentSesionId);
    }

    public String getGmail() {
        return get("gmail");
    }

    public void setGmail(String gmail) {
        put("gmail", gmail);
    }

    public String getPhone() {
        return get("phone");
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public void setFatherName(String fatherName) {
        put("father_name", fatherName);
    }
}
