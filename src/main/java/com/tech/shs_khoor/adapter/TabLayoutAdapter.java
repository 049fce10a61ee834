/*
 * Supplies the dashboard's fragments by page position to a FragmentPagerAdapter. getItem builds a
 * new fragment each time the pager asks for one. getCount reports the count given to the
 * constructor, not the four cases the switch knows.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tech.shs_khoor.fragment.AttendanceFragment;
import com.tech.shs_khoor.fragment.ExamFragment;
import com.tech.shs_khoor.fragment.Notification1Fragment;
import com.tech.shs_khoor.fragment.ProfileFragment;

/**
 * The dashboard's pages, in MainActivity's tab order: Profile, Attendance, Notification, Report
 * Card.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    /**
     * Set by the caller. Because default covers every position from 3 up, a count above 4 shows
     * ExamFragment on each extra page.
     */
    private final int count;

    public TabLayoutAdapter(Context context, FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ProfileFragment();
            case 1:
                return new AttendanceFragment();
            case 2:
                return new Notification1Fragment();
            default:
                return new ExamFragment();
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
