// Stand-in for the Razorpay Checkout library, which cannot be had here: no payment is ever taken.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Answers every open() as unpaid through the activity's PaymentResultWithDataListener.
 */
public class Checkout {

    /** How open() answers; only tests, from this package among the tests, replace it. */
    interface Answer {
        void answer(PaymentResultWithDataListener listener, JSONObject options);
    }

    static Answer answer = (listener, options) ->
            listener.onPaymentError(0, "Payment cancelled: no payment service here", new PaymentData());

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultWithDataListener) {
            answer.answer((PaymentResultWithDataListener) activity, options);
        }
    }
}
