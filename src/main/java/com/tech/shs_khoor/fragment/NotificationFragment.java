/*
 * Fetches the notification board for the logged-in user from the server. onCreateView binds the
 * views, copies the saved base URL into the shared static field, builds the Retrofit service and a
 * non-cancelable progress dialog, then calls getNotificationBoard. That method sends the stored
 * user id and passes a successful body to getResponse. getResponse fills the RecyclerView through
 * NotificationBoardAdapter, shows the no-data text when the list is empty, or shows the server's
 * message when the code is not "1".
 */
package com.tech.shs_khoor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.NotificationBoardAdapter;
import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.interfaces.GetDataService;
import com.tech.shs_khoor.model.NotificationBoardModel;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    private String mParam1;
    private String mParam2;
    private GetDataService mService;
    ArrayList<NotificationBoardModel.Data> notificationList;
    ProgressDialog pd;
    SharePreferenceClass prefs;
    View view;

    public NotificationFragment() {

    }

    /**
     * Returns a fragment with no arguments bundle, so onCreate's check fails and mParam1 and
     * mParam2 stay null.
     */
    public static NotificationFragment newInstance(String param1, String param2) {
        NotificationFragment fragment = new NotificationFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);

        prefs = new SharePreferenceClass(getActivity());
        // The saved base URL goes into the shared static field before the Retrofit instance is
        // requested two lines below.
        Constant.BASE_URL = prefs.getBaseUrl();
        // Starts empty; getResponse replaces it with the list from the server.
        notificationList = new ArrayList<>();
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        pd = new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);

        getNotificationBoard();

        return view;
    }

    private void getNotificationBoard() {
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            // The stored user id is converted to text for the request parameter.
            Call<NotificationBoardModel> call = mService.getNotification(String.valueOf(prefs.getUserId()));
            // The dialog is shown only after the call is built, and both callbacks below dismiss
            // it.
            pd.show();
            call.enqueue(new Callback<NotificationBoardModel>() {
                @Override
                public void onResponse(Call<NotificationBoardModel> call, Response<NotificationBoardModel> response) {
                    // A non-2xx response only closes the dialog. The list and no-data text stay as
                    // they were. A reply after the fragment has left its activity is dropped.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "notification");
                    }
                }

                @Override
                public void onFailure(Call<NotificationBoardModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, no request is made and the views keep the visibility the layout gave
            // them.
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The type argument is never examined; the body is always cast to NotificationBoardModel.
     */
    public void getResponse(Object response, Object type) {
        NotificationBoardModel model = (NotificationBoardModel) response;
        // A code of "1", compared ignoring case, counts as success.
        if (model.getResponse().equalsIgnoreCase("1")) {
            notificationList = model.getData();
            // An empty list shows the no-data text; otherwise a new adapter replaces any earlier
            // one.
            if (notificationList.size() != 0) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                recyclerviewCommon.setLayoutManager(manager);
                recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                NotificationBoardAdapter adapter = new NotificationBoardAdapter(getActivity(), notificationList);
                recyclerviewCommon.setAdapter(adapter);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            // For any other code, the server's message is shown and the views are left unchanged.
            Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
