/*
 * Fetches the transport details for the child id in preferences and fills six text views from
 * them. onCreate binds the views, sets the toolbar and calls getTransportRoutes, which checks
 * connectivity before asking CommanAsynkTask. getResponse copies the first entry's fields into the
 * views. Unlike the list screens there is no no-data view, so an offline start or a failed answer
 * leaves the layout's own text after the toast.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.TransportRoutModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Shows the transport route of the child id stored in preferences: route, vehicle, driver, stop
 * and live-track text, all from the first route of the answer.
 */
public class TransportRouteActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.tvRoutTitle)
    TextView tvRoutTitle;
    @BindView(R.id.tvVehicle)
    TextView tvVehicle;
    @BindView(R.id.tvDriveName)
    TextView tvDriveName;
    @BindView(R.id.tvDriverContact)
    TextView tvDriverContact;
    @BindView(R.id.tvLiveTrack)
    TextView tvLiveTrack;
    @BindView(R.id.tvStopName)
    TextView tvStopName;

    /**
     * Created in onCreate before getTransportRoutes, which reads the child id from it.
     */
    SharePreferenceClass prefs;
    /**
     * Holds the whole answer, though only its first entry is read.
     */
    ArrayList<TransportRoutModel.Data> transportList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_route);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        transportList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Transport Route");

        getTransportRoutes();
    }

    private void getTransportRoutes() {
        if (ConnectionDetector.isConnectingToInternet(TransportRouteActivity.this)) {
            // Sends the child id with the tag "transport"; getResponse casts the answer to
            // TransportRoutModel.
            new CommanAsynkTask(TransportRouteActivity.this).getTransportRoutes(prefs.getChildId(), "transport");
        } else {
            Toast.makeText(TransportRouteActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        TransportRoutModel model = (TransportRoutModel) result;
        // Success is a response of "1" in any letter case; any other value toasts the server's
        // msg.
        if (model.getResponse().equalsIgnoreCase("1")) {
            transportList = model.getData();
            // The child rides one route, so only the first entry is shown. An empty list leaves
            // the fields as the layout has them.
            if (transportList.size() != 0) {
                TransportRoutModel.Data data = transportList.get(0);
                tvRoutTitle.setText(data.getRoute_title());
                tvVehicle.setText(data.getVehicle_no());
                tvDriveName.setText(data.getDriver_name());
                tvDriverContact.setText(data.getDriver_contact());
                tvStopName.setText(data.getStop_name());
                // The live-track value is shown only as text; this screen sets no click handling
                // on it.
                tvLiveTrack.setText(data.getLive_track());
            }
        } else {
            Toast.makeText(TransportRouteActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen, and the event still goes on to super.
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
