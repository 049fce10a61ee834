package com.tech.shs_khoor.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list shown inside a row of another list. It does not scroll by itself, so the outer
 * list takes the scroll.
 */
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {

    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
