/*
 * Holds a fees response made of a response string, a message and a Data block that wraps a list of
 * StudentFeesPaid records. Data and StudentFeesPaid are inner, non-static classes nested two
 * levels deep. Each record therefore needs an enclosing Data, which in turn needs an enclosing
 * StudentFeesModule. Every id, date and amount is a String, and nothing here parses, totals or
 * checks them, so that work falls to callers.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

public class StudentFeesModule {

    String response;
    String msg;
    /**
     * Stays null until setData runs, so getData().getFee_data() throws NullPointerException on a
     * module that was never filled.
     */
    Data data;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    /**
     * Creating a Data from outside StudentFeesModule needs an outer instance, as in module.new
     * Data().
     */
    public class Data {
        /**
         * Stays null until set, so callers must handle both a missing list and an empty one.
         */
        ArrayList<StudentFeesPaid>   fee_data;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this Data.
         */
        public ArrayList<StudentFeesPaid> getFee_data() {
            return fee_data;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setFee_data(ArrayList<StudentFeesPaid> fee_data) {
            this.fee_data = fee_data;
        }

        /**
         * StudentFeesPaid is an inner class of Data, so a record is built as data.new
         * StudentFeesPaid() and holds a reference to that Data.
         */
        public class StudentFeesPaid {
            /**
             * Identifiers are Strings, so "10" sorts before "9" in plain String ordering; parse
             * them before any numeric comparison.
             */
            String   id;
            String   std_id;
            String   student_session_id;
            String   student_fees_master_id;
            String   fee_type_ids;
            /**
             * Amount fields such as this one, discount, fine, payable_amount, paid_amount and
             * cancel_amount are text. "500" + "50" yields "50050", so parse each value, for
             * example with Double.parseDouble, before summing. A null value throws
             * NullPointerException when parsed, and an empty one throws NumberFormatException.
             */
            String   pre_due_fee;
            String   due_amount;
            String   receipt_no;
            /**
             * Dates are kept as unparsed Strings in whatever format the setter received, so
             * callers must parse them before comparing.
             */
            String   receipt_date;
            String   duration_date;
            String   fee_group_details;
            String   pay_mode;
            String   ct_number;
            String   ct_date;
            String   bank_name;
            /**
             * No relation among discount, fine, payable_amount, paid_amount and the due fields is
             * enforced; each holds whatever was set, independently of the others.
             */
            String   discount;
            String   fine;
            String   payable_amount;
            String   pre_fee_master_id;
            String   paid_amount;
            String   cancel_amount;
            /**
             * No fixed set of values is checked here, so comparisons must match the exact String
             * that was set.
             */
            String   status;
            String   final_due_amount;
            String   discription;


            /**
             * Getters return the stored reference as is, so a field that was never set reads as
             * null rather than an empty String.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStd_id() {
                return std_id;
            }

            public void setStd_id(String std_id) {
                this.std_id = std_id;
            }

            public String getStudent_session_id() {
                return student_session_id;
            }

            public void setStudent_session_id(String student_session_id) {
                this.student_session_id = student_session_id;
            }

            public String getStudent_fees_master_id() {
                return student_fees_master_id;
            }

            public void setStudent_fees_master_id(String student_fees_master_id) {
                this.student_fees_master_id = student_fees_master_id;
            }

            public String getFee_type_ids() {
                return fee_type_ids;
            }

            public void setFee_type_ids(String fee_type_ids) {
                this.fee_type_ids = fee_type_ids;
            }

            public String getPre_due_fee() {
                return pre_due_fee;
            }

            public void setPre_due_fee(String pre_due_fee) {
                this.pre_due_fee = pre_due_fee;
            }

            public String getDue_amount() {
                return due_amount;
            }

            public void setDue_amount(String due_amount) {
                this.due_amount = due_amount;
            }

            public String getReceipt_no() {
                return receipt_no;
            }

            public void setReceipt_no(String receipt_no) {
                this.receipt_no = receipt_no;
            }

            public String getReceipt_date() {
                return receipt_date;
            }

            public void setReceipt_date(String receipt_date) {
                this.receipt_date = receipt_date;
            }

            public String getDuration_date() {
                return duration_date;
            }

            public void setDuration_date(String duration_date) {
                this.duration_date = duration_date;
            }

            public String getFee_group_details() {
                return fee_group_details;
            }

            public void setFee_group_details(String fee_group_details) {
                this.fee_group_details = fee_group_details;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public String getCt_number() {
                return ct_number;
            }

            public void setCt_number(String ct_number) {
                this.ct_number = ct_number;
            }

            public String getCt_date() {
                return ct_date;
            }

            public void setCt_date(String ct_date) {
                this.ct_date = ct_date;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getFine() {
                return fine;
            }

            public void setFine(String fine) {
                this.fine = fine;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public void setPayable_amount(String payable_amount) {
                this.payable_amount = payable_amount;
            }

            public String getPre_fee_master_id() {
                return pre_fee_master_id;
            }

            public void setPre_fee_master_id(String pre_fee_master_id) {
                this.pre_fee_master_id = pre_fee_master_id;
            }

            public String getPaid_amount() {
                return paid_amount;
            }

            public void setPaid_amount(String paid_amount) {
                this.paid_amount = paid_amount;
            }

            public String getCancel_amount() {
                return cancel_amount;
            }

            public void setCancel_amount(String cancel_amount) {
                this.cancel_amount = cancel_amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFinal_due_amount() {
                return final_due_amount;
            }

            public void setFinal_due_amount(String final_due_amount) {
                this.final_due_amount = final_due_amount;
            }

            public String getDiscription() {
                return discription;
            }

            public void setDiscription(String discription) {
                this.discription = discription;
            }
        }
    }
}
