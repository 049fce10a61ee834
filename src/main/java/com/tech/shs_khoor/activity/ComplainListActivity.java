/*
 * Fetches the child's complaints on creation, lists them through a ComplainAdapter and answers the
 * adapter's two row callbacks with a dialog. getComplainList sends the child id from preferences
 * with the "complainList" tag when a connection is reported. getResponse stores the returned list
 * in complainList and builds the list, or shows the no-data text when the list is empty.
 * onItemClick and onItemClickReply index complainList by row position. The adapter is built over
 * that same list, so a position the adapter reports points at the row it drew.
 */
package com.tech.shs_khoor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.ComplainAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.interfaces.ClickListenerInterface;
import com.tech.shs_khoor.model.ComplainListModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Lists the complaints of the child id stored in preferences. A row's action icon shows that
 * complaint's description and its reply icon the school's action, each in a dialog.
 */
public class ComplainListActivity extends AppCompatActivity implements ApiResponse, ClickListenerInterface {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    SharePreferenceClass prefs;

    /**
     * Starts empty in onCreate and is swapped for the reply's list in getResponse; the row
     * callbacks read from whichever list is held here.
     */
    ArrayList<ComplainListModel.Data> complainList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_list);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        complainList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Complain List");

        getComplainList();
    }

    private void getComplainList() {
        if (ConnectionDetector.isConnectingToInternet(ComplainListActivity.this)) {
            new CommanAsynkTask(ComplainListActivity.this).getComplainList(prefs.getChildId(), "complainList");
        } else {
            Toast.makeText(ComplainListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        ComplainListModel model = (ComplainListModel) result;
        // Only "1" counts as success. Any other value keeps the current views and shows only the
        // server's msg.
        if (model.getResponse().equalsIgnoreCase("1")) {
            complainList = model.getData();
            // An empty list hides the RecyclerView and shows the no-data text.
            if (complainList.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(ComplainListActivity.this);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                // Passing this as the ClickListenerInterface lets the adapter's row icons reach
                // onItemClick and onItemClickReply here.
                ComplainAdapter adapter = new ComplainAdapter(ComplainListActivity.this, complainList, this);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(ComplainListActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The action icon of row i: that complaint's description.
     */
    @Override
    public void onItemClick(int i) {
        // i is the row position; for example, tapping the third row passes 2 and shows
        // complainList.get(2)'s description.
        showDialog("Complain", complainList.get(i).getDescription());
    }

    /**
     * The reply icon of row i: the school's action on that complaint.
     */
    @Override
    public void onItemClickReply(int i) {
        // Uses the same position-to-list mapping as onItemClick, but shows the action text instead
        // of the description.
        showDialog("Reply", complainList.get(i).getAction());
    }

    /**
     * Builds and shows a one-button dialog tied to this activity; OK only dismisses it and changes
     * no data.
     */
    private void showDialog(String title, String message) {
        new AlertDialog.Builder(ComplainListActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen. The item still goes to super, whose result is
        // returned.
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
