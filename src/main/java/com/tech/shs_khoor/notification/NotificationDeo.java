/*
 * Declares the SaveNotification operations: insert one row, read all rows, delete by primary key,
 * and delete by a Date LIKE pattern.
 */
package com.tech.shs_khoor.notification;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDeo {

    @Insert
    public void insertNotification(SaveNotification notification);

    @Query("Select * from SaveNotification")
    public List<SaveNotification> getNotificationList();

    @Delete
    public void deleteNotification(SaveNotification notification);

    /**
     * SQLite column names are case-insensitive, so date here refers to the Date column.
     */
    @Query("Delete FROM SaveNotification where date LIKE  :date")
    public void deleteByDate(String date);

    @Delete
    public void delete(SaveNotification... notification);

}
