/*
 * Holds the reply for a single fee receipt, two levels below the envelope. Callers reach the
 * receipt through getData().getFeeDetail(), and both data and feeDetail can be null, so each level
 * needs a check.
 */
package com.tech.shs_khoor.model;

/**
 * Envelope of one fee receipt. Unlike most models, response is an int (1 on success).
 */
public class PaymentRecievedModel {

    /**
     * This is a primitive int, so if it is never set it reads 0 rather than null, and a check
     * against 1 then treats it as a failure.
     */
    int response;
    String msg;
    Data data;

    public int getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds the receipt.
     */
    public static class Data {

        /**
         * The receipt's field names are snake_case, but this field is camelCase.
         */
        FeesDetail feeDetail;

        public FeesDetail getFeeDetail() {
            return feeDetail;
        }

        /**
         * One receipt. Amounts are Strings as sent; discription keeps the server's spelling.
         */
        public static class FeesDetail {

            String receipt_no;
            String receipt_date;
            String father_name;
            String father_phone;
            /**
             * The four amounts stay Strings, so arithmetic such as payable minus paid needs
             * parsing first. Nothing here checks that due_amount or final_due_amount agree with
             * the other two.
             */
            String payable_amount;
            String paid_amount;
            String due_amount;
            String final_due_amount;
            String pay_mode;
            String discription;

            public String getReceipt_no() {
                return receipt_no;
            }

            public String getReceipt_date() {
                return receipt_date;
            }

            public String getFather_name() {
                return father_name;
            }

            public String getFather_phone() {
                return father_phone;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public String getPaid_amount() {
                return paid_amount;
            }

            public String getDue_amount() {
                return due_amount;
            }

            public String getFinal_due_amount() {
                return final_due_amount;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public String getDiscription() {
                return discription;
            }
        }
    }
}
