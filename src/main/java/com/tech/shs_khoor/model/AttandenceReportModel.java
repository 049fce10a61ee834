/*
 * Holds an attendance report as a response string, a message and a nested Data block of attendance
 * totals with a selectedMonth and ssId, each read and written through plain getters and setters.
 * Every count is stored as a String, so callers must parse it before doing arithmetic. Nothing
 * here validates or converts any value.
 */
package com.tech.shs_khoor.model;

public class AttandenceReportModel {

    String response;
    String msg;
    /**
     * Stays null until setData is called, so readers should check it before reading the totals.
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
     * Data is an inner, non-static class, so from outside it can only be created through an
     * existing report, as in report.new Data().
     */
    public class Data{
        /**
         * Counts are text: joining "3" and "2" as Strings gives "32", not 5, unless each is parsed
         * first.
         */
        String   total_present;
        String   total_absent;
        String   total_holiday;
        String   total_late;
        String   total_half_day;
        String   selectedMonth;
        String   ssId;

        public String getSsId() {
            return ssId;
        }

        public void setSsId(String ssId) {
            this.ssId = ssId;
        }

        public String getSelectedMonth() {
            return selectedMonth;
        }

        public void setSelectedMonth(String selectedMonth) {
            this.selectedMonth = selectedMonth;
        }

        public String getTotal_absent() {
            return total_absent;
        }

        public void setTotal_absent(String total_absent) {
            this.total_absent = total_absent;
        }

        public String getTotal_present() {
            return total_present;
        }

        public void setTotal_present(String total_present) {
            this.total_present = total_present;
        }

        public String getTotal_late() {
            return total_late;
        }

        public void setTotal_late(String total_late) {
            this.total_late = total_late;
        }

        public String getTotal_holiday() {
            return total_holiday;
        }

        public void setTotal_holiday(String total_holiday) {
            this.total_holiday = total_holiday;
        }

        public String getTotal_half_day() {
            return total_half_day;
        }

        public void setTotal_half_day(String total_half_day) {
            this.total_half_day = total_half_day;
        }
    }

}
