/*
 * Shows the fee breakdown for one month, named in the launching intent, and lets the user pay that
 * month's total through Razorpay Checkout. onCreate reads the "monthName" extra and requests the
 * student's due fees through CommanAsynkTask. It shows the pay button only when the "position"
 * extra is "0". The answer comes back through getResponse under the tag "dueFees". That method
 * finds the matching month, builds one label-and-amount row per fee type and writes the total into
 * tvTotalFees. startPayment later reads the amount back from that text view, so a payment needs
 * the response to have been shown first.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

import org.json.JSONObject;

public class DueFeesDetailActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {

    SharePreferenceClass prefs;
    @BindView(R.id.layoutMainView)
    LinearLayout layoutMainView;
    @BindView(R.id.tvTotalFees)
    TextView tvTotalFees;
    @BindView(R.id.tvMonthName)
    TextView tvMonthName;
    @BindView(R.id.btnPayment)
    Button btnPayment;


    /**
     * Fee labels from "fee_type_list". Row i pairs the label at index i with the amount at the
     * same index in feesList.
     */
    ArrayList<String> feesTypeList;
    /**
     * Amounts for the matched month, in "fee_group" order, with blank entries stored as "0".
     */
    ArrayList<String> feesList;
    String totalFees;
    String monthName;
    ArrayList<String> linkNameList;
    int monthPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_fees_detail);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(DueFeesDetailActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Fees Detail");

        feesTypeList = new ArrayList<>();
        linkNameList = new ArrayList<>();
        feesList = new ArrayList<>();

        // A missing extras bundle or a missing "position" extra throws here and only prints a
        // stack trace. In the second case the fee request has already been sent, but the button
        // keeps its layout visibility.
        try {
            // Without "monthName" no request is made and the screen stays empty.
            if (getIntent().getExtras().getString("monthName") != null) {
                monthName = getIntent().getExtras().getString("monthName");
                getStudentDueFees();

                if (getIntent().getExtras().getString("position").equalsIgnoreCase("0"))
                    btnPayment.setVisibility(View.VISIBLE);
                else
                    btnPayment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getStudentDueFees() {
        // When offline, a toast is the only result and no rows are built.
        if (ConnectionDetector.isConnectingToInternet(DueFeesDetailActivity.this)) {
            CommanAsynkTask commanAsynkTask = new CommanAsynkTask(DueFeesDetailActivity.this);
            commanAsynkTask.getDueFees(prefs.getChildId(), "dueFees");
        } else {
            Toast.makeText(DueFeesDetailActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object tag) {
        // Only responses tagged "dueFees", as sent by getStudentDueFees, are handled.
        if (tag.equals("dueFees")) {

            JsonObject object = (JsonObject) result;
            // A "response" of "1" means success. Any other value shows the server's "msg" instead.
            if (object.get("response").getAsString().equals("1")) {
                JsonArray feeTypeList = object.getAsJsonArray("fee_type_list");
                for (int i = 0; i < feeTypeList.size(); i++)
                    feesTypeList.add(feeTypeList.get(i).getAsString());

                JsonArray feeMonthList = object.getAsJsonArray("fee_month_list");
                // The month name is matched case-insensitively and the loop stops at the first
                // match. If no month matches, feesList stays empty and totalFees stays null.
                for (int i = 0; i < feeMonthList.size(); i++) {
                    if (monthName.equalsIgnoreCase(feeMonthList.get(i).getAsJsonObject().get("month_name").getAsString())) {
                        monthPosition = i;

                        linkNameList.add(feeMonthList.get(i).getAsJsonObject().get("link").getAsString());
                        // "total_fee" is read as an int and turned into text, so 1500 becomes
                        // "1500". That text is what startPayment later parses.
                        totalFees = String.valueOf(feeMonthList.get(i).getAsJsonObject().get("total_fee").getAsInt());

                        JsonArray feeGroup = feeMonthList.get(i).getAsJsonObject().get("fee_group").getAsJsonArray();
                        for (int k = 0; k < feeGroup.size(); k++) {
                            // Empty amounts become "0", so each row shows a number.
                            if (feeGroup.get(k).getAsString().length() == 0)
                                feesList.add("0");
                            else
                                feesList.add(feeGroup.get(k).getAsString());
                        }
                        break;
                    }
                }

                // Each fee type reads feesList at the same index, so fee_group must have at least
                // as many entries as fee_type_list.
                for (int i = 0; i < feesTypeList.size(); i++) {
                    LinearLayout rowLayout = new LinearLayout(DueFeesDetailActivity.this);
                    // Each child below has width 0 and weight 1, so the label and the amount split
                    // the row into two equal columns.
                    rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setPadding(0, 14, 0, 0);

                    TextView feeTypeView = new TextView(DueFeesDetailActivity.this);
                    feeTypeView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    feeTypeView.setTextColor(getResources().getColor(R.color.lightBlueColor));
                    feeTypeView.setTextSize(14f);
                    feeTypeView.setTextAppearance(DueFeesDetailActivity.this, R.style.BoldStyle);
                    feeTypeView.setText(feesTypeList.get(i));

                    TextView feeAmountView = new TextView(DueFeesDetailActivity.this);
                    feeAmountView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    feeAmountView.setTextColor(getResources().getColor(R.color.lightBlueColor));
                    feeAmountView.setTextSize(16f);
                    feeAmountView.setTextAppearance(DueFeesDetailActivity.this, R.style.BoldStyle);
                    feeAmountView.setPadding(5, 0, 0, 0);
                    feeAmountView.setText(feesList.get(i));


                    rowLayout.addView(feeTypeView);
                    rowLayout.addView(feeAmountView);
                    layoutMainView.addView(rowLayout);
                }

                // With no matching month, totalFees is null and the text view shows no total.
                tvTotalFees.setText(totalFees);
                tvMonthName.setText(monthName);

            } else {
                Toast.makeText(DueFeesDetailActivity.this, object.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen, the same as the back key.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnPayment)
    @Override
    public void onClick(View v) {
        // Only the payment button is handled. ButterKnife routes it here through @OnClick.
        if (v.getId() == R.id.btnPayment) {
            startPayment();
        }
    }

    public void startPayment() {

        // The Checkout object is created before the try, so it exists even if building the options
        // fails.
        final Checkout co = new Checkout();

        try {
            // Amount is sent to the checkout in the smallest currency unit
            int val = Integer.valueOf(tvTotalFees.getText().toString().trim()) * 100;
            JSONObject options = new JSONObject();
            options.put("name", "Example Academy");
            options.put("description", "Payment Detail");
            // The logo, email and phone come from the stored preferences and fill the checkout
            // form ahead of time.
            options.put("image", prefs.getSchoolLogo());
            options.put("currency", "INR");
            // For a shown total of "1500", val is 150000 and is sent as the string "150000".
            options.put("amount", String.valueOf(val));

            JSONObject preFill = new JSONObject();
            preFill.put("email", prefs.getGmail());
            preFill.put("contact", prefs.getPhone());

            // The prefill values are nested under their own "prefill" key rather than set at the
            // top level.
            options.put("prefill", preFill);

            co.open(DueFeesDetailActivity.this, options);
        } catch (Exception e) {
            // A total not yet loaded, a JSON or a checkout failure is reported to the user as a toast.
            Toast.makeText(DueFeesDetailActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
