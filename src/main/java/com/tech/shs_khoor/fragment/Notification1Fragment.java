/*
 * Lists notifications stored in a local database. It deletes those dated on any of the previous
 * seven days and drops repeated texts. onCreateView builds the seven formatted dates, resets the
 * shared unread counters, then calls showNotifications. showNotifications reads every stored
 * entry, filters by date, removes duplicate texts case-insensitively and hands the rest to
 * NotificationAdapter. saveNotification inserts six fixed entries and calls showNotifications
 * again; because the working lists are kept between calls, entries read earlier are added again
 * alongside the new ones.
 */
package com.tech.shs_khoor.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.activity.MainActivity;
import com.tech.shs_khoor.adapter.NotificationAdapter;
import com.tech.shs_khoor.firebase.MyFirebaseMessagingService;
import com.tech.shs_khoor.notification.NotificationDatabase;
import com.tech.shs_khoor.notification.SaveNotification;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Notification1Fragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    View rootView;
    SharePreferenceClass prefs;
    SaveNotification notification;
    NotificationDatabase notificationDB;
    /**
     * Holds the seven days before today, formatted as text in the device's locale date format. It
     * is rebuilt on each view creation.
     */
    ArrayList<String> dateList;

    private String mParam1;
    private String mParam2;

    public Notification1Fragment() {
    }

    public static Notification1Fragment newInstance(String param1, String param2) {
        Notification1Fragment fragment = new Notification1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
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
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_notification1, container, false);
        ButterKnife.bind(this, rootView);
        prefs = new SharePreferenceClass(getContext());

        // These lists must exist before showNotifications runs, because it appends into them
        // instead of replacing them.
        dateList = new ArrayList<>();
        notificationAllList = new ArrayList<>();
        notificatinList = new ArrayList<>();
        notificationDB = NotificationDatabase.getInstance(getContext());

        // Opening this screen sets the messaging service's static counter to zero.
        MyFirebaseMessagingService.notificationCountStatic = 0;
        // The loop steps back before it adds, so today is excluded. With i = 0 the entry is
        // yesterday, and with i = 6 it is seven days ago.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        // Collect the formatted dates of the previous seven days
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            Date date = calendar.getTime();
            // Stored dates only match if they are in this same locale format, because contains
            // compares the strings exactly.
            DateFormat df = android.text.format.DateFormat.getDateFormat(getContext());
            dateList.add(df.format(date));
        }

        // Also passes zero to the activity's static count setter.
        MainActivity.setCount(0);

        showNotifications();

        return rootView;
    }

    /**
     * Inserts six entries with fixed text and types through the DAO, then reloads the list so they
     * appear.
     */
    public void saveNotification() {
        notification = new SaveNotification("notification", "Notification Detail", "28/05/2020", "homework");
        notificationDB.getNotificationDao().insertNotification(notification);
        notification = new SaveNotification("notification", "Notification Detail", "27/05/2020", "classwork");
        notificationDB.getNotificationDao().insertNotification(notification);
        notification = new SaveNotification("notification", "Notification Detail", "26/05/2020", "absent_attendance");
        notificationDB.getNotificationDao().insertNotification(notification);
        notification = new SaveNotification("notification", "Notification Detail", "20/05/2020", "absent_attendance");
        notificationDB.getNotificationDao().insertNotification(notification);
        notification = new SaveNotification("notification", "Notification Detail", "11/05/2020", "classwork");
        notificationDB.getNotificationDao().insertNotification(notification);
        notification = new SaveNotification("notification", "Notification Detail", "11/05/2020", "homework");
        notificationDB.getNotificationDao().insertNotification(notification);
        showNotifications();
    }

    /**
     * Both lists start empty in onCreateView and only grow. notificationAllList collects every
     * database read, and notificatinList collects the entries that pass the date filter.
     */
    List<SaveNotification> notificationAllList;
    List<SaveNotification> notificatinList;

    public void showNotifications() {
        try {
            // addAll appends, so a second call adds every stored row again on top of the rows from
            // the earlier read.
            notificationAllList.addAll(notificationDB.getNotificationDao().getNotificationList());
            for (int i = 0; i < notificationAllList.size(); i++) {
                if (dateList.contains(notificationAllList.get(i).getDate())) {
                    // deleteByDate receives the date string, so it removes every stored row with
                    // that date; this row is also left out of the displayed list.
                    notificationDB.getNotificationDao().deleteByDate(notificationAllList.get(i).getDate());
                } else {
                    notificatinList.add(notificationAllList.get(i));
                }
            }

            // If no entry passes the date filter, the method ends without touching the views, so
            // they keep their previous visibility.
            if (notificatinList.size() != 0) {
                // Drops entries whose notification text repeats, keeping the first in stored order
                Set<SaveNotification> set = new TreeSet<>(new Comparator<SaveNotification>() {
                    @Override
                    public int compare(SaveNotification o1, SaveNotification o2) {
                        // Texts that are equal ignoring case compare as zero, so TreeSet.add
                        // rejects the later one. For example, "Homework" coming after "homework"
                        // is dropped.
                        return o1.getNotification().compareToIgnoreCase(o2.getNotification());
                    }
                });
                ArrayList<SaveNotification> finalList = new ArrayList<>();
                for (SaveNotification item : notificatinList) {
                    if (set.add(item)) finalList.add(item);
                }

                if (finalList.size() != 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    recyclerviewCommon.setLayoutManager(manager);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                    // A new adapter is built on each call, replacing any earlier one.
                    NotificationAdapter adapter = new NotificationAdapter(getContext(), finalList);
                    recyclerviewCommon.setAdapter(adapter);
                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewCommon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the database calls, is printed, and the views stay
            // as they were.
            e.printStackTrace();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
