/*
 * A Room entity for a stored push notification, holding a title, the text, a date and an action.
 * Room generates the id on insert, so new rows are built through the four-argument constructor
 * with id left at 0, and are read back with the id filled in.
 */
package com.tech.shs_khoor.notification;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push notification, a row of the SaveNotification table. activityDetail is the
 * message's action, which picks the screen a tap opens.
 */
@Entity
public class SaveNotification {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "title")
    private String title;
    /**
     * Three of the column names differ from their field names: Notification, Date and
     * ActivityDetail. Raw SQL queries must use these column names.
     */
    @ColumnInfo(name = "Notification")
    private String notification;
    @ColumnInfo(name = "Date")
    private String date;
    @ColumnInfo(name = "ActivityDetail")
    private String activityDetail;

    /**
     * This constructor does not set id; it stays 0 so that autoGenerate assigns it.
     */
    public SaveNotification(String title, String notification, String date, String activityDetail) {
        this.title = title;
        this.notification = notification;
        this.date = date;
        this.activityDetail = activityDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getNotification() {
        return notification;
    }

    public String getDate() {
        return date;
    }

    public String getActivityDetail() {
        return activityDetail;
    }
}
