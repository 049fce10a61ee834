// Stand-in for Google Play services' tasks library, which cannot be had here.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that is already complete with its result. Listeners are called on the main looper, later,
 * as with the real library.
 */
public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }
}
