/*
 * Shows a student's paid fees and due fees in two switchable panels and takes online payment of
 * the due amount through Razorpay Checkout. Every server request goes through CommanAsynkTask with
 * a string tag, and the reply comes back to getResponse, which branches on that tag. On start the
 * key pair is requested and due fees are loaded. The due fees reply triggers the month list
 * request, whose reply fills the month spinner, and each spinner selection recomputes the payable
 * total and the month ids to pay. Pay creates an order off the UI thread, opens Checkout, checks
 * the returned signature, and then reports the payment with those month ids before switching to
 * the paid panel.
 */
package com.tech.shs_khoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.Order;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.DueFeesAdapter;
import com.tech.shs_khoor.adapter.DueFeesParentAdapter;
import com.tech.shs_khoor.adapter.FeesAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.FeesMonthModel;
import com.tech.shs_khoor.model.ScreteKeyModel;
import com.tech.shs_khoor.model.StudentFeesModule;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;
import com.tech.shs_khoor.util.Signature;

import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for server replies, tab clicks, Checkout results and row taps from both
 * adapters, so all shared state lives in the fields below.
 */
public class FeesActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener, PaymentResultWithDataListener, FeesAdapter.OnItemClickListenerInterface, DueFeesAdapter.OnItemClickListenerInterface {

    SharePreferenceClass prefs;
    @BindView(R.id.recyclerviewFees)
    RecyclerView recyclerviewFees;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Paid fee records from the last studentFees reply; row taps index into this list to open the
     * receipt screen.
     */
    ArrayList<StudentFeesModule.Data.StudentFeesPaid> studentFessList;
    @BindView(R.id.tvPaidFees)
    TextView tvPaidFees;
    @BindView(R.id.tvdueFees)
    TextView tvdueFees;
    @BindView(R.id.spinnerMonth)
    Spinner spinnerMonth;
    @BindView(R.id.tvfeesAmount)
    TextView tvfeesAmount;
    @BindView(R.id.tvDueAmount)
    TextView tvDueAmount;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.layoutDueFees)
    RelativeLayout layoutDueFees;
    @BindView(R.id.layoutFees)
    LinearLayout layoutFees;
    @BindView(R.id.tvNodatafees)
    TextView tvNodatafees;
    @BindView(R.id.recyclerviewDuefees)
    RecyclerView recyclerviewDuefees;

    /**
     * Sum of total_fee over the months up to the selected one; reset to zero on each spinner
     * selection.
     */
    int feesAmount = 0;

    /**
     * feesTypeList, monthNameList, feesList and totalfeesList are filled from one dueFees reply,
     * and entry j of monthNameList, feesList and totalfeesList describes the same month in server
     * order. The reply handler only appends, so every reload first replaces these lists with new
     * ones.
     */
    ArrayList<String> feesTypeList;
    ArrayList<String> monthNameList;
    ArrayList<String> linkNameList;
    ArrayList<JsonArray> feesList;
    ArrayList<Integer> totalfeesList;
    /**
     * The lists ending in 2 hold the run of the parallel lists that ends at the selected month,
     * and they are rebuilt on each selection.
     */
    ArrayList<String> feesTypeList2;
    ArrayList<String> monthNameList2;
    ArrayList<JsonArray> feesList2;
    ArrayList<Integer> totalfeesList2;
    /**
     * Outstanding amount from the month list reply, added on top of the selected months' fees.
     */
    int dueAmount;
    /**
     * Ids of the months in the current selection; paymentResponseAPI sends this list, so it must
     * match the selection the paid amount was computed from.
     */
    ArrayList<String> monthIdList;
    String currentMonth;

    /**
     * screketKey and apiKey come from the key reply and stay null until it arrives. Both are
     * needed to create the order, and screketKey is also the HMAC key used to check the payment
     * signature.
     */
    String screketKey;
    String paymentId;
    String signatureId;
    String orderId;
    String generated_signature;
    String apiKey;
    /**
     * Month list from the server that feeds the spinner; when ids are collected, index j here is
     * taken to be the same month as index j of monthNameList.
     */
    ArrayList<FeesMonthModel.GetMonthList> monthName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(FeesActivity.this);
        // Starts loading Checkout resources early so that the payment screen opens faster later.
        Checkout.preload(getApplicationContext());
        monthName = new ArrayList<>();
        monthIdList = new ArrayList<>();

        totalfeesList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Fees Detail");
        // The key request and the due fee load run side by side with nothing ordering them, so the
        // Pay flow needs the key reply to have arrived first.
        getScrecetKey();
        dueFees();
    }

    private void getScrecetKey() {
        if (ConnectionDetector.isConnectingToInternet(FeesActivity.this)) {
            new CommanAsynkTask(FeesActivity.this).getScreteKey("key");
        } else {
            Toast.makeText(FeesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void dueFees() {
        // Marks the due tab as selected and resets the lists that the dueFees reply appends to.
        tvPaidFees.setBackgroundColor(getResources().getColor(R.color.lightBlueColor));
        tvdueFees.setBackgroundColor(getResources().getColor(R.color.orangeColor));
        studentFessList = new ArrayList<>();
        feesTypeList = new ArrayList<>();
        monthNameList = new ArrayList<>();
        linkNameList = new ArrayList<>();
        feesList = new ArrayList<>();
        getStudentDueFees();
    }

    /**
     * Called only from the dueFees reply, so the spinner is built after the parallel lists its
     * listener indexes into already exist.
     */
    private void getMonthList() {
        if (ConnectionDetector.isConnectingToInternet(FeesActivity.this)) {
            new CommanAsynkTask(FeesActivity.this).getFeesMonthList(prefs.getChildId(), "monthList");
        } else {
            Toast.makeText(FeesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tvPaidFees, R.id.tvdueFees, R.id.tvPay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPaidFees:
                // Each tab switch drops the old lists before reloading, because the reply handlers
                // append to them.
                studentFessList = new ArrayList<>();
                feesTypeList = new ArrayList<>();
                monthNameList = new ArrayList<>();
                linkNameList = new ArrayList<>();
                feesList = new ArrayList<>();
                getStudentFees();
                layoutFees.setVisibility(View.VISIBLE);
                layoutDueFees.setVisibility(View.GONE);
                tvPaidFees.setBackgroundColor(getResources().getColor(R.color.orangeColor));
                tvdueFees.setBackgroundColor(getResources().getColor(R.color.lightBlueColor));
                break;
            case R.id.tvdueFees:
                studentFessList = new ArrayList<>();
                feesTypeList = new ArrayList<>();
                monthNameList = new ArrayList<>();
                linkNameList = new ArrayList<>();
                feesList = new ArrayList<>();
                totalfeesList = new ArrayList<>();
                layoutFees.setVisibility(View.GONE);
                layoutDueFees.setVisibility(View.VISIBLE);
                tvPaidFees.setBackgroundColor(getResources().getColor(R.color.lightBlueColor));
                tvdueFees.setBackgroundColor(getResources().getColor(R.color.orangeColor));
                getStudentDueFees();
                break;
            case R.id.tvPay:
                // RazerPayement reads the total when it is made, so a total not yet loaded fails here.
                try {
                    // The order is created in the background because RazorpayClient makes a
                    // network call, which Android does not allow on the UI thread.
                    new RazerPayement().execute();
                } catch (NumberFormatException e) {
                    Toast.makeText(FeesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Creates a Razorpay order for the on-screen total and hands it to startPayment on the UI
     * thread.
     */
    public class RazerPayement extends AsyncTask<Void, Void, Order> {

        /**
         * The total is read once, when the task is built; for example, a total of 950 becomes
         * 95000.
         */
        int total = Integer.valueOf(tvTotalAmount.getText().toString().trim()) * 100;

        @Override
        protected Order doInBackground(Void... voids) {
            String receiptId = "";
            try {
                // A random receipt id tags the order; if generating it fails, the order is still
                // requested.
                receiptId = createTransactionID();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any client or JSON error leaves order null; startPayment then fails on order.get and
            // shows the generic error toast.
            Order order = null;
            try {
                RazorpayClient razorpay = new RazorpayClient(apiKey, screketKey);
                JSONObject orderRequest = new JSONObject();
                orderRequest.put("amount", String.valueOf(total)); // amount in the smallest currency unit
                orderRequest.put("currency", "INR");
                orderRequest.put("receipt", receiptId);
                orderRequest.put("payment_capture", true);

                order = razorpay.Orders.create(orderRequest);
            } catch (RazorpayException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return order;
        }

        @Override
        public void onPostExecute(Order order) {
            startPayment(order);
        }
    }


    private void getStudentDueFees() {
        if (ConnectionDetector.isConnectingToInternet(FeesActivity.this)) {
            new CommanAsynkTask(FeesActivity.this).getDueFees(prefs.getChildId(), "dueFees");
        } else {
            Toast.makeText(FeesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getStudentFees() {
        if (ConnectionDetector.isConnectingToInternet(FeesActivity.this)) {
            new CommanAsynkTask(FeesActivity.this).getStudentFees(prefs.getChildId(), "studentFees");
        } else {
            Toast.makeText(FeesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each branch casts result to the type its request returns: StudentFeesModule, JsonObject,
     * FeesMonthModel or ScreteKeyModel. A response of "1" means success, and anything else shows
     * the server's msg.
     */
    @Override
    public void getResponse(Object result, Object call) {
        if (call.equals("studentFees")) {
            StudentFeesModule studentFeesModule = (StudentFeesModule) result;
            if (studentFeesModule.getResponse().equalsIgnoreCase("1")) {
                studentFessList = studentFeesModule.getData().getFee_data();
                if (studentFessList.size() != 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeesActivity.this);
                    recyclerviewFees.setLayoutManager(linearLayoutManager);
                    recyclerviewFees.setItemAnimator(new DefaultItemAnimator());
                    FeesAdapter feesAdapter = new FeesAdapter(this, studentFessList, this);
                    recyclerviewFees.setAdapter(feesAdapter);
                    tvNodatafees.setVisibility(View.GONE);
                    recyclerviewFees.setVisibility(View.VISIBLE);
                } else {
                    tvNodatafees.setVisibility(View.VISIBLE);
                    recyclerviewFees.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(FeesActivity.this, studentFeesModule.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (call.equals("dueFees")) {
            // Any parse error in this branch is logged and swallowed, so the month list is then
            // not requested and the spinner stays as it was.
            try {
                JsonObject jsonObject = (JsonObject) result;
                if (jsonObject.get("response").getAsString().equals("1")) {
                    JsonArray feesType = jsonObject.getAsJsonArray("fee_type_list");
                    // Appends to the lists, so entries from an earlier reply stay unless the lists
                    // were reset before the request.
                    for (int i = 0; i < feesType.size(); i++) {
                        feesTypeList.add(feesType.get(i).getAsString());
                    }
                    JsonArray monthList = jsonObject.getAsJsonArray("fee_month_list");
                    for (int i = 0; i < monthList.size(); i++) {
                        monthNameList.add(monthList.get(i).getAsJsonObject().get("month_name").getAsString());
                        totalfeesList.add(monthList.get(i).getAsJsonObject().get("total_fee").getAsInt());
                        JsonArray feesGroupList = monthList.get(i).getAsJsonObject().get("fee_group").getAsJsonArray();
                        feesList.add(feesGroupList);
                    }
                    getMonthList();
                } else {
                    Toast.makeText(FeesActivity.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (call.equals("monthList")) {
            FeesMonthModel feesMonthModel = (FeesMonthModel) result;
            if (feesMonthModel.getResponse().equalsIgnoreCase("1")) {
                monthName = feesMonthModel.getFee_month_list();
                // student_due_fee must parse as a whole number, otherwise Integer.valueOf throws
                // here.
                dueAmount = Integer.valueOf(feesMonthModel.getStudent_due_fee());
                ArrayList<String> spinnerArray = new ArrayList<String>();
                for (int i = 0; i < monthName.size(); i++) {
                    spinnerArray.add(monthName.get(i).getName());
                }
                // With an empty month list no adapter or listener is set, and the amount views
                // keep their earlier text.
                if (monthName.size() != 0) {
                    final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray);
                    spinnerMonth.setAdapter(spinnerArrayAdapter);

                    Calendar cal = Calendar.getInstance();
                    // Adding zero months leaves the date at the current time. The full month name
                    // is formatted in the default locale and is preselected only if the spinner
                    // holds exactly that string.
                    cal.add(Calendar.MONTH, 0);
                    SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
                    currentMonth = month_date.format(cal.getTime());
                    if (spinnerArray.contains(currentMonth)) {
                        int spinnerPosition = spinnerArrayAdapter.getPosition(currentMonth);
                        spinnerMonth.setSelection(spinnerPosition);
                    }
                    // Spinner reports its initial selection to this listener after layout, so the
                    // totals are filled in without a user tap.
                    spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            monthNameList2 = new ArrayList<>();
                            feesList2 = new ArrayList<>();
                            feesTypeList2 = new ArrayList<>();
                            totalfeesList2 = new ArrayList<>();
                            monthIdList = new ArrayList<>();
                            feesAmount = 0;
                            // collect every month up to and including the selected one
                            for (int j = 0; j < monthNameList.size(); j++) {
                                if (!spinnerMonth.getSelectedItem().toString().equals(monthNameList.get(j))) {
                                    monthNameList2.add(monthNameList.get(j));
                                    feesList2.add(feesList.get(j));
                                    totalfeesList2.add(totalfeesList.get(j));
                                    monthIdList.add(monthName.get(j).getId());

                                } else if (spinnerMonth.getSelectedItem().toString().equalsIgnoreCase(monthNameList.get(j))) {
                                    monthNameList2.add(monthNameList.get(j));
                                    feesList2.add(feesList.get(j));
                                    totalfeesList2.add(totalfeesList.get(j));
                                    monthIdList.add(monthName.get(j).getId());
                                    break;
                                }
                            }
                            // Example: months Jan 500, Feb 300 and Mar 200 with Feb selected give
                            // monthNameList2 [Jan, Feb] and feesAmount 800; with dueAmount 150,
                            // the total shown is 950.
                            for (int k = 0; k < totalfeesList2.size(); k++) {
                                feesAmount = totalfeesList2.get(k) + feesAmount;
                                Log.i("checkLogtet", "" + feesAmount);
                            }
                            tvfeesAmount.setText(String.valueOf(feesAmount));
                            tvDueAmount.setText(String.valueOf(dueAmount));
                            tvTotalAmount.setText(String.valueOf(dueAmount + feesAmount));

                            if (monthNameList2.size() != 0) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeesActivity.this);
                                recyclerviewDuefees.setLayoutManager(linearLayoutManager);
                                recyclerviewDuefees.setItemAnimator(new DefaultItemAnimator());
                                // The adapter lists a leading run of monthNameList, so its
                                // positions match monthNameList, which onItemClickDue indexes.
                                DueFeesParentAdapter classAdapter = new DueFeesParentAdapter(FeesActivity.this, monthNameList2, feesList2, feesTypeList, FeesActivity.this);
                                recyclerviewDuefees.setAdapter(classAdapter);
                                tvNodata.setVisibility(View.GONE);
                                recyclerviewDuefees.setVisibility(View.VISIBLE);
                            } else {
                                tvNodata.setVisibility(View.VISIBLE);
                                recyclerviewDuefees.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                }
            } else {
                Toast.makeText(FeesActivity.this, feesMonthModel.getMsg(), Toast.LENGTH_SHORT).show();
            }

        } else if (call.equals("payment")) {
            // On success the screen switches to the paid panel and reloads paid fees so the new
            // payment shows, and monthIdList is emptied now that those months are reported.
            JsonObject jsonObject = (JsonObject) result;
            if (jsonObject.get("response").getAsString().equals("1")) {
                Toast.makeText(FeesActivity.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                studentFessList = new ArrayList<>();
                feesTypeList = new ArrayList<>();
                monthNameList = new ArrayList<>();
                linkNameList = new ArrayList<>();
                monthIdList = new ArrayList<>();
                feesList = new ArrayList<>();
                getStudentFees();
                layoutFees.setVisibility(View.VISIBLE);
                layoutDueFees.setVisibility(View.GONE);
                tvPaidFees.setBackgroundColor(getResources().getColor(R.color.orangeColor));
                tvdueFees.setBackgroundColor(getResources().getColor(R.color.lightBlueColor));
            } else {
                Toast.makeText(FeesActivity.this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        } else if (call.equals("key")) {
            // Stores the key pair: getSalt fills screketKey and getApi_secret_key fills apiKey.
            ScreteKeyModel model = (ScreteKeyModel) result;
            if (model.getResponse().equals("1")) {
                screketKey = model.getSalt();
                apiKey = model.getApi_secret_key();
            } else {
                Toast.makeText(FeesActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {

        // s is the payment id from Checkout, and it is the value later reported to the server.
        paymentId = paymentData.getPaymentId();  /*payment id*/
        orderId = paymentData.getOrderId();    /* order id*/
        signatureId = paymentData.getSignature();   /* razorpay signature*/
        try {
            // The expected signature is the HMAC of orderId|paymentId under screketKey; only an
            // exact match leads to reporting the payment.
            generated_signature = Signature.calculateRFC2104HMAC(orderId + "|" + paymentId, screketKey);
            if (generated_signature != null && generated_signature.equals(signatureId)) {
                Toast.makeText(FeesActivity.this, "payment is successful", Toast.LENGTH_SHORT).show();
                paymentResponseAPI(s);
            } else {
                Toast.makeText(FeesActivity.this, " Transaction failed", Toast.LENGTH_SHORT).show();
            }
        } catch (SignatureException e) {
            e.printStackTrace();
            // A signing failure is handled the same way as a mismatch.
            Toast.makeText(FeesActivity.this, " Transaction failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Every Checkout error shows the same message, and nothing is reported to the server.
        Toast.makeText(FeesActivity.this, " Transaction failed", Toast.LENGTH_SHORT).show();
    }

    public void startPayment(Order order) {
        /*
          You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        try {
            // Reading the id from a null order throws here and lands in the outer catch.
            final String orderId = order.get("id").toString();
            final Activity activity = this;
            final Checkout co = new Checkout();
            co.setKeyID(apiKey);
            // The amount is read from the screen again, so it matches the order only if the total
            // has not changed since Pay was tapped.
            int amount = Integer.valueOf(tvTotalAmount.getText().toString().trim()) * 100;
            try {
                JSONObject options = new JSONObject();
                options.put("name", prefs.getSchoolName());
                options.put("description", "Payment Detail");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency", "INR");
                options.put("amount", String.valueOf(amount));
                options.put("order_id", orderId);

                JSONObject prefill = new JSONObject();
                prefill.put("email", prefs.getGmail());
                prefill.put("contact", prefs.getPhone());

                options.put("prefill", prefill);

                // Checkout opens its own activity and reports back through onPaymentSuccess or
                // onPaymentError on this activity.
                co.open(activity, options);
            } catch (Exception e) {
                Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FeesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(int postion) {
        // postion indexes studentFessList in the order FeesAdapter shows it, and the record id
        // goes to PaymentRecievedActivity as "id".
        startActivity(new Intent(FeesActivity.this, PaymentRecievedActivity.class).putExtra("id", studentFessList.get(postion).getId()));
    }

    @Override
    public void onItemClickDue(int position) {
        // The position is passed as a string along with the month name.
        startActivity(new Intent(FeesActivity.this, DueFeesDetailActivity.class).putExtra("monthName", monthNameList.get(position)).putExtra("position", String.valueOf(position)));
    }

    public String createTransactionID() throws Exception {
        // Example: a 36-character UUID loses its four dashes and becomes 32 uppercase hex
        // characters.
        UUID uuid = UUID.randomUUID();
        String id = uuid.toString().replaceAll("-", "").toUpperCase();
        return id;
    }

    public void paymentResponseAPI(String razorid) {
        if (ConnectionDetector.isConnectingToInternet(FeesActivity.this)) {
            // Sends the payment id, the child id and monthIdList with the payment tag; the reply
            // comes back to getResponse.
            new CommanAsynkTask(FeesActivity.this).afterPayment(razorid, prefs.getChildId(), monthIdList, "payment");

        } else {
            Toast.makeText(FeesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
