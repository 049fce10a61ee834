/*
 * Holds the reply listing a child's issued books: a status, a message and a list of books. Each
 * book has two identifying fields and four dated or money fields, and all of them are null until
 * filled from outside.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of the library books issued to a child.
 */
public class LibraryBookModel {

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
     * One issued book with its dates and fine.
     */
    public static class Data {

        String book_no;
        String book_title;
        String issue_date;
        String due_date;
        /**
         * All three dates and the fine are kept as Strings exactly as received, and nothing here
         * parses them or checks their format.
         */
        String return_date;
        String fine;

        public String getBook_no() {
            return book_no;
        }

        public String getBook_title() {
            return book_title;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public String getDue_date() {
            return due_date;
        }

        public String getReturn_date() {
            return return_date;
        }

        public String getFine() {
            return fine;
        }
    }
}
