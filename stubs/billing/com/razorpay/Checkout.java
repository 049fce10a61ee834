// Stand-in for the Razorpay Checkout library, which cannot be had here: no payment is ever taken.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers every open() as unpaid through the activity's PaymentResultWithDataListener. Only tests
 * set testPaidWithSecret: the next open() then answers paid, with the options' order_id, a new
 * payment id and their HMAC-SHA256 signature under that key secret, and the field is cleared.
 */
public class Checkout {

    public static String testPaidWithSecret;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String secret = testPaidWithSecret;
        testPaidWithSecret = null;
        if (secret == null) {
            listener.onPaymentError(0, "Payment cancelled: no payment service here", new PaymentData());
            return;
        }
        PaymentData data = new PaymentData();
        data.orderId = options.optString("order_id");
        data.paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        data.signature = hmacHex(data.orderId + "|" + data.paymentId, secret);
        listener.onPaymentSuccess(data.paymentId, data);
    }

    private static String hmacHex(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
