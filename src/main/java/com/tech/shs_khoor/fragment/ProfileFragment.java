/*
 * Shows the student's profile. onCreateView inflates the layout, binds the view fields through
 * ButterKnife, reads the base URL, name and photo path from SharePreferenceClass, then calls
 * getUserData. getUserData posts the stored child id to the student-data endpoint of
 * GetDataService while a progress dialog is showing, and the callback passes a successful body to
 * getResponse with the tag "userData". getResponse fills the text views, loads the parent photos
 * with Picasso and writes class, section, email, phone and father's name back into preferences.
 * prefs, mService and pd are set in onCreateView and must exist before getUserData runs.
 */
package com.tech.shs_khoor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.appcontroller.RetrofitClientInstance;
import com.tech.shs_khoor.interfaces.GetDataService;
import com.tech.shs_khoor.model.UserDataDashboardModel;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.tvUserName2)
    TextView tvUserName2;
    @BindView(R.id.tvAdmissionNo)
    TextView tvAdmissionNo;
    @BindView(R.id.tvRollNo)
    TextView tvRollNo;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvSection)
    TextView tvSection;
    @BindView(R.id.tvRte)
    TextView tvRte;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvCurrentAddress)
    TextView tvCurrentAddress;
    @BindView(R.id.tvPermanentAddress)
    TextView tvPermanentAddress;
    @BindView(R.id.tvFatherName)
    TextView tvFatherName;
    @BindView(R.id.tvFatherPhone)
    TextView tvFatherPhone;
    @BindView(R.id.tvFatherOccupation)
    TextView tvFatherOccupation;
    @BindView(R.id.ivFatherImage)
    ImageView ivFatherImage;
    @BindView(R.id.tvMotherName)
    TextView tvMotherName;
    @BindView(R.id.tvMotherPhone)
    TextView tvMotherPhone;
    @BindView(R.id.tvMotherOccupation)
    TextView tvMotherOccupation;
    @BindView(R.id.ivMotherImage)
    ImageView ivMotherImage;
    /**
     * Created in onCreateView; it supplies the base URL, child id, name and photo path, and
     * receives the values that getResponse saves.
     */
    SharePreferenceClass prefs;
    View view;
    private GetDataService mService;
    ProgressDialog pd;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments Bundle rather than into fields, because Android keeps a
     * fragment's arguments when it recreates the fragment through the empty constructor.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor instead of
        // newInstance, and the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile2, container, false);
        ButterKnife.bind(this, view);

        prefs = new SharePreferenceClass(getActivity());
        // Constant.BASE_URL is a shared static. It has to be set before the Picasso load below and
        // before getResponse runs, because every image URL is Constant.BASE_URL followed by a
        // relative path: a base of "B/" and a path of "img/s.jpg" give "B/img/s.jpg".
        Constant.BASE_URL = prefs.getBaseUrl();
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        pd = new ProgressDialog(getContext());
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        // Only the two callbacks dismiss the dialog, so the user cannot close it with back while
        // the request is in flight.
        pd.setCancelable(false);
        Picasso.with(getActivity()).load(Constant.BASE_URL + prefs.getStudentImage()).placeholder(R.drawable.user_placeholder).into(ivUserImage);
        tvUserName2.setText(prefs.getStudentName());
        // The name and photo come from preferences straight away, and the remaining fields fill
        // only after the request succeeds.
        getUserData();

        return view;
    }

    private void getUserData() {
        // When there is no connection, no request is sent and no dialog is shown. A toast reports
        // the problem and the fields keep their layout defaults.
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            // The id sent is the stored child id, so the profile shows whichever child is saved in
            // preferences.
            Call<UserDataDashboardModel> call = mService.getUserData(prefs.getChildId());
            pd.show();
            // enqueue runs the request off the main thread, and on Android Retrofit delivers
            // onResponse or onFailure back on the main thread, so the views can be updated
            // directly in the callbacks.
            call.enqueue(new Callback<UserDataDashboardModel>() {
                @Override
                public void onResponse(Call<UserDataDashboardModel> call, Response<UserDataDashboardModel> response) {
                    // Dismissed before the status check so an HTTP error does not leave the dialog
                    // showing; a non-2xx reply changes nothing else. A reply after the fragment has
                    // left its activity is dropped.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    if (response.isSuccessful()) {
                        getResponse(response.body(), "userData");
                    }
                }

                @Override
                public void onFailure(Call<UserDataDashboardModel> call, Throwable t) {
                    // A network or parsing failure only dismisses the dialog. No message is shown
                    // and the fields stay as they were.
                    if (getActivity() == null) return;
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on the tag: "userData" expects a UserDataDashboardModel and "calendar" expects a
     * Gson JsonObject, and the cast throws if body is of another type. A tag matching neither case
     * does nothing.
     */
    public void getResponse(Object body, Object tag) {
        if (tag.equals("userData")) {
            UserDataDashboardModel model = (UserDataDashboardModel) body;
            // A response code of "1" means success. Any other code shows the server's message as a
            // toast and leaves the views untouched, and a success with no student object also
            // changes nothing.
            if (model.getResponse().equalsIgnoreCase("1")) {
                if (model.getData().getStudent() != null) {
                    tvAdmissionNo.setText(model.getData().getStudent().getAdmission_no());
                    tvRollNo.setText(model.getData().getStudent().getRoll_no());
                    tvClass.setText(model.getData().getStudent().getClass_name());
                    tvSection.setText(model.getData().getStudent().getSection());
                    tvRte.setText(model.getData().getStudent().getRte());
                    tvDOB.setText(model.getData().getStudent().getDob());
                    tvCurrentAddress.setText(model.getData().getStudent().getCurrent_address());
                    tvPermanentAddress.setText(model.getData().getStudent().getPermanent_address());
                    tvFatherName.setText(model.getData().getStudent().getFather_name());
                    tvFatherPhone.setText(model.getData().getStudent().getFather_phone());
                    tvFatherOccupation.setText(model.getData().getStudent().getFather_occupation());
                    tvMotherName.setText(model.getData().getStudent().getMother_name());
                    tvMotherPhone.setText(model.getData().getStudent().getMother_phone());
                    tvMotherOccupation.setText(model.getData().getStudent().getMother_occupation());

                    // These values are persisted to preferences so they outlive this fragment; the
                    // phone stored is the father's phone.
                    prefs.setSectionId(model.getData().getStudent().getSection_id());
                    prefs.setClassId(model.getData().getStudent().getClass_id());
                    prefs.setGmail(model.getData().getStudent().getEmail());
                    prefs.setPhone(model.getData().getStudent().getFather_phone());
                    prefs.setFatherName(model.getData().getStudent().getFather_name());
                    // The parent photos follow the same base-plus-relative-path rule as the
                    // student photo.
                    Picasso.with(getActivity()).load(Constant.BASE_URL + model.getData().getStudent().getFather_pic()).placeholder(R.drawable.user_placeholder).into(ivFatherImage);
                    Picasso.with(getActivity()).load(Constant.BASE_URL + model.getData().getStudent().getMother_pic()).placeholder(R.drawable.user_placeholder).into(ivMotherImage);
                }
            } else {
                Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("calendar")) {
            // The calendar result is checked but not used here
            JsonObject webRootObject = (JsonObject) body;
            webRootObject.get("response").toString().equalsIgnoreCase("1");
        }
    }
}
