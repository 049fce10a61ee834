/*
 * Runs the app's server requests through one Retrofit service and hands each parsed answer to the
 * screen that made the request. Every public method follows the same path: it builds a Call from
 * GetDataService, counts it as pending and shows the shared progress dialog, then enqueues it.
 * When the request ends, its callback goes through done(), which closes the dialog once no
 * requests are left and shows a toast on failure. Only a successful answer reaches
 * ApiResponse.getResponse, together with the caller's flag string. The single getResponse method
 * routes answers by that flag, because several methods return the same model type.
 */
package com.tech.shs_khoor.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.interfaces.GetDataService;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes its context as both the window owner and the answer listener, so each instance belongs to
 * one screen. Requests made through one instance share one pending count and one dialog, while
 * separate instances keep their own.
 */
public class CommanAsynkTask {

    /**
     * The context itself, seen as an ApiResponse. Every answer comes back through its single
     * getResponse method, and the flag string is all it has to tell answers apart.
     */
    ApiResponse listener;
    ProgressDialog pd;
    /**
     * Must be an Activity: done() casts it to Activity to check whether the screen still exists,
     * and the dialog and toasts are built from it.
     */
    Context context;
    /**
     * Counts requests that have been shown but not yet ended. It is a plain int with no locking,
     * so show() and the Retrofit callbacks must all run on the same thread for the count to stay
     * right.
     */
    private int pending;
    /**
     * Built once in the constructor and reused by every request from this instance.
     */
    private GetDataService mService;

    /**
     * The cast below fails at once with a ClassCastException if the context does not implement
     * ApiResponse, so no instance can exist without a listener. The Activity cast is only checked
     * later, when the first request ends.
     */
    public CommanAsynkTask(Context context) {
        this.context = context;
        // Creates the request interface from the app-wide Retrofit instance, which holds the base
        // URL and the JSON converter.
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        this.listener = (ApiResponse) context;
        // One dialog is shared by every call made through this instance. It stays until the last
        // request in flight has ended. Showing a dialog needs a context tied to a visible window.
        pd = new ProgressDialog(context);
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        // With cancelling turned off, the back key and taps outside cannot close the dialog. It
        // closes only when done() brings pending down to zero.
        pd.setCancelable(false);
    }

    /**
     * Called by every request method after building its Call and before enqueueing it. The count
     * therefore already includes the request before its callback can run.
     */
    private void show() {
        // Example: getMonthList then getYearList in a row takes pending from 0 to 1 to 2. The
        // second pd.show() finds the dialog already open, so there is still only one dialog.
        pending++;
        pd.show();
    }

    /**
     * Ends one request: closes the shared dialog when no other request is in flight, and tells the
     * user when the request failed (no answer, or a non-2xx status). A screen destroyed meanwhile
     * has lost its window, so then neither the dialog nor the listener is touched. Returns whether
     * the listener takes the answer.
     */
    private boolean done(boolean succeeded) {
        // When the screen has been destroyed, this returns before the decrement, so pending stays
        // raised on an instance whose screen is gone. The early return avoids building a toast or
        // touching the dialog on a closed window.
        if (((Activity) context).isDestroyed()) {
            return false;
        }
        // Decrements before comparing. Continuing the example, the first answer takes 2 to 1 and
        // the dialog stays open, and the second takes 1 to 0 and closes it. A failed request
        // counts down the same way as a successful one.
        if (--pending == 0) {
            pd.dismiss();
        }
        // Each failed request gets its own toast, even while other requests keep the dialog open.
        if (!succeeded) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        // The callers pass the body to the listener only on true, so after a failure the listener
        // hears nothing and the toast is the only sign.
        return succeeded;
    }

    /**
     * The username, password and device string go to the service in that order. The LoginModel
     * answer comes back under serviceFlag.
     */
    public void getLoginDetail(String username, String password, String device, final String serviceFlag) {
        Call<LoginModel> call = mService.getAllLoginDetail(username, password, device);
        show();
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // This pattern repeats in every method below. isSuccessful() is true for status
                // codes 200 through 299, and only then is the converted body passed on.
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Network and conversion errors end here, in every method below as well.
                done(false);
            }
        });
    }

    /**
     * Sends only the user token. The LogoutModel answer comes back under serviceFlag; nothing is
     * cleared here.
     */
    public void getLogout(String userToken, final String serviceFlag){

        Call<LogoutModel> call = mService.getLogout(userToken);
        show();
        call.enqueue(new Callback<LogoutModel>() {
            @Override
            public void onResponse(Call<LogoutModel> call, Response<LogoutModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<LogoutModel> call, Throwable t) {
                done(false);
            }
        });

    }

    /**
     * Shares the same service call and model with getUserDetail. The two differ only in the flag
     * the caller passes.
     */
    public void getUserData(String userToken, final String serviceFlag){
        Call<UserDataDashboardModel> call = mService.getUserData(userToken);
        show();
        call.enqueue(new Callback<UserDataDashboardModel>() {
            @Override
            public void onResponse(Call<UserDataDashboardModel> call, Response<UserDataDashboardModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<UserDataDashboardModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * The service takes the payment id before the token, which is the reverse of this method's
     * parameter order. Here profileData is the flag the listener routes on, not data sent to the
     * server.
     */
    public void getPaymentReciept(String userToken, String paymentId, final String profileData){
        Call<PaymentRecievedModel> call = mService.getPaymentReciept(paymentId, userToken);
        show();
        call.enqueue(new Callback<PaymentRecievedModel>() {
            @Override
            public void onResponse(Call<PaymentRecievedModel> call, Response<PaymentRecievedModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), profileData);
                }
            }

            @Override
            public void onFailure(Call<PaymentRecievedModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends only the token. As in getPaymentReciept, profileData only labels the answer for the
     * listener.
     */
    public void getStudentFees(String userToken, final String profileData){
        Call<StudentFeesModule> call = mService.getStudentFees(userToken);
        show();
        call.enqueue(new Callback<StudentFeesModule>() {
            @Override
            public void onResponse(Call<StudentFeesModule> call, Response<StudentFeesModule> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), profileData);
                }
            }

            @Override
            public void onFailure(Call<StudentFeesModule> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the student id. The classwork model comes back under serviceFlag.
     */
    public void getStudentClassWork(String studentId, final String serviceFlag){
        Call<StudentClassworkModule> call = mService.getStudentClasswork(studentId);
        show();
        call.enqueue(new Callback<StudentClassworkModule>() {
            @Override
            public void onResponse(Call<StudentClassworkModule> call, Response<StudentClassworkModule> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<StudentClassworkModule> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Builds its request from the student id and returns the SubjectModel under serviceFlag.
     */
    public void getSubject(String studentId, final String serviceFlag){
        Call<SubjectModel> call = mService.getSubject(studentId);
        show();
        call.enqueue(new Callback<SubjectModel>() {
            @Override
            public void onResponse(Call<SubjectModel> call, Response<SubjectModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<SubjectModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * The service call here takes no arguments. The HotelModel answer comes back under
     * serviceFlag.
     */
    public void getHotel(String userToken, final String serviceFlag){
        Call<HotelModel> call = mService.getHotel();
        show();
        call.enqueue(new Callback<HotelModel>() {
            @Override
            public void onResponse(Call<HotelModel> call, Response<HotelModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<HotelModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Needs no request data. The month list comes back as a MonthModel.
     */
    public void getMonthList(final String serviceFlag){
        Call<MonthModel> call = mService.getMonth();
        show();
        call.enqueue(new Callback<MonthModel>() {
            @Override
            public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<MonthModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * The year list is also parsed into MonthModel, so a listener that loads both months and years
     * can tell them apart only by the flag.
     */
    public void getYearList(final String serviceFlag){
        Call<MonthModel> call = mService.getYear();
        show();
        call.enqueue(new Callback<MonthModel>() {
            @Override
            public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<MonthModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and the month together. The attendance report for that pair comes back
     * under serviceFlag.
     */
    public void getAttandenceReport(String classId, String month, final String serviceFlag){
        Call<AttandenceReportModel> call = mService.getAttandenceReport(classId, month);
        show();
        call.enqueue(new Callback<AttandenceReportModel>() {
            @Override
            public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Takes no request data. The ScreteKeyModel answer comes back labelled with serviceName.
     */
    public void getScreteKey(final String serviceName){
        Call<ScreteKeyModel> call = mService.getSecretKey();
        show();
        call.enqueue(new Callback<ScreteKeyModel>() {
            @Override
            public void onResponse(Call<ScreteKeyModel> call, Response<ScreteKeyModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<ScreteKeyModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and gets back the months listed for fees, labelled with serviceName.
     */
    public void getFeesMonthList(String classId, final String serviceName){
        Call<FeesMonthModel> call = mService.getFeesMonthList(classId);
        show();
        call.enqueue(new Callback<FeesMonthModel>() {
            @Override
            public void onResponse(Call<FeesMonthModel> call, Response<FeesMonthModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<FeesMonthModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id, the payment result string and the list of months together in one
     * request. The answer stays a raw JsonObject, so the listener reads its fields itself.
     */
    public void afterPayment(String classId, String payresult, ArrayList<String> month, final String serviceName){
        Call<JsonObject> call = mService.afterPayment(classId, payresult, month);
        show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Like afterPayment, this returns an unparsed JsonObject under serviceName.
     */
    public void getDueFees(String classId, final String serviceName){
        Call<JsonObject> call = mService.getDueFees(classId);
        show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the token, the month and the year in that order. The calendar comes back as a raw
     * JsonObject.
     */
    public void getCalendar(String userToken, String month, String year, final String serviceFlag){
        Call<JsonObject> call = mService.getCalender(userToken, month, year);
        show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the given id and delivers the AssignmentModel under serviceFlag.
     */
    public void getAssignmentDetail(String id, final String serviceFlag){
        Call<AssignmentModel> call = mService.getAssignment(id);
        show();
        call.enqueue(new Callback<AssignmentModel>() {
            @Override
            public void onResponse(Call<AssignmentModel> call, Response<AssignmentModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<AssignmentModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Has no flag parameter, so the answer is delivered under an empty-string flag. A listener
     * routing on flags must expect that value for this call.
     */
    public void getSchoolDetail(){
        Call<JsonObject> call = mService.getSchoolDetail();
        show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), "");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Looks the school up by its code. The raw JsonObject is handed on, so the listener reads the
     * base URL and logo keys itself.
     */
    public void getSchoolCode(String code, final String serviceName){
        // Sends only the code. The answer is labelled with serviceName.
        Call<JsonObject> call = mService.getSchoolCode(code);
        show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and delivers the transport routes under serviceFlag.
     */
    public void getTransportRoutes(String classId, final String serviceFlag){
        Call<TransportRoutModel> call = mService.getTransportRoutes(classId);
        show();
        call.enqueue(new Callback<TransportRoutModel>() {
            @Override
            public void onResponse(Call<TransportRoutModel> call, Response<TransportRoutModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<TransportRoutModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and delivers the LibraryBookModel under serviceFlag.
     */
    public void getLibraryBookList(String classId, final String serviceFlag){
        Call<LibraryBookModel> call = mService.getLibraryBookList(classId);
        show();
        call.enqueue(new Callback<LibraryBookModel>() {
            @Override
            public void onResponse(Call<LibraryBookModel> call, Response<LibraryBookModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<LibraryBookModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and delivers the list of complaints under serviceFlag.
     */
    public void getComplainList(String classId, final String serviceFlag){

        Call<ComplainListModel> call = mService.getComplainList(classId);
        show();
        call.enqueue(new Callback<ComplainListModel>() {
            @Override
            public void onResponse(Call<ComplainListModel> call, Response<ComplainListModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<ComplainListModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Maps to the service's getStudentTimetable. The class id is the only request value.
     */
    public void getTimeTable(String classId, final String serviceFlag){
        Call<TimeTableModel> call = mService.getStudentTimetable(classId);
        show();
        call.enqueue(new Callback<TimeTableModel>() {
            @Override
            public void onResponse(Call<TimeTableModel> call, Response<TimeTableModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<TimeTableModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the child id with the old and the new password.
     */
    public void changePassword(String token, String oldPassword, String newPassword, final String serviceFlag){

        // The token, the old password and the new password go to the service in that order. The
        // ChangePasswordModule answer tells the listener the outcome.
        Call<ChangePasswordModule> call = mService.changePassword(token, oldPassword, newPassword);
        show();
        call.enqueue(new Callback<ChangePasswordModule>() {
            @Override
            public void onResponse(Call<ChangePasswordModule> call, Response<ChangePasswordModule> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModule> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and the month to getExamSchedulelist, and delivers the ExamModel under
     * serviceFlag.
     */
    public void examSchedule(String classId, String month, final String serviceFlag){
        Call<ExamModel> call = mService.getExamSchedulelist(classId, month);
        show();
        call.enqueue(new Callback<ExamModel>() {
            @Override
            public void onResponse(Call<ExamModel> call, Response<ExamModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<ExamModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the class id and delivers the OnlineExamModel labelled with serviceName.
     */
    public void getOnlineExam(String classId, final String serviceName){
        Call<OnlineExamModel> call = mService.getOnlineExam(classId);
        show();
        call.enqueue(new Callback<OnlineExamModel>() {
            @Override
            public void onResponse(Call<OnlineExamModel> call, Response<OnlineExamModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<OnlineExamModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * The exam list is parsed into ReportCardModel, not ExamModel, so report-card screens receive
     * it directly.
     */
    public void getExamList(String classId, final String serviceName){
        Call<ReportCardModel> call = mService.getExamList(classId);
        show();
        call.enqueue(new Callback<ReportCardModel>() {
            @Override
            public void onResponse(Call<ReportCardModel> call, Response<ReportCardModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceName);
                }
            }

            @Override
            public void onFailure(Call<ReportCardModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Takes no request arguments. The flag only travels back to the listener.
     */
    public void getImageFolders(final String serviceFlag){
        // Loads the folder list. getGalleryImage loads the images themselves.
        Call<FolderNameModule> call = mService.getFolderDetail();
        show();
        call.enqueue(new Callback<FolderNameModule>() {
            @Override
            public void onResponse(Call<FolderNameModule> call, Response<FolderNameModule> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<FolderNameModule> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Takes no request data and delivers the GalleryModel under serviceFlag.
     */
    public void getGalleryImage(final String serviceFlag){
        Call<GalleryModel> call = mService.getGalleryImage();
        show();
        call.enqueue(new Callback<GalleryModel>() {
            @Override
            public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<GalleryModel> call, Throwable t) {
                done(false);
            }
        });
    }

    public void getComplainType(String classId, final String serviceFlag){
        // The service call here takes no arguments. The complaint types come back under
        // serviceFlag.
        Call<ComplainTypeModel> call = mService.getComplainType();
        show();
        call.enqueue(new Callback<ComplainTypeModel>() {
            @Override
            public void onResponse(Call<ComplainTypeModel> call, Response<ComplainTypeModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<ComplainTypeModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends a complaint and its attachments as one multipart request. The result is a BaseModel
     * delivered under serviceFlag.
     */
    public void addComplain(int stuID, final String serviceFlag, String complainType, String title, String desc, String date,
                            String reference, String note, MultipartBody.Part[] fileToUpload) {

        // Each text field becomes its own text/plain multipart part. The numeric id is sent as its
        // decimal text, so 42 becomes "42".
        RequestBody student_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(stuID));
        RequestBody complain_type = RequestBody.create(MediaType.parse("text/plain"), complainType);
        RequestBody title_s = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody desc_s = RequestBody.create(MediaType.parse("text/plain"), desc);
        RequestBody date_s = RequestBody.create(MediaType.parse("text/plain"), date);
        RequestBody reference_s = RequestBody.create(MediaType.parse("text/plain"), reference);
        RequestBody note_s = RequestBody.create(MediaType.parse("text/plain"), note);

        // The part order must match the parameter order of GetDataService.addComplain. The
        // attachments array is passed through unchanged.
        Call<BaseModel> call = mService.addComplain(student_id, complain_type, title_s, desc_s, date_s, reference_s,
                note_s, fileToUpload);

        // The dialog opens only after all parts are built, so building the parts does not change
        // pending.
        show();
        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Study material, syllabus and other downloads all arrive as StudyMaterialModel, so the flag
     * is what tells them apart.
     */
    public void getStudyMaterial(String classId, final String serviceFlag){
        Call<StudyMaterialModel> call = mService.getStudyMaterial(classId);
        show();
        call.enqueue(new Callback<StudyMaterialModel>() {
            @Override
            public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<StudyMaterialModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Uses the same model as getStudyMaterial but a different service call, getSyllabus.
     */
    public void getSyllabus(String classId, final String serviceFlag){
        Call<StudyMaterialModel> call = mService.getSyllabus(classId);
        show();
        call.enqueue(new Callback<StudyMaterialModel>() {
            @Override
            public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<StudyMaterialModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Makes the same request as getUserData with the given token.
     */
    public void getUserDetail(String token, final String serviceFlag){
        Call<UserDataDashboardModel> call = mService.getUserData(token);
        show();
        call.enqueue(new Callback<UserDataDashboardModel>() {
            @Override
            public void onResponse(Call<UserDataDashboardModel> call, Response<UserDataDashboardModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<UserDataDashboardModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the token and delivers the StudentDetailModel under serviceFlag.
     */
    public void getChildDetail(String token, final String serviceFlag){
        Call<StudentDetailModel> call = mService.getChildDetail(token);
        show();
        call.enqueue(new Callback<StudentDetailModel>() {
            @Override
            public void onResponse(Call<StudentDetailModel> call, Response<StudentDetailModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<StudentDetailModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Sends the token, not a class id, unlike the other StudyMaterialModel requests.
     */
    public void getOtherDownload(String token, final String serviceFlag){
        Call<StudyMaterialModel> call = mService.getOtherDownload(token);
        show();
        call.enqueue(new Callback<StudyMaterialModel>() {
            @Override
            public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<StudyMaterialModel> call, Throwable t) {
                done(false);
            }
        });
    }

    /**
     * Ends like every other request, through done(), which closes the dialog when it is the last
     * one pending.
     */
    public void getStudentHomework(String token, final String serviceFlag){
        Call<StudentHomeworkModel> call = mService.getStudentHomework(token);
        show();
        call.enqueue(new Callback<StudentHomeworkModel>() {
            @Override
            public void onResponse(Call<StudentHomeworkModel> call, Response<StudentHomeworkModel> response) {
                if (done(response.isSuccessful())) {
                    listener.getResponse(response.body(), serviceFlag);
                }
            }

            @Override
            public void onFailure(Call<StudentHomeworkModel> call, Throwable t) {
                done(false);
            }
        });
    }
}
