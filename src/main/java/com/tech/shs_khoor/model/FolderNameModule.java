package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the gallery folders.
 */
public class FolderNameModule {

    String response;
    String msg;
    ArrayList<FolderDetail> folderDetail;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<FolderDetail> getFolderDetail() {
        return folderDetail;
    }

    /**
     * One gallery folder: its id and its name.
     */
    public static class FolderDetail {

        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
