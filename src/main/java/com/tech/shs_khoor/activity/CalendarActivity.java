/*
 * Shows a student's attendance for one month as a seven-column day grid, along with totals of
 * present, absent, late, holiday and half days. onCreate sends four tagged requests through
 * CommanAsynkTask: the month list, the year list, the current month's calendar and that month's
 * totals. Each reply comes back to getResponse, which picks its branch by tag. The month and year
 * lists fill the spinners, each with a placeholder at index 0. The Check button asks for the
 * chosen month's calendar. A calendar reply rebuilds the grid and, once a real month is chosen,
 * asks for that month's totals, so the grid and the totals follow the same choice.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.CalendarAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.AttandenceReportModel;
import com.tech.shs_khoor.model.CalendarModel;
import com.tech.shs_khoor.model.MonthModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends AppCompatActivity implements ApiResponse {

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
     * Supplies the child id sent with calendar requests and the student session id sent with
     * totals requests.
     */
    SharePreferenceClass prefs;

    /**
     * Cells of the grid in display order: blank leading cells first, then one cell per entry from
     * the server. The list is rebuilt on each calendar reply.
     */
    ArrayList<CalendarModel> calendarCells;
    /**
     * Holds the month names shown in spinner_month; monthIdList holds the server ids at the same
     * indices. Both start with a placeholder, so index i of one matches index i of the other.
     */
    ArrayList<String> monthList;
    ArrayList<String> monthIdList;
    /**
     * Pairs years the same way, but yearListId is only filled: the year goes out by its shown
     * text.
     */
    ArrayList<String> yearList;
    ArrayList<String> yearListId;

    /**
     * Holds the current month from Calendar, 0-based (0 is January). It is set by
     * getCalenderDetail and read by getAttandenceDetailFirst, which adds 1.
     */
    int monthNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        yearList=new ArrayList<>();
        yearListId=new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Attendance");
        // The order of the last two calls matters, because getCalenderDetail sets monthNumber
        // before getAttandenceDetailFirst reads it. If they were swapped, monthNumber would still
        // be 0 and the totals request would go out for month 1. getResponse picks its branch by
        // tag, not by the order of the replies.
        getMonthList();
        getYearList();
        getCalenderDetail();
        getAttandenceDetailFirst();


        // Nothing is sent unless both spinners are off their placeholders. The calendar reply then
        // triggers the totals request for the same month.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValid()){
                    getSelectedMonthCalendar();
                }
            }
        });



    }

    /**
     * Asks for the current month's calendar. Calendar.MONTH is 0-based, so in December month is 11
     * and "12" is sent, with the year as its number.
     */
    private void getCalenderDetail() {
        Calendar calander = Calendar.getInstance();

        int year = calander.get(Calendar.YEAR);
        int month = calander.get(Calendar.MONTH);
        monthNumber=calander.get(Calendar.MONTH);

        // Each request method checks the connection first. Without one, only a toast is shown and
        // no reply reaches getResponse, so the screen keeps its last state.
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            new CommanAsynkTask(CalendarActivity.this).getCalendar(prefs.getChildId(), String.valueOf(month + 1), String.valueOf(year), "calendar");

        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Parses text in the pattern full English month name, day, comma, four-digit year, and returns
     * the month 1-based: a March date gives 3. Text of any other shape makes parse throw
     * ParseException to the caller.
     */
    private static int getMonth(String parsedDate) throws ParseException {
        SimpleDateFormat inFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        Date date = inFormat.parse(parsedDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }
    /**
     * Both spinners keep their placeholder text at position 0. A placeholder still being selected,
     * or a list that has not loaded, counts as no choice. Only the first missing choice gets a toast.
     */
    private boolean isValid() {
        if (spinner_month.getSelectedItem() == null || spinner_month.getSelectedItem().toString().equalsIgnoreCase("Select Month")) {
            Toast.makeText(CalendarActivity.this, "Please select Month",Toast.LENGTH_SHORT).show();
            return false;
        }else if (spinner_year.getSelectedItem() == null || spinner_year.getSelectedItem().toString().equalsIgnoreCase("Select Year")) {
            Toast.makeText(CalendarActivity.this, "Please Select year",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * The month id comes from monthIdList at the spinner's selected position. This works
     * because both lists got a placeholder at index 0. The year is sent as its shown text, not as
     * an id from yearListId.
     */
    private void getSelectedMonthCalendar() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            new CommanAsynkTask(CalendarActivity.this).getCalendar(prefs.getChildId(),monthIdList.get(spinner_month.getSelectedItemPosition()),spinner_year.getSelectedItem().toString().trim(), "calendar");

        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the month names for spinner_month; the reply comes back under tag "month".
     */
    private void getMonthList() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            new CommanAsynkTask(CalendarActivity.this).getMonthList("month");

        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Asks for the year names for spinner_year; the reply comes back under tag "year".
     */
    private void getYearList() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            new CommanAsynkTask(CalendarActivity.this).getYearList("year");

        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the current month's totals using the student session id, not the child id.
     * monthNumber must already be set, which the call order in onCreate ensures.
     */
    private void getAttandenceDetailFirst() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            new CommanAsynkTask(CalendarActivity.this).getAttandenceReport(prefs.getStudentSesionId(), String.valueOf(monthNumber + 1), "attandenceDetail");

        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Asks for the totals of the month chosen in spinner_month. It reads monthIdList at the
     * selected position, so the month list must have loaded and a real month must be selected; the
     * caller checks both.
     */
    private void getAttandenceDetail() {
        if (ConnectionDetector.isConnectingToInternet(CalendarActivity.this)) {
            new CommanAsynkTask(CalendarActivity.this).getAttandenceReport(prefs.getStudentSesionId(), monthIdList.get(spinner_month.getSelectedItemPosition()), "attandenceDetail");
        } else {
            Toast.makeText(CalendarActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object tag) {
        if (tag.equals("month")) {
            MonthModel monthModel = (MonthModel) response;
            // If response is anything but "1", the spinner keeps its old contents and the server's
            // message is toasted.
            if (monthModel.getResponse().equalsIgnoreCase("1")) {
                List<MonthModel.Data> data = monthModel.getData();
                monthList = new ArrayList<>();
                monthIdList = new ArrayList<>();
                // The empty id pairs with the "Select Month" placeholder. This keeps
                // monthIdList.get(position) in step with the spinner.
                monthIdList.add("");
                monthList.add("Select Month");

                for (int i = 0; i < data.size(); i++) {
                    String monthName = data.get(i).getName();
                    monthIdList.add(data.get(i).getId());
                    monthList.add(monthName);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, monthList);
                spinner_month.setAdapter(dataAdapter);
            } else {
                Toast.makeText(CalendarActivity.this, monthModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }else if (tag.equals("year")) {
            // The year reply uses the same MonthModel shape as the month list: each entry gives an
            // id and a shown name.
            MonthModel monthModel = (MonthModel) response;
            if (monthModel.getResponse().equalsIgnoreCase("1")) {
                List<MonthModel.Data> data = monthModel.getData();
                yearList = new ArrayList<>();
                yearListId=new ArrayList<>();
                yearListId.add("");
                yearList.add("Select Year");
                for (int i = 0; i < data.size(); i++) {
                    String yearName = data.get(i).getName();
                    yearListId.add(data.get(i).getId());
                    yearList.add(yearName);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, yearList);
                spinner_year.setAdapter(dataAdapter);
            } else {
                Toast.makeText(CalendarActivity.this, monthModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        else if (tag.equals("attandenceDetail")) {
            AttandenceReportModel attandenceReportModel = (AttandenceReportModel) response;
            // Null data hides the totals panel. When data is present the panel is shown, but the
            // numbers change only when response is "1"; otherwise the previous totals stay on
            // screen.
            if(attandenceReportModel.getData()!=null){
                layoutMonth.setVisibility(View.VISIBLE);
                if (attandenceReportModel.getResponse().equalsIgnoreCase("1")) {
                    tvTotalAbsent.setText(attandenceReportModel.getData().getTotal_absent());
                    tvTotalHoliday.setText(attandenceReportModel.getData().getTotal_holiday());
                    tvTotalLate.setText(attandenceReportModel.getData().getTotal_late());
                    tvTotalPresent.setText(attandenceReportModel.getData().getTotal_present());
                    tvHalfday.setText(attandenceReportModel.getData().getTotal_half_day());
                }
            }else {
                Toast.makeText(CalendarActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                layoutMonth.setVisibility(View.GONE);

            }


        }
        else {

            try {

                // A fresh list is made for each reply, so cells from an earlier month never mix
                // in. If parsing fails part way, the grid keeps the adapter and cells it already
                // had.
                calendarCells = new ArrayList<>();
                JsonObject jsonObject = (JsonObject) response;
                // toString gives the JSON text of the value, so this matches a numeric 1 in the
                // reply.
                if (jsonObject.get("response").toString().equalsIgnoreCase("1")) {
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    JsonObject napaliData = data.getAsJsonObject("napaliDates");
                    String month = napaliData.get("month").getAsString();
                    // The loop below adds num_day - 1 blank cells. For "4" it adds three, so the
                    // first server cell lands in the fourth of the seven columns. A non-numeric
                    // num_day makes Integer.valueOf throw, which ends in the catch below.
                    String num_day = napaliData.get("num_day").getAsString();
                    JsonArray jsonArray1 = data.getAsJsonArray("attendaence");
                    JsonArray jsonArray = jsonArray1.getAsJsonArray();


                    // Empty cells before the first day of the month
                    for (int i = 0; i < Integer.valueOf(num_day) - 1; i++) {
                        CalendarModel calendarModel = new CalendarModel();
                        calendarModel.setAtt_type("");
                        calendarModel.setAttendence_type_id("");
                        calendarModel.setIs_active("");
                        calendarModel.setStudent_session_id("");
                        calendarModel.setDate("");
                        calendarModel.setKey("");
                        calendarCells.add(calendarModel);
                    }


                    // attendaence is an array of arrays. Every entry of every inner array becomes
                    // one cell, in the order the server sends them.
                    for (int a = 0; a < jsonArray.size(); a++) {


                        JsonArray dayEntries = jsonArray.get(a).getAsJsonArray();


                        for (int i = 0; i < dayEntries.size(); i++) {
                            JsonObject entry = dayEntries.get(i).getAsJsonObject();
                            CalendarModel calendarModel = new CalendarModel();

                            // An entry without an "object" member becomes a blank cell, so it
                            // still takes up a grid slot.
                            if (entry.getAsJsonObject("object") != null) {
                                JsonObject attendance = entry.getAsJsonObject("object");


                                // toString stores each value as JSON text, so string values keep
                                // their surrounding quotes in the model while numbers come through
                                // bare. A missing key makes get return null and the call throw,
                                // which also ends in the catch below.
                                calendarModel.setAtt_type(attendance.get("att_type").toString());
                                calendarModel.setAttendence_type_id(attendance.get("attendence_type_id").toString());
                                calendarModel.setIs_active(attendance.get("is_active").toString());
                                calendarModel.setStudent_session_id(attendance.get("student_session_id").toString());
                                calendarModel.setDate(attendance.get("date").toString());
                                calendarModel.setKey(attendance.get("key").toString());
                                calendarCells.add(calendarModel);


                            } else {
                                calendarModel.setAtt_type("");
                                calendarModel.setAttendence_type_id("");
                                calendarModel.setIs_active("");
                                calendarModel.setStudent_session_id("");
                                calendarModel.setDate("");
                                calendarModel.setKey("");
                                calendarCells.add(calendarModel);
                            }


                        }

                    }


                    // An empty cell list shows the no-data text instead of the grid.
                    if (calendarCells.size() != 0) {

                        // Seven columns, one per weekday, filled row by row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(gridLayoutManager);


                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                        // The adapter receives num_day along with the cells.
                        CalendarAdapter calendarAdapter = new CalendarAdapter(this, calendarCells, num_day, "1");
                        recyclerviewCommon.setAdapter(calendarAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);

                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);
                    }

                    // The totals are refreshed only for a real month choice, because
                    // getAttandenceDetail reads the id at the selected position. Before the month
                    // list has loaded there is no choice yet.
                    if(spinner_month.getSelectedItem() != null && !spinner_month.getSelectedItem().equals("Select Month")){
                        getAttandenceDetail();
                    }

                } else {

                    // The toast shows the raw JSON text of response, and the grid keeps what it
                    // showed before.
                    Toast.makeText(CalendarActivity.this, jsonObject.get("response").toString(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(CalendarActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
