/*
 * Shows a child's attendance as a seven-column month grid with monthly totals, plus month and year
 * spinners for choosing another period. onCreateView starts four requests together: the month
 * list, the year list, the current month's totals through CommanAsynkTask, and the current month's
 * grid through Retrofit. Each Retrofit callback passes its body to getResponse with a string tag
 * that picks the parsing branch. The spinner name lists, their placeholder at position 0 and the
 * id lists at matching positions are shared state. The Check button and the grid branch read that
 * state later; the grid branch also fetches totals for the spinner's month whenever a grid
 * arrives.
 */
package com.tech.shs_khoor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.CalendarAdapter;
import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.interfaces.GetDataService;
import com.tech.shs_khoor.model.AttandenceReportModel;
import com.tech.shs_khoor.model.CalendarModel;
import com.tech.shs_khoor.model.MonthModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceFragment extends Fragment {
    /**
     * Bundle keys for the two strings given to newInstance; onCreate reads them back into mParam1
     * and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Id lists run parallel to the name lists shown in the spinners, so spinner position i maps to
     * the id at index i. Index 0 holds an empty id under the placeholder text. Both lists are null
     * until their list reply arrives, and are rebuilt on each reply.
     */
    ArrayList<String> monthIdList,yearListId;
    ArrayList<String> monthList,yearList;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.tvMonthName)
    TextView tvMonthName;
    @BindView(R.id.layoutMonth)
    LinearLayout layoutMonth;
    @BindView(R.id.spinner_month)
    Spinner spinner_month;
    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent;
    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent;
    @BindView(R.id.tvTotalLate)
    TextView tvTotalLate;
    @BindView(R.id.tvTotalHoliday)
    TextView tvTotalHoliday;
    @BindView(R.id.tvHalfday)
    TextView tvHalfday;
    @BindView(R.id.spinner_year)
    Spinner spinner_year;
    @BindView(R.id.btnCheck)
    Button btnCheck;
    /**
     * Text of the previous month and of that month's year. They are used to preselect the spinners
     * by exact text match once the lists arrive, and are set at the end of onCreateView.
     */
    String currentMonth;
    String currentYear;
    int monthNumber;
    View view;
    /**
     * Cells of the grid: leading blanks, then one cell per day entry. Each grid reply replaces it
     * with a new list.
     */
    ArrayList<CalendarModel> calendarList;
    SharePreferenceClass prefs;
    private GetDataService mService;
    /**
     * One dialog shared by every request. Each request shows it, and the first reply or failure
     * dismisses it even while other requests are still pending.
     */
    ProgressDialog pd;
    private String mParam1;
    private String mParam2;

    /**
     * Values kept in the arguments bundle are restored when the system recreates the fragment,
     * which plain constructor fields are not.
     */
    public static AttendanceFragment newInstance(String param1, String param2) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater. inflate(R.layout.fragment_attendance, container, false);
        // The @BindView fields stay null until this call, so it must come before any code that
        // touches them.
        ButterKnife.bind(this, view);
        prefs = new SharePreferenceClass(getActivity());
        // The base URL is copied from preferences into the shared constant before the Retrofit
        // service is created on the next lines.
        Constant.BASE_URL = prefs.getBaseUrl();
        calendarList=new ArrayList<>();
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        yearList=new ArrayList<>();
        yearListId=new ArrayList<>();
        // The dialog must exist before the request methods below run, since each of them calls
        // pd.show().
        pd = new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);
        // These requests go out before currentMonth and currentYear are set at the end of this
        // method. This works because Retrofit on Android delivers callbacks later on the main
        // thread, after this method has returned.
        getMonthList();
        getYearList();
        getAttandenceDetailFirst();
        // Check does nothing until both spinners hold a real choice; isValid shows a toast
        // otherwise.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValid()){
                    getSelectedCalenderDetail();
                }
            }
        });
        getCalenderDetail();
        Calendar cal=Calendar.getInstance();
        // The default month is the previous month's full name in the device's default locale, e.g.
        // "February" when run in March. The year is that month's year, so January gives December
        // of last year.
        cal.add(Calendar.MONTH, -1);
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
        currentMonth=monthDate.format(cal.getTime());
        currentYear=String.valueOf(cal.get(Calendar.YEAR));
        return view;
    }

    /**
     * Asks the totals of the current month, sent one-based (1..12) as the server takes it.
     */
    private void getAttandenceDetailFirst() {
        if (ConnectionDetector.isConnectingToInternet(getContext()))
            new CommanAsynkTask(getContext()).getAttandenceReport(prefs.getStudentSesionId(),String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1),"attandenceDetail");
        else
            Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the grid for today's month. Unlike the totals request, it sends Calendar.MONTH
     * unchanged and zero-based, so in March the server receives "2", together with the current
     * year.
     */
    private void getCalenderDetail() {
        Calendar cal=Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        monthNumber = cal.get(Calendar.MONTH);
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {

            Call<JsonObject> call = mService.getCalender(prefs.getChildId(), String.valueOf(month), String.valueOf(year));
            pd.show();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A reply can arrive after the fragment is detached. Returning early then
                    // keeps the code away from its views and dialog.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    // An unsuccessful HTTP status only closes the dialog; nothing is shown to the
                    // user.
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "classwork");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                }
            });

        }
        else
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
    /**
     * Position 0 of each spinner is the placeholder added when its list arrives. A spinner whose
     * list never arrived has no selection, and counts as no choice too.
     */
    private boolean isValid() {
        if(spinner_month.getSelectedItem()==null || spinner_month.getSelectedItem().toString().equalsIgnoreCase("Select Month")){
            Toast.makeText(getContext(), "Please select Month", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(spinner_year.getSelectedItem()==null || spinner_year.getSelectedItem().toString().equalsIgnoreCase("Select Year")){
            Toast.makeText(getContext(), "Please Select year", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Reloads the grid for the chosen month and year. The month is sent as the server id at the
     * same position in monthIdList. The year is sent as its displayed text, not taken from
     * yearListId.
     */
    private void getSelectedCalenderDetail() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {

            // isValid has already ruled out position 0 and a null selection, so the month list has
            // arrived and the id looked up here is a real server id.
            Call<JsonObject> call = mService.getCalender(prefs.getChildId(), monthIdList.get(spinner_month.getSelectedItemPosition()), spinner_year.getSelectedItem().toString().trim());
            pd.show();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "classwork");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                }
            });

        }
        else
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
    /**
     * Fetches month names and ids. The reply fills the month spinner in the "month" branch of
     * getResponse.
     */
    private void getMonthList() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {

            Call<MonthModel> call = mService.getMonth();
            pd.show();
            call.enqueue(new Callback<MonthModel>() {
                @Override
                public void onResponse(Call<MonthModel> call,  Response<MonthModel> response) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "month");
                    }
                }

                @Override
                public void onFailure(Call<MonthModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                }
            });

        }
        else
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

    }
    /**
     * Fetches years in the same MonthModel shape used for months. The reply fills the year spinner
     * in the "year" branch.
     */
    private void getYearList() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {

            Call<MonthModel> call = mService.getYear();
            pd.show();
            call.enqueue(new Callback<MonthModel>() {
                @Override
                public void onResponse(Call<MonthModel> call,  Response<MonthModel> response) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "year");
                    }
                }

                @Override
                public void onFailure(Call<MonthModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                }
            });

        }
        else
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
    /**
     * Fetches totals for the month currently selected in the spinner, sending its server id from
     * monthIdList. It is called only from the grid branch of getResponse, after a grid has been
     * drawn.
     */
    private void getAttandenceDetail() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {

            Call<AttandenceReportModel> call = mService.getAttandenceReport( prefs.getStudentSesionId(),monthIdList.get(spinner_month.getSelectedItemPosition()));

            pd.show();
            call.enqueue(new Callback<AttandenceReportModel>() {
                @Override
                public void onResponse(Call<AttandenceReportModel> call,  Response<AttandenceReportModel> response) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "attandenceDetail");
                    }
                }

                @Override
                public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                }
            });

        }
        else
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
    /**
     * Single handler for every Retrofit reply. request is the tag passed by the callback and is
     * compared with equals. results is cast to the type that tag implies, so a body of the wrong
     * type throws ClassCastException and lands in the catch below.
     */
    public void getResponse(Object results, Object request) {
        try{
            if (request.equals("classwork")) {
                calendarList=new ArrayList<>();
                JsonObject jsonObject=(JsonObject)results;
                // toString() returns JSON text, so only a numeric 1 matches here. A string "1"
                // would print with its quote marks and fall through to the toast branch.
                if (jsonObject.get("response").toString().equalsIgnoreCase("1")) {
                    JsonObject data =jsonObject.getAsJsonObject("data");
                    JsonObject napaliDates =data.getAsJsonObject("napaliDates");
                    String mnth=napaliDates.get("month").getAsString();
                    // num_day must be an integer string, because Integer.valueOf below throws
                    // otherwise. With "3", two blank cells come first, so the first day lands in
                    // the third column.
                    String numDay=napaliDates.get("num_day").getAsString();
                    tvMonthName.setText(mnth);
                    // attendaence is an array of arrays. The nested loops below flatten it, in
                    // order, into the single cell list.
                    JsonArray jsonArray=data.getAsJsonArray("attendaence");
                    // Empty leading cells so the grid starts on the right weekday
                    for(int i=0;i<Integer.valueOf(numDay)-1;i++)
                    {
                        CalendarModel calendarModel=new CalendarModel();
                        calendarModel.setAtt_type("");
                        calendarModel.setAttendence_type_id("");
                        calendarModel.setIs_active("");
                        calendarModel.setStudent_session_id("");
                        calendarModel.setDate("");
                        calendarModel.setKey("");
                        calendarList.add(calendarModel);

                    }
                    for(int i=0;i<jsonArray.size();i++)
                    {
                        JsonArray jsonArray1=jsonArray.get(i).getAsJsonArray();
                        for(int j=0;j<jsonArray1.size();j++)
                        {
                            JsonObject jsonObject1=jsonArray1.get(j).getAsJsonObject();
                            CalendarModel calendarModel=new CalendarModel();
                            // Entries without an "object" become blank cells. Fields are copied
                            // with toString(), so a JSON string value abc is stored as "abc" with
                            // its quotes. A missing field makes get() return null and throws into
                            // the catch.
                            if(jsonObject1.getAsJsonObject("object")!=null) {
                                JsonObject object = jsonObject1.getAsJsonObject("object");
                                calendarModel.setAtt_type(object.get("att_type").toString());
                                calendarModel.setAttendence_type_id(object.get("attendence_type_id").toString());
                                calendarModel.setIs_active(object.get("is_active").toString());
                                calendarModel.setStudent_session_id(object.get("student_session_id").toString());
                                calendarModel.setDate(object.get("date").toString());
                                calendarModel.setKey(object.get("key").toString());
                                calendarList.add(calendarModel);
                            }
                            else
                            {
                                calendarModel.setAtt_type("");
                                calendarModel.setAttendence_type_id("");
                                calendarModel.setIs_active("");
                                calendarModel.setStudent_session_id("");
                                calendarModel.setDate("");
                                calendarModel.setKey("");
                                calendarList.add(calendarModel);
                            }
                        }
                    }
                   if(calendarList.size()!=0){
                       // Seven columns put one week on each row, which is why the leading blanks
                       // above shift the first day to its weekday.
                       GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false);
                       recyclerviewCommon.setLayoutManager(mLayoutManager);
                       recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                       CalendarAdapter calendarAdapter=new CalendarAdapter(getActivity(),calendarList,numDay,"1");
                       recyclerviewCommon.setAdapter(calendarAdapter);
                       tvNodata.setVisibility(View.GONE);
                       recyclerviewCommon.setVisibility(View.VISIBLE);
                   }else{
                       // An empty cell list shows the no-data text instead of the grid.
                       tvNodata.setVisibility(View.VISIBLE);
                       recyclerviewCommon.setVisibility(View.GONE);
                   }
                  // Totals follow the month chosen in the spinner, not the month of the grid just
                  // drawn. On the first load that is the preselected previous month.
                  if(!spinner_month.getSelectedItem().equals("Select Month"))
                   getAttandenceDetail();
                }else{
                    // The toast shows the raw response value as the server sent it.
                    Toast.makeText(getActivity(),jsonObject.get("response").toString(), Toast.LENGTH_SHORT).show();
                }

            }else if (request.equals("month")) {
                // Builds the month spinner from the reply, keeping names and ids aligned by index.
                MonthModel monthModel = (MonthModel) results;
                if (monthModel.getResponse().equalsIgnoreCase("1")) {
                    List<MonthModel.Data> data = monthModel.getData();
                    monthList = new ArrayList<>();
                    monthIdList = new ArrayList<>();
                    // The placeholder and its empty id go in first so that isValid can reject
                    // position 0.
                    monthIdList.add("");
                    monthList.add("Select Month");
                    for (int i = 0; i < data.size(); i++) {
                        String name = data.get(i).getName();
                        monthIdList.add(data.get(i).getId());
                        monthList.add(name);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, monthList);
                    spinner_month.setAdapter(adapter);
                    // getPosition compares with equals, so the preselection works only when a
                    // server name matches the locale-formatted name exactly, e.g. "February".
                    if (currentMonth.length() != 0) {
                        int spinnerPosition = adapter.getPosition(currentMonth);
                        spinner_month.setSelection(spinnerPosition);
                    }
                    spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    // A response other than "1" shows the server's message, and the spinner keeps
                    // its old adapter, or none.
                    Toast.makeText(getContext(), monthModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }else if (request.equals("year")) {
                // Mirrors the month branch for years, filling yearList and yearListId in the same
                // aligned way.
                MonthModel monthModel = (MonthModel) results;
                if (monthModel.getResponse().equalsIgnoreCase("1")) {
                    List<MonthModel.Data> data = monthModel.getData();
                    yearList = new ArrayList<>();
                    yearListId = new ArrayList<>();
                    yearListId.add("");
                    yearList.add("Select Year");
                    for (int i = 0; i < data.size(); i++) {
                        String name = data.get(i).getName();
                        yearListId.add(data.get(i).getId());
                        yearList.add(name);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, yearList);
                    spinner_year.setAdapter(adapter);
                    // currentYear comes from Calendar.YEAR as plain digits, so a server name
                    // matches only if it is written the same way.
                    if (currentYear.length() != 0) {
                        int spinnerPosition = adapter.getPosition(currentYear);
                        spinner_year.setSelection(spinnerPosition);
                    }
                } else {
                    Toast.makeText(getContext(), monthModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }else if (request.equals("attandenceDetail")) {
                // The panel is shown whenever data is present, but the labels are set only when
                // the response is "1". Any other response leaves the earlier numbers visible.
                AttandenceReportModel reportModel = (AttandenceReportModel) results;
                if(reportModel.getData()!=null) {
                    layoutMonth.setVisibility(View.VISIBLE);
                    if (reportModel.getResponse().equalsIgnoreCase("1")) {
                        tvTotalAbsent.setText(reportModel.getData().getTotal_absent());
                        tvTotalHoliday.setText(reportModel.getData().getTotal_holiday());
                        tvTotalLate.setText(reportModel.getData().getTotal_late());
                        tvTotalPresent.setText(reportModel.getData().getTotal_present());
                        tvHalfday.setText(reportModel.getData().getTotal_half_day());
                    }
                }else{
                    // With no data, the whole totals panel is hidden and a toast is shown.
                    Toast.makeText(getContext(), "No record found",Toast.LENGTH_SHORT).show();
                    layoutMonth.setVisibility(View.GONE);
                }
            }
        }catch(Exception e){
            // Any exception, such as a missing key, a non-integer num_day or a wrong cast, stops
            // the branch where it is thrown. Views already updated stay as they are, and the
            // exception is only printed.
            e.printStackTrace();
        }
    }

}
