/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds an implementation from the
 * annotations: the verb and relative path, the form fields or multipart parts, and the model the
 * reply body is converted into. Callers such as ProfileFragment get it through
 * RetrofitClientInstance.getRetrofitInstance().create and then enqueue the returned Call. No path
 * has a leading slash, so each one resolves against the base URL of that Retrofit instance. Most
 * paths sit under apischool/, and a few sit under api/ or NotificationApischool/. Endpoints typed
 * as Gson JsonObject leave parsing to the caller.
 */
package com.tech.shs_khoor.interfaces;

import com.google.gson.JsonObject;
import com.tech.shs_khoor.model.AssignmentModel;
import com.tech.shs_khoor.model.AttandenceReportModel;
import com.tech.shs_khoor.model.BaseModel;
import com.tech.shs_khoor.model.ChangePasswordModule;
import com.tech.shs_khoor.model.ComplainListModel;
import com.tech.shs_khoor.model.ComplainTypeModel;
import com.tech.shs_khoor.model.ExamModel;
import com.tech.shs_khoor.model.FeesMonthModel;
import com.tech.shs_khoor.model.FolderNameModule;
import com.tech.shs_khoor.model.GalleryModel;
import com.tech.shs_khoor.model.HotelModel;
import com.tech.shs_khoor.model.LibraryBookModel;
import com.tech.shs_khoor.model.LoginModel;
import com.tech.shs_khoor.model.LogoutModel;
import com.tech.shs_khoor.model.MonthModel;
import com.tech.shs_khoor.model.NotificationBoardModel;
import com.tech.shs_khoor.model.OnlineExamModel;
import com.tech.shs_khoor.model.PaymentRecievedModel;
import com.tech.shs_khoor.model.ReportCardModel;
import com.tech.shs_khoor.model.ScreteKeyModel;
import com.tech.shs_khoor.model.StudentClassworkModule;
import com.tech.shs_khoor.model.StudentDetailModel;
import com.tech.shs_khoor.model.StudentFeesModule;
import com.tech.shs_khoor.model.StudentHomeworkModel;
import com.tech.shs_khoor.model.StudyMaterialModel;
import com.tech.shs_khoor.model.SubjectModel;
import com.tech.shs_khoor.model.TimeTableModel;
import com.tech.shs_khoor.model.TransportRoutModel;
import com.tech.shs_khoor.model.UserDataDashboardModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GetDataService {
    /**
     * getMonth and getYear share the MonthModel reply type, so both lists come back in the same
     * shape.
     */
    @GET("apischool/monthlist")
    Call<MonthModel> getMonth();

    @GET("apischool/yearList")
    Call<MonthModel> getYear();

    /**
     * This POST has no form or part annotations, so Retrofit sends an empty request body, since
     * POST requires one.
     */
    @POST("apischool/getSchoolData")
    Call<JsonObject> getSchoolDetail();

    @GET("api/Razorpay/getApikey")
    Call<ScreteKeyModel> getSecretKey();

    @FormUrlEncoded
    @POST("apischool/login")
    Call<LoginModel> getAllLoginDetail(@Field("username") String username,
                                       @Field("password") String password,
                                       @Field("user_token") String userToken);

    @FormUrlEncoded
    @POST("apischool/getbaseUrl")
    Call<JsonObject> getSchoolCode(@Field("code") String code);

    /**
     * ProfileFragment sends the stored child id as the id field and reads the reply as
     * UserDataDashboardModel.
     */
    @FormUrlEncoded
    @POST("apischool/getStudentData")
    Call<UserDataDashboardModel> getUserData(@Field("id") String userId);

    /**
     * month and year are sent as strings in whatever format the caller supplies, and the reply is
     * raw JSON.
     */
    @FormUrlEncoded
    @POST("apischool/calendarApi")
    Call<JsonObject> getCalender(@Field("id") String id,
                                 @Field("month") String month,
                                 @Field("year") String year);

    @FormUrlEncoded
    @POST("apischool/getStudentTimetable")
    Call<TimeTableModel> getStudentTimetable(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getSyllabus")
    Call<StudyMaterialModel> getSyllabus(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getAssignmentDetail")
    Call<AssignmentModel> getAssignment(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudyMaterial")
    Call<StudyMaterialModel> getStudyMaterial(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getOtherList")
    Call<StudyMaterialModel> getOtherDownload(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentFees")
    Call<StudentFeesModule> getStudentFees(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentFeeReceipt")
    Call<PaymentRecievedModel> getPaymentReciept(@Field("id") String id,@Field("stdId") String stdId);

    @FormUrlEncoded
    @POST("api/studentFeeApi/due_fee_months")
    Call<FeesMonthModel> getFeesMonthList(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/Feedetails/dueFeeList")
    Call<JsonObject> getDueFees(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentHomework")
    Call<StudentHomeworkModel> getStudentHomework(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getStudentClasswork")
    Call<StudentClassworkModule> getStudentClasswork(@Field("id") String id);

    /**
     * Keyed by class_id and section_id instead of the single id that most calls here send.
     */
    @FormUrlEncoded
    @POST("apischool/getExamList")
    Call<ExamModel> getExamSchedulelist(@Field("class_id") String class_id,
                                        @Field("section_id") String section_id);

    @FormUrlEncoded
    @POST("apischool/getStudentExamsList")
    Call<ReportCardModel> getExamList(@Field("id") String id);

    /**
     * month_number is sent as a string in whatever form the caller gives it, next to
     * student_session_id.
     */
    @FormUrlEncoded
    @POST("apischool/attendanceReport")
    Call<AttandenceReportModel> getAttandenceReport(@Field("student_session_id") String student_session_id,
                                                    @Field("month_number") String month_number);

    @FormUrlEncoded
    @POST("apischool/getStudentSubjectList")
    Call<SubjectModel> getSubject(@Field("id") String id);

    /**
     * Both passwords are sent as plain form fields in the body, next to the id.
     */
    @FormUrlEncoded
    @POST("apischool/changePassword")
    Call<ChangePasswordModule> changePassword(@Field("id") String id,
                                              @Field("old_password") String oldPassword,
                                              @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("apischool/getLibraryBookLists")
    Call<LibraryBookModel> getLibraryBookList(@Field("id") String id);

    @FormUrlEncoded
    @POST("apischool/getNotification")
    Call<NotificationBoardModel> getNotification(@Field("id") String id);

    /**
     * Takes no parameters, so like getSchoolDetail it POSTs an empty body.
     */
    @POST("apischool/getComplaintType")
    Call<ComplainTypeModel> getComplainType();

    @FormUrlEncoded
    @POST("apischool/complaintList")
    Call<ComplainListModel> getComplainList(@Field("id") String id);

    @FormUrlEncoded
    @POST("NotificationApischool/logoutRemoveToken")
    Call<LogoutModel> getLogout(@Field("user_id") String userId);

    @Multipart
    @POST("apischool/addComplain")
    Call<BaseModel> addComplain(@Part("id") RequestBody userId, @Part("complaint") RequestBody complainType
            , @Part("name") RequestBody name, @Part("contact") RequestBody contact
            , @Part("email") RequestBody email, @Part("description") RequestBody description
            , @Part("note") RequestBody note, @Part MultipartBody.Part[] file);

    @FormUrlEncoded
    @POST("apischool/getParentChilds")
    Call<StudentDetailModel> getChildDetail(@Field("id") String userId);

    /**
     * endmonth[] takes a list, and Retrofit writes one pair per element under the same name. So
     * ["4","5"] becomes endmonth[]=4&endmonth[]=5, and an empty list sends no endmonth[] pair at
     * all.
     */
    @FormUrlEncoded
    @POST("api/studentFeeApi/collectFees")
    Call<JsonObject> afterPayment(@Field("transactionid") String transactionid,
                                  @Field("id") String id,
                                  @Field("endmonth[]") ArrayList<String> endmonth);


    /**
     * getGalleryImage, getFolderDetail and getHotel take no arguments and POST an empty body.
     */
    @POST("apischool/getGalleryImage")
    Call<GalleryModel> getGalleryImage();

    @POST("apischool/getImageFolders")
    Call<FolderNameModule> getFolderDetail();

    @FormUrlEncoded
    @POST("apischool/getStudentTransport")
    Call<TransportRoutModel> getTransportRoutes(@Field("id") String id);

    @POST("apischool/getHostelList")
    Call<HotelModel> getHotel();

    /**
     * Sends the id as form field id under an api/ path, like the fee calls above.
     */
    @FormUrlEncoded
    @POST("api/StudentApi/online_exam_api")
    Call<OnlineExamModel> getOnlineExam(@Field("id") String id);

}
