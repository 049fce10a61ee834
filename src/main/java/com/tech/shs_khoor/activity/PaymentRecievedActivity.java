/*
 * Shows a single fee payment receipt. The fee id comes from the launching intent's "id" extra;
 * onCreate uses it with the stored child id to request the receipt through CommanAsynkTask, and
 * getResponse copies the returned fee details into the bound text views. The school name shown as
 * receiver comes from preferences, not from the response.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.PaymentRecievedModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

public class PaymentRecievedActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvRecieptNo)
    TextView tvRecieptNo;
    @BindView(R.id.tvAmountRecieveFrom)
    TextView tvAmountRecieveFrom;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvperposePayment)
    TextView tvperposePayment;
    @BindView(R.id.tvAmountRecievedBy)
    TextView tvAmountRecievedBy;
    @BindView(R.id.tvTotalAmountDue)
    TextView tvTotalAmountDue;
    @BindView(R.id.tvAmountPaid)
    TextView tvAmountPaid;
    @BindView(R.id.tvBalanceDue)
    TextView tvBalanceDue;
    @BindView(R.id.tvMode)
    TextView tvMode;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvChecqueNumber)
    TextView tvChecqueNumber;

    SharePreferenceClass prefs;

    /**
     * Set only when the intent carries a non-null "id" extra; otherwise it stays null and no
     * request is sent.
     */
    String feesId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_recieved);
        ButterKnife.bind(this);
        prefs=new SharePreferenceClass(this);

        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Payment Reciept");
        // If the intent has no extras, getExtras() returns null and the resulting exception is
        // caught and printed, leaving the receipt blank with no request made.
        try {

            if (getIntent().getExtras().getString("id") != null) {

                feesId = getIntent().getExtras().getString("id");
                getPaymentReciept(feesId);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void getPaymentReciept(String feesId) {

        // Offline, a toast is the only feedback; the text views keep whatever the layout gives
        // them.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsynkTask(this).getPaymentReciept(prefs.getChildId(), feesId,"paymentReciept");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, Object tag) {
        // Only the "paymentReciept" tag is handled; any other tag is ignored without feedback.
        if(tag.equals("paymentReciept")) {
            PaymentRecievedModel model = (PaymentRecievedModel) response;

            // Here the response code is compared as a number, 1 meaning success, unlike the string
            // codes checked by the list screens.
            if (model.getResponse()==1) {

                PaymentRecievedModel.Data.FeesDetail feesDetail=model.getData().getFeeDetail();

                tvDate.setText(feesDetail.getReceipt_date());
                tvRecieptNo.setText(feesDetail.getReceipt_no());
                tvAmountRecieveFrom.setText(feesDetail.getFather_name());
                tvAmount.setText(feesDetail.getPayable_amount());
                // The receiver line uses the school name stored in preferences rather than a field
                // of the receipt.
                tvAmountRecievedBy.setText(prefs.getSchoolName());
                tvTotalAmountDue.setText(feesDetail.getFinal_due_amount());
                tvAmountPaid.setText(feesDetail.getPaid_amount());
                tvBalanceDue.setText(feesDetail.getDue_amount());
                tvMode.setText(feesDetail.getPay_mode());
                tvPhone.setText(feesDetail.getFather_phone());
                // The cheque-number view appears only when pay mode equals "Cheque", ignoring
                // case: "cheque" shows it, "Cash" hides it.
                if(feesDetail.getPay_mode().equalsIgnoreCase("Cheque"))
                {
                    tvChecqueNumber.setVisibility(View.VISIBLE);
                }
                else{
                    tvChecqueNumber.setVisibility(View.GONE);

                }
                // The purpose of payment is filled from the description field of the fee detail.
                tvperposePayment.setText(feesDetail.getDiscription());

            } else {
                // Any other response code shows a fixed message rather than one from the server.
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
