/*
 * Fetches a child's exam schedule from the server and shows it as a list. onCreateView binds the
 * views, copies the saved base URL into the shared static field, builds the Retrofit service and a
 * progress dialog, then calls getExamList. getExamList queries by the stored child id and passes a
 * successful body to getResponse with the tag "examList", which fills the RecyclerView through
 * ReportCardAdapter or shows the no-data text. The "onlineExam" branch of getResponse instead
 * loads a URL from the server in a WebView and, after each page finishes, sends the page's HTML
 * back through MyJavaScriptInterface. The dialog field pd is shared by the request callbacks and
 * the WebView client.
 */
package com.tech.shs_khoor.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.ReportCardAdapter;
import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.interfaces.GetDataService;
import com.tech.shs_khoor.model.ExamModel;
import com.tech.shs_khoor.model.OnlineExamModel;
import com.tech.shs_khoor.model.ReportCardModel;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both view fields are null until ButterKnife.bind runs in onCreateView, so getResponse must
     * not be reached before the view exists.
     */
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Created in onCreateView together with prefs; getExamList reads both, so it can only run
     * after view creation.
     */
    private GetDataService mService;
    /**
     * The dialog is non-cancelable, so the user cannot close it. Every path that shows it must
     * also dismiss it itself.
     */
    ProgressDialog pd;
    SharePreferenceClass prefs;
    View view;
    ArrayList<ReportCardModel.Data.ExamSchedule> parentExamList;
    ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> childExamList;

    public ExamFragment() {
    }

    /**
     * Stores the two strings in the arguments bundle under the keys above before returning the new
     * fragment.
     */
    public static ExamFragment newInstance(String param1, String param2) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exam, container, false);
        ButterKnife.bind(this, view);

        prefs = new SharePreferenceClass(getActivity());
        // The saved base URL goes into the shared static field before the Retrofit instance is
        // requested on the next line.
        Constant.BASE_URL = prefs.getBaseUrl();
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        pd = new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);

        // The request starts on every view creation, so the list is fetched again each time this
        // fragment's view is rebuilt.
        getExamList();

        return view;
    }

    private void getExamList() {
        // When offline, no dialog appears and the list and no-data views keep the visibility the
        // layout gave them.
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            // Retrofit's enqueue runs the call off the main thread, and on Android it delivers
            // both callbacks on the main thread, where the views below can be touched.
            Call<ReportCardModel> call = mService.getExamList(prefs.getChildId());
            pd.show();
            call.enqueue(new Callback<ReportCardModel>() {
                @Override
                public void onResponse(Call<ReportCardModel> call, Response<ReportCardModel> response) {
                    // Dismissed in both callbacks. A non-2xx response closes the dialog with no
                    // message and leaves the list unchanged. A reply after the fragment has left its
                    // activity is dropped.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "examList");
                    }
                }

                @Override
                public void onFailure(Call<ReportCardModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on the string tag. "examList" expects a ReportCardModel and "onlineExam" an
     * OnlineExamModel; if the tag and object disagree, the cast throws ClassCastException, and any
     * other tag does nothing. In this file, only getExamList calls it, and always with "examList".
     */
    public void getResponse(Object response, Object type) {
        if (type.equals("examList")) {
            ReportCardModel model = (ReportCardModel) response;
            // A code of "1", compared ignoring case, means success. Any other code shows the
            // server's message and leaves the views unchanged.
            if (model.getResponse().equalsIgnoreCase("1")) {
                parentExamList = model.getData().getExamSchedule();
                childExamList = new ArrayList<>();
                for (int i = 0; i < parentExamList.size(); i++) {
                    childExamList = model.getData().getExamSchedule().get(i).getExam_result();
                }
                // An empty schedule shows the no-data text. Otherwise a new adapter is built on
                // each call, replacing any earlier one.
                if (parentExamList.size() != 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyclerviewCommon.setLayoutManager(manager);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                    ReportCardAdapter adapter = new ReportCardAdapter(getActivity(), parentExamList);
                    recyclerviewCommon.setAdapter(adapter);
                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (type.equals("onlineExam")) {
            OnlineExamModel model = (OnlineExamModel) response;
            // This success check is case-sensitive, unlike the one in the exam list branch.
            if (model.getResponse().equals("1")) {
                final WebView webView = view.findViewById(R.id.webView);
                WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning false lets the WebView load the new URL itself rather than
                        // passing it to another app.
                        pd.dismiss();
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        pd.dismiss();
                        // Runs script in the loaded page that wraps the document's html element in
                        // html tags and passes the string to showHTML on the object registered as
                        // HtmlViewer. This runs again for every page that finishes loading.
                        webView.loadUrl("javascript:HtmlViewer.showHTML" +
                                "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                };
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(model.getUrl());
                // The name here must match the "HtmlViewer" used by the script injected in
                // onPageFinished.
                webView.addJavascriptInterface(new MyJavaScriptInterface(getContext()), "HtmlViewer");
                // The dialog is hidden straight after the load starts, without waiting for
                // onPageFinished.
                pd.dismiss();
            } else {
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class MyJavaScriptInterface {

        private Context ctx;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            // Prints the HTML received from the page to standard output.
            System.out.println(html);
        }
    }
}
