/*
 * Loads an online exam page for the stored child: onCreate requests the online exam entry, and
 * getResponse, switching on the tag, loads the returned URL into a WebView with JavaScript
 * enabled. After each page finishes loading, injected script passes the page's full HTML to
 * MyJavaScriptInterface, which prints it. A second branch handles an "examList" response by
 * filling the RecyclerView with ReportCardAdapter or showing the empty-state text.
 */
package com.tech.shs_khoor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.ReportCardAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.ExamModel;
import com.tech.shs_khoor.model.OnlineExamModel;
import com.tech.shs_khoor.model.ReportCardModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class ReportCardActivity extends AppCompatActivity implements ApiResponse{

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass prefs;

    /**
     * Exam schedules from the last "examList" response; the whole list is passed to
     * ReportCardAdapter.
     */
    ArrayList<ReportCardModel.Data.ExamSchedule> parentExamList ;
    ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> childExamList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_card);
        ButterKnife.bind(this);

        prefs = new SharePreferenceClass(this);

        // Only the online exam request is started here; its result decides what the WebView shows.
        sendLinkForExamOnline();
    }

    private void sendLinkForExamOnline() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsynkTask(this).getOnlineExam(prefs.getChildId(), "onlineExam");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the exam schedule for the stored child id under tag "examList"; its result fills
     * the RecyclerView in getResponse.
     */
    private void getExamList() {

        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsynkTask(ReportCardActivity.this).getExamList(prefs.getChildId(), "examList");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getResponse(Object response, Object tag) {
        // Tags are compared with equals on the tag object, so the strings passed to
        // CommanAsynkTask must match these literals exactly.
        if (tag.equals("examList")) {
            ReportCardModel model = (ReportCardModel) response;

            if (model.getResponse().equalsIgnoreCase("1")) {

                parentExamList = model.getData().getExamSchedule();
                childExamList = new ArrayList<>();
                for (int i = 0; i < parentExamList.size(); i++) {
                    childExamList = model.getData().getExamSchedule().get(i).getExam_result();
                }

                // With no schedules the empty-state text replaces the list; with any, the adapter
                // receives the full schedule list.
                if (parentExamList.size() != 0) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    recyclerviewCommon.setLayoutManager(linearLayoutManager);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                    ReportCardAdapter reportCardAdapter = new ReportCardAdapter(this, parentExamList);
                    recyclerviewCommon.setAdapter(reportCardAdapter);
                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                } else {

                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);

                }

            } else {
                Toast.makeText(this, ((ExamModel) response).getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("onlineExam")) {
            OnlineExamModel onlineExamModel = (OnlineExamModel) response;
            // Here success is an exact, case-sensitive match on "1", unlike the case-insensitive
            // check in the exam branch.
            if (onlineExamModel.getResponse().equals("1")) {

                WebView webView = findViewById(R.id.webView);

                // Returning false from shouldOverrideUrlLoading lets the WebView itself follow
                // links instead of handing them to another app.
                final WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }


                    @Override
                    public void onPageFinished(WebView view, String url) {
                        webView.loadUrl("javascript:HtmlViewer.showHTML" +
                                "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                };

                // JavaScript must be on both for the exam page and for the injected javascript:
                // call to run.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(onlineExamModel.getUrl());
                // The bridge name "HtmlViewer" must match the object named in the script injected
                // by onPageFinished.
                webView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");

            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Receiver for the HTML string sent from page script; it only prints the markup to standard
     * output.
     */
    public class MyJavaScriptInterface {

        private Context ctx;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }
        @JavascriptInterface
        public void showHTML(String html) {
            System.out.println(html);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
