package com.tech.shs_khoor.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer to a login: a response status, a message, the user and the parent's children.
 */
public class LoginModel {

    String response;
    String msg;
    UserData user_data;
    ArrayList<ParentChild> parent_childs;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public UserData getUser_data() {
        return user_data;
    }

    public ArrayList<ParentChild> getParent_childs() {
        return parent_childs;
    }

    /**
     * The logged-in user. id is an integer sent as a String; image is relative to the base URL.
     */
    public static class UserData {

        String id;
        String username;
        String image;
        String sch_name;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public String getSch_name() {
            return sch_name;
        }
    }

    /**
     * One child of the parent. Serializable because the list travels as an Intent extra.
     */
    public static class ParentChild implements Serializable {

        String student_id;
        String name;
        String image;

        public String getStudent_id() {
            return student_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
