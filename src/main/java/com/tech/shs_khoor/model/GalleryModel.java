package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the gallery images of every folder.
 */
public class GalleryModel {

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
     * One image. name is the image path relative to the base URL; folder_id names its folder.
     */
    public static class Data {

        String folder_id;
        String name;

        public String getFolder_id() {
            return folder_id;
        }

        public String getName() {
            return name;
        }
    }
}
