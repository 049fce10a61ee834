/*
 * Fetches the time table for the child id in preferences and builds it as views in code. Each day
 * becomes a bold heading followed by a non-scrolling RecyclerView of that day's periods, all added
 * to llTimeTable. onCreate binds the views, sets the toolbar and calls getTimeTable, which checks
 * connectivity before asking CommanAsynkTask. getResponse then clears the container and calls
 * addDay for each day. The layout supplies only the container and the no-data text.
 */
package com.tech.shs_khoor.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.NestedRecyclerLinearLayoutManager;
import com.tech.shs_khoor.adapter.TimeTableChildAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.TimeTableModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Shows the time table of the child id stored in preferences: for each day a heading and that
 * day's periods in a TimeTableChildAdapter list, stacked in one scrolling container.
 */
public class TimeTableActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.llTimeTable)
    LinearLayout llTimeTable;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    SharePreferenceClass prefs;
    /**
     * Replaced by the server's list on each success; each element yields one heading and one
     * period list.
     */
    ArrayList<TimeTableModel.Data> dayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        dayList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Time Table");

        getTimeTable();
    }

    private void getTimeTable() {
        if (ConnectionDetector.isConnectingToInternet(TimeTableActivity.this)) {
            // Sends the child id with the tag "timeTable"; getResponse casts whatever comes back
            // to TimeTableModel.
            new CommanAsynkTask(TimeTableActivity.this).getTimeTable(prefs.getChildId(), "timeTable");
        } else {
            Toast.makeText(TimeTableActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        TimeTableModel model = (TimeTableModel) result;
        // A response of "1", in any letter case, is success; anything else toasts the server's msg
        // and leaves the container untouched.
        if (model.getResponse().equalsIgnoreCase("1")) {
            dayList = model.getData();
            // Cleared before adding, so a second answer replaces the days instead of doubling
            // them; it also runs for an empty list, so no stale days remain behind tvNodata.
            llTimeTable.removeAllViews();
            if (dayList.size() != 0) {
                // Days appear in the server's order. For example, three days add six children:
                // heading, list, heading, list, heading, list.
                for (int i = 0; i < dayList.size(); i++) {
                    addDay(dayList.get(i));
                }
                tvNodata.setVisibility(View.GONE);
                llTimeTable.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                llTimeTable.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(TimeTableActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one day's heading and its period list. The list does not scroll by itself, so the
     * outer container scrolls all days together.
     */
    private void addDay(TimeTableModel.Data day) {
        TextView tvDay = new TextView(this);
        tvDay.setText(day.getDay());
        tvDay.setTypeface(null, Typeface.BOLD);
        tvDay.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Padding is in raw pixels, so its size on screen varies with display density.
        tvDay.setPadding(16, 16, 16, 8);
        llTimeTable.addView(tvDay);

        RecyclerView rvPeriods = new RecyclerView(this);
        rvPeriods.setLayoutManager(new NestedRecyclerLinearLayoutManager(this));
        // Each day gets its own RecyclerView and adapter over that day's period_detail list.
        rvPeriods.setAdapter(new TimeTableChildAdapter(day.getPeriod_detail(), this));
        // A WRAP_CONTENT height lets each list grow to all its rows; since the list cannot scroll,
        // every period shows only this way.
        llTimeTable.addView(rvPeriods, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen, and super still sees the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
