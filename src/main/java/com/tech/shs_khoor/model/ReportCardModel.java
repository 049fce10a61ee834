/*
 * Holds the reply for a child's report card, nested three levels deep: the envelope holds data,
 * data holds a list of exams, and each exam holds its per-subject results. A reader walks
 * getData().getExamSchedule(), then each exam's getExam_result(). Every level is null until it is
 * set from outside.
 */
package com.tech.shs_khoor.model;

import java.util.ArrayList;

/**
 * Envelope of a child's exam results.
 */
public class ReportCardModel {

    String response;
    String msg;
    Data data;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds one entry per exam.
     */
    public static class Data {

        ArrayList<ExamSchedule> examSchedule;

        public ArrayList<ExamSchedule> getExamSchedule() {
            return examSchedule;
        }

        /**
         * One exam with its totals and the result of each subject. grande is the grade.
         */
        public static class ExamSchedule {

            String exam_name;
            /**
             * Marks and percentage are Strings as received, so a value like "78.5" must be parsed
             * before it can be compared. No total is computed from the subject list here.
             */
            String obtain_marks;
            String total_marks;
            String percentage;
            String grande;
            String result;
            /**
             * This list is null rather than empty when it is unset, so check it for null before
             * looping over it.
             */
            ArrayList<ExamResult> exam_result;

            public String getExam_name() {
                return exam_name;
            }

            public String getObtain_marks() {
                return obtain_marks;
            }

            public String getTotal_marks() {
                return total_marks;
            }

            public String getPercentage() {
                return percentage;
            }

            public String getGrande() {
                return grande;
            }

            public String getResult() {
                return result;
            }

            public ArrayList<ExamResult> getExam_result() {
                return exam_result;
            }

            /**
             * One subject's marks. exam_name holds the subject name.
             */
            public static class ExamResult {

                String exam_name;
                String full_marks;
                String get_marks;
                String passing_marks;
                /**
                 * This is the subject's own result, separate from the exam-level result. Nothing
                 * here derives it from get_marks and passing_marks.
                 */
                String result;

                public String getExam_name() {
                    return exam_name;
                }

                public String getFull_marks() {
                    return full_marks;
                }

                public String getGet_marks() {
                    return get_marks;
                }

                public String getPassing_marks() {
                    return passing_marks;
                }

                public String getResult() {
                    return result;
                }
            }
        }
    }
}
