// Stand-in for Firebase Cloud Messaging, which cannot be had here (it needs Google's servers and a
// project config): messages reach the service only through onMessageReceived calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
