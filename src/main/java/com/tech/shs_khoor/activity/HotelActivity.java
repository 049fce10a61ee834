/*
 * Lists hostels for the logged-in user in a vertical list. onCreate sets up the toolbar and calls
 * getHotelList, which sends the stored user id as a string through CommanAsynkTask under the tag
 * "hotel". getResponse casts the reply to HotelModel without checking the tag. It then either
 * binds a HotelAdapter or shows the empty-state text; a code other than "1" shows the server's
 * message.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.HotelAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.AssignmentModel;
import com.tech.shs_khoor.model.HotelModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class HotelActivity extends AppCompatActivity  implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    /**
     * Replaced by the reply's list once a successful reply arrives.
     */
    ArrayList<HotelModel.Data> hotelList;
    SharePreferenceClass prefs;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        hotelList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Hostel List");

        getHotelList();
    }

    private void getHotelList() {
        if(ConnectionDetector.isConnectingToInternet(HotelActivity.this)){
            // The user id is stored as an int at login and converted to text here, so 42 becomes
            // "42".
            new CommanAsynkTask(HotelActivity.this).getHotel(String.valueOf(prefs.getUserId()), "hotel");
        }else{
            Toast.makeText(HotelActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        // Every reply is treated as a hostel list, since this screen starts only this one request.
        HotelModel model = (HotelModel) result;
        if(model.getResponse().equalsIgnoreCase("1")) {
            hotelList=model.getData();
            if (hotelList.size() != 0) {
                // A new layout manager and a new adapter are set on each successful reply that has
                // data.
                LinearLayoutManager layoutManager = new LinearLayoutManager(HotelActivity.this);
                recyclerviewCommon.setLayoutManager(layoutManager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

                HotelAdapter hotelAdapter=new HotelAdapter(HotelActivity.this, hotelList);
                recyclerviewCommon.setAdapter(hotelAdapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                // With no hostels, only the no-data text shows.
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        }
        else {
            Toast.makeText(HotelActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
