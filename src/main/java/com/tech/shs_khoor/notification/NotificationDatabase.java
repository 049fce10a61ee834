/*
 * Gives the app one shared Room database of SaveNotification rows. It is built on the first
 * getInstance call and cached in a static field until cleanUp closes it and clears that field.
 * Callers reach the rows through getNotificationDao.
 */
package com.tech.shs_khoor.notification;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {SaveNotification.class}, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {

    public abstract NotificationDeo getNotificationDao();
    private static NotificationDatabase noteDB;
    public static NotificationDatabase getInstance(Context context) {
        if (null == noteDB) {
            noteDB = buildDatabaseInstance(context);
        }
        return noteDB;
    }

    // allowMainThreadQueries lets DAO calls run on the UI thread instead of throwing.
    private static NotificationDatabase buildDatabaseInstance(Context context) {
        return Room.databaseBuilder(context,
                NotificationDatabase.class,"Notification_db")
                .allowMainThreadQueries().build();
    }

    // Closes the database and drops the cached reference, so the next getInstance builds a new instance.
    public void cleanUp(){
        close();
        noteDB = null;
    }
}
