/*
 * Shows the signed-in user's dashboard: a four-tab pager plus a navigation drawer whose header
 * holds menu cards that open other screens. onCreate binds the views, loads the user's picture and
 * name from SharePreferenceClass, wires the drawer cards to onClick, requests user details, then
 * builds the tabs and pager. Requests go through CommanAsynkTask with a string tag, and
 * getResponse, the ApiResponse callback, picks its branch by that same tag. A user-data reply
 * stores the student session id, and a successful logout clears the stored identity and returns to
 * LoginActivity.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.TabLayoutAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.LogoutModel;
import com.tech.shs_khoor.model.UserDataDashboardModel;
import com.tech.shs_khoor.notification.NotificationDatabase;
import com.tech.shs_khoor.notification.SaveNotification;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ApiResponse {
    /**
     * Header of the navigation drawer; every menu card and download sub-item is looked up inside
     * it, not in the activity layout.
     */
    View headerView;
    ImageView profile_image;

    TextView tvUserName;
    TextView tvAssignment, tvStudyMaterial, tvSyllabus, tvOtherDownload;
    ImageView ivDownloadDropdown;
    LinearLayout layoutDropdown;
    /**
     * Tracks whether the download sub-menu is shown. The Download card in onClick toggles it, and
     * Back clears it when it hides the sub-menu.
     */
    boolean downloadFlag = false;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvSelectChild)
    TextView tvSelectChild;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layoutNotification)
    RelativeLayout layoutNotification;
    /**
     * Static, so setCount writes to the view of the most recently created MainActivity. It stays
     * null until some instance has run onCreate, and is cleared again when that instance is
     * destroyed.
     */
    public static TextView notificationCount;
    NotificationDatabase notificationDB;
    SaveNotification notification;

    /**
     * Drawer menu cards, all found in headerView by setListener and all routed to onClick.
     */
    CardView cvDashboard, cardviewSubject, cardviewFees,
            cardviewClasswork, cardviewHomework, cardviewDownload, cardviewLogout, cardviewGallery,
            cardviewComplain, cardviewComplainList, cardviewAboutSchool, cardviewTransportRout, cardviewTimeTable,
            cardviewReportCard, cardviewHotel, cardviewLibraryBook, cardviewAttandance, cardviewNoticeBoard,cardviewExamSchedule,cardviewChangepassword;

    SharePreferenceClass pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in the
        // window and throws if one is missing.
        setContentView(R.layout.activity_main);
        // Created before the image load, setListener and getUserData, which all read stored user
        // values through it.
        pref = new SharePreferenceClass(this);
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's action
        // bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Dashboard");

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation icon to the drawer; calling syncState after adding the
        // listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);


        // Index 0 is the NavigationView's first header view; the dashboard menu lives there, which
        // is why the lookups that follow go through headerView.
        headerView = navigationView.getHeaderView(0);

        profile_image = headerView.findViewById(R.id.profile_image);
        tvUserName = headerView.findViewById(R.id.tvUserName);
        ivDownloadDropdown = headerView.findViewById(R.id.ivDownloadDropdown);
        layoutDropdown = headerView.findViewById(R.id.layoutDropdown);
        // The badge lives in the activity layout, not in the drawer header, so it is looked up
        // through the activity.
        notificationCount = findViewById(R.id.notificationCount);

        try {
            // The picture URL is Constant.BASE_URL followed by the stored image path, with a
            // placeholder shown until the load finishes. Any exception thrown while starting the
            // load or setting the name is printed, and onCreate carries on.
            Picasso.with(this).load(Constant.BASE_URL + pref.getUserImage()).placeholder(R.drawable.user_placeholder).into(profile_image);
            tvUserName.setText(pref.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow the headerView assignment, because every card lookup in setListener goes
        // through it.
        setListener();
        // Starts the user detail request; its reply is handled in the "userData" branch of
        // getResponse.
        getUserData();


        // Tabs are added in a fixed order: Profile 0, Attendance 1, Notification 2, Report Card 3.
        // The notification badge jumps to index 2, and setTabLayout sizes the adapter from the tab
        // count, so all four must exist before it runs.
        TabLayout.Tab firstTabLayout = tabLayout.newTab();
        firstTabLayout.setText("Profile");
        firstTabLayout.setIcon(getResources().getDrawable(R.drawable.user_tab));
        tabLayout.addTab(firstTabLayout);

        TabLayout.Tab secondTabLayout = tabLayout.newTab();
        secondTabLayout.setText("Attendance");
        secondTabLayout.setIcon(getResources().getDrawable(R.drawable.calendar_tab));
        tabLayout.addTab(secondTabLayout);

        TabLayout.Tab thirdTabLayout = tabLayout.newTab();
        thirdTabLayout.setText("Notification");
        thirdTabLayout.setIcon(getResources().getDrawable(R.drawable.notification_tab));
        tabLayout.addTab(thirdTabLayout);

        TabLayout.Tab fourthTabLayout = tabLayout.newTab();
        fourthTabLayout.setText("Report Card");
        fourthTabLayout.setIcon(getResources().getDrawable(R.drawable.calendar_tab));
        tabLayout.addTab(fourthTabLayout);

        // GRAVITY_FILL spreads the four tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        setTabLayout();

        notificationDB = NotificationDatabase.getInstance(this);

        layoutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 2 is the Notification tab in the order added in onCreate; the page-change
                // listener then moves the tab highlight to match.
                viewPager.setCurrentItem(2);
            }
        });

        tvSelectChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SelectChindranActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the child selection screen is already in the
                // task, the activities above it, this dashboard among them, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Needs a MainActivity between onCreate and onDestroy. Otherwise notificationCount is null.
     */
    public static void setCount(int count) {
        notificationCount.setText(String.valueOf(count));
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still holds this instance's badge. If a newer
        // MainActivity has already replaced it, nulling it here would break setCount for that
        // newer screen.
        if (notificationCount == findViewById(R.id.notificationCount)) {
            notificationCount = null;
        }
        super.onDestroy();
    }

    private void getUserData() {
        // The tag "userData" is the key getResponse matches to pick the UserDataDashboardModel
        // branch. Without a connection, only a toast appears and no request is made.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsynkTask(this).getUserDetail(pref.getChildId(), "userData");
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs from onCreate and again from the Dashboard card. Each run sets a new adapter and
     * replaces the page-change and tab-selected listeners of the run before.
     */
    private void setTabLayout() {
        // The page count comes from the tabs added in onCreate, four in all, so tabs and pages
        // line up by index.
        final TabLayoutAdapter pageAdapter = new TabLayoutAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pageAdapter);
        // Without these two clears, each rebuild would leave the earlier listeners attached
        // alongside the new ones, moving the pager and tabs more than once per event.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();

        // Moves the tab highlight when the user swipes the pager; the listener below handles the
        // other direction, where a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Looks up the drawer cards and the four download sub-items in headerView. All their clicks go
     * to this activity's onClick, which tells them apart by view id.
     */
    private void setListener() {
        cardviewFees = headerView.findViewById(R.id.cardviewFees);
        cardviewClasswork = headerView.findViewById(R.id.cardviewClasswork);
        cardviewHomework = headerView.findViewById(R.id.cardviewHomework);
        cardviewDownload = headerView.findViewById(R.id.cardviewDownload);
        cardviewLogout = headerView.findViewById(R.id.cardviewLogout);
        cvDashboard = headerView.findViewById(R.id.cvDashboard);
        cardviewGallery = headerView.findViewById(R.id.cardviewGallery);
        cardviewComplain = headerView.findViewById(R.id.cardviewComplain);
        cardviewComplainList = headerView.findViewById(R.id.cardviewComplainList);
        cardviewSubject = headerView.findViewById(R.id.cardviewSubject);
        cardviewReportCard = headerView.findViewById(R.id.cardviewReportCard);
        cardviewNoticeBoard = headerView.findViewById(R.id.cardviewNoticeBoard);
        cardviewLibraryBook = headerView.findViewById(R.id.cardviewLibraryBook);
        cardviewHotel = headerView.findViewById(R.id.cardviewHotel);
        cardviewAttandance = headerView.findViewById(R.id.cardviewAttandance);
        cardviewTimeTable = headerView.findViewById(R.id.cardviewTimeTable);
        cardviewTransportRout = headerView.findViewById(R.id.cardviewTransportRout);
        cardviewAboutSchool = headerView.findViewById(R.id.cardviewAboutSchool);
        cardviewExamSchedule = headerView.findViewById(R.id.cardviewExamSchedule);
        cardviewChangepassword = headerView.findViewById(R.id.cardviewChangepassword);

        tvAssignment = headerView.findViewById(R.id.tvAssignment);
        tvStudyMaterial = headerView.findViewById(R.id.tvStudyMaterial);
        tvSyllabus = headerView.findViewById(R.id.tvSyllabus);
        tvOtherDownload = headerView.findViewById(R.id.tvOtherDownload);


        cardviewAboutSchool.setOnClickListener(this);
        cardviewTransportRout.setOnClickListener(this);
        cardviewTimeTable.setOnClickListener(this);
        cardviewAttandance.setOnClickListener(this);
        cardviewLibraryBook.setOnClickListener(this);
        cardviewHotel.setOnClickListener(this);

        cardviewFees.setOnClickListener(this);
        cardviewClasswork.setOnClickListener(this);
        cardviewHomework.setOnClickListener(this);
        cardviewLogout.setOnClickListener(this);
        layoutDropdown.setOnClickListener(this);
        cardviewDownload.setOnClickListener(this);
        tvAssignment.setOnClickListener(this);
        tvStudyMaterial.setOnClickListener(this);
        tvSyllabus.setOnClickListener(this);
        tvOtherDownload.setOnClickListener(this);
        cardviewGallery.setOnClickListener(this);
        cardviewComplain.setOnClickListener(this);
        cardviewComplainList.setOnClickListener(this);
        cardviewSubject.setOnClickListener(this);
        cardviewReportCard.setOnClickListener(this);
        cardviewNoticeBoard.setOnClickListener(this);
        cvDashboard.setOnClickListener(this);
        cardviewExamSchedule.setOnClickListener(this);
        cardviewChangepassword.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // When the drawer is open, Back only closes it and collapses the download sub-menu; Back
        // leaves the screen only when the drawer is already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            layoutDropdown.setVisibility(View.GONE);
            downloadFlag = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view id registered in setListener; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.cardviewFees:
                Intent intent = new Intent(this, FeesActivity.class);
                startActivity(intent);
                break;

            case R.id.cardviewAboutSchool:
                Intent intent_school = new Intent(this, AboutSchoolActivity.class);
                startActivity(intent_school);
                break;

            case R.id.cardviewTransportRout:
                Intent intent_transport_route = new Intent(this, TransportRouteActivity.class);
                startActivity(intent_transport_route);
                break;

            case R.id.cardviewTimeTable:
                Intent intent_time_table = new Intent(this, TimeTableActivity.class);
                startActivity(intent_time_table);
                break;

            case R.id.cardviewAttandance:
                Intent intent_attandance = new Intent(this, CalendarActivity.class);
                startActivity(intent_attandance);
                break;

            case R.id.cardviewLibraryBook:
                Intent intent_library_book = new Intent(this, LibraryBookListActivity.class);
                startActivity(intent_library_book);
                break;

            case R.id.cardviewHotel:
                Intent intent_hotel = new Intent(this, HotelActivity.class);
                startActivity(intent_hotel);
                break;

            case R.id.cardviewClasswork:
                Intent intentClasswork = new Intent(this, StudentClassWorkActivity.class);
                startActivity(intentClasswork);
                break;

            case R.id.cardviewHomework:
                Intent intentHomework = new Intent(this, StudentHomeworkActivity.class);
                startActivity(intentHomework);
                break;

            case R.id.cardviewLogout:
                // Logout does not leave the screen here; it only sends the request, and
                // getResponse finishes the activity on success.
                getLogout();
                break;
            case R.id.cardviewDownload:
                // Example: starting hidden with the flag false, a tap shows the sub-menu and sets
                // it true; the next tap hides it and sets it false.
                if (!downloadFlag) {
                    layoutDropdown.setVisibility(View.VISIBLE);
                    downloadFlag = true;
                } else {
                    layoutDropdown.setVisibility(View.GONE);
                    downloadFlag = false;
                }
                break;

            case R.id.tvAssignment:
                Intent intentAssignnment = new Intent(this, AssignmentActivity.class);
                startActivity(intentAssignnment);
                break;

            case R.id.tvStudyMaterial:
                Intent intentStudyMaterial = new Intent(this, StudyMaterialActivity.class);
                startActivity(intentStudyMaterial);
                break;

            case R.id.tvSyllabus:
                Intent intentSyllabusMaterial = new Intent(this, SyllabusActivity.class);
                startActivity(intentSyllabusMaterial);
                break;

            case R.id.tvOtherDownload:
                Intent intentOtherDownload = new Intent(this, OtherDownloadActivity.class);
                startActivity(intentOtherDownload);
                break;

            case R.id.cardviewGallery:
                Intent intentGallery = new Intent(this, FolderActivity.class);
                startActivity(intentGallery);
                break;

            case R.id.cardviewComplain:
                Intent intentComplainAdd = new Intent(this, ComplaintActivity.class);
                startActivity(intentComplainAdd);
                break;

            case R.id.cardviewComplainList:
                Intent intentComplainList = new Intent(this, ComplainListActivity.class);
                startActivity(intentComplainList);
                break;

            case R.id.cardviewSubject:
                Intent intentSubject = new Intent(this, SubjectActivity.class);
                startActivity(intentSubject);
                break;
            case R.id.cardviewNoticeBoard:
                Intent intentNotification = new Intent(this, NotificationActivity.class);
                startActivity(intentNotification);
                break;
            case R.id.cardviewReportCard:
                Intent intentreportcard = new Intent(this, ReportCardActivity.class);
                startActivity(intentreportcard);
                break;
            case R.id.cardviewExamSchedule:
                Intent intentExamSchedule = new Intent(this, ExamListActivity.class);
                startActivity(intentExamSchedule);
                break;
            case R.id.cardviewChangepassword:
                Intent intentChangePassword = new Intent(this, ChangePasswordActivity.class);
                startActivity(intentChangePassword);
                break;
            case R.id.cvDashboard:
                // Rebuilds the pager through setTabLayout, then closes the drawer only if it is
                // open. The other cards leave the drawer as it is while the next screen opens.
                setTabLayout();
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawers();
                }
                break;
        }
    }

    /**
     * The numeric user id is sent as a string, and the tag "logout" selects the LogoutModel branch
     * in getResponse. Offline, only a toast is shown.
     */
    private void getLogout() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsynkTask(this).getLogout(String.valueOf(pref.getUserId()), "logout");
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getResponse(Object data, Object flag) {
        // Dispatches on the tag passed with each request and casts data to the model that request
        // returns; a tag with no branch is ignored. The server marks success with response "1",
        // compared ignoring case.
        if (flag.equals("userData")) {
            UserDataDashboardModel response = (UserDataDashboardModel) data;
            if (response.getResponse().equalsIgnoreCase("1")) {
                // The session id is stored only when the reply carries a student; otherwise the
                // previously stored value stays.
                if (response.getData().getStudent() != null) {
                    pref.setStudentSesionId(response.getData().getStudent().getStudent_session_id());
                }
            } else
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (flag.equals("calendar")) {
            JsonObject jsonResponse = (JsonObject) data;
            String response = jsonResponse.get("response").toString();

            if (response.equalsIgnoreCase("1")) {
            }
        } else if (flag.equals("logout")) {
            LogoutModel response = (LogoutModel) data;
            if (response.getResponse().equalsIgnoreCase("1")) {
                // Resets every stored identity field before leaving: the user id to 0 and the rest
                // to empty strings, so the next screen starts without a signed-in user.
                pref.setStudentName("");
                pref.setStudentImage("");
                pref.setChildId("");
                pref.setUserImage("");
                pref.setUserId(0);
                pref.setUserName("");
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP finishes any activities above an existing LoginActivity in the task,
                // and finish also drops this dashboard, so Back from login does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
