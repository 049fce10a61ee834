/*
 * Holds the reply listing a parent's children, each with an id, a name and an image. These are the
 * same three fields as LoginModel.ParentChild, but this class is not Serializable, so its entries
 * cannot be passed as a Serializable Intent extra.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of a parent's children.
 */
public class StudentDetailModel {

    String response;
    String msg;
    ArrayList<ChildDetail> parent_childs;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ChildDetail> getParent_childs() {
        return parent_childs;
    }

    /**
     * One child. image is relative to the base URL.
     */
    public static class ChildDetail {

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
