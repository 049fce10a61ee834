package com.tech.shs_khoor.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.activity.MainActivity;
import com.tech.shs_khoor.activity.SplashScreenActivity;
import com.tech.shs_khoor.notification.NotificationDatabase;
import com.tech.shs_khoor.notification.SaveNotification;

import java.util.Date;
import java.util.Map;

/**
 * Receives the school's push messages (data keys "title", "message" and "action"). Each one is
 * stored for the Notification tab, counted on the dashboard badge and shown as a system
 * notification whose tap opens SplashScreenActivity with the message's action.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "school_notification";
    /**
     * Messages received since the Notification tab was last opened; that tab sets it back to 0.
     */
    public static int notificationCountStatic;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = valueOf(data, "title");
        String message = valueOf(data, "message");
        String action = valueOf(data, "action");

        // Written in the format Notification1Fragment compares its purge dates in.
        String date = DateFormat.getDateFormat(this).format(new Date());
        NotificationDatabase.getInstance(this).getNotificationDao()
                .insertNotification(new SaveNotification(title, message, date, action));

        notificationCountStatic++;
        final int count = notificationCountStatic;
        // Messages arrive off the main thread; the badge is a view, so it is set on the main one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.notificationCount != null) {
                    MainActivity.setCount(count);
                }
            }
        });

        showNotification(title, message, action);
    }

    private static String valueOf(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value;
    }

    private void showNotification(String title, String message, String action) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "School notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without an action the splash screen opens the dashboard.
        if (!action.isEmpty()) {
            intent.putExtra("action", action);
        }
        // A distinct id per message, so each notification keeps its own action.
        int id = (int) System.currentTimeMillis();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_tab)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
