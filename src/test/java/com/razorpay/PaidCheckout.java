/*
 * Swaps Checkout.answer for a one-shot lambda that puts the earlier answer back before it builds
 * the payment, so only the next checkout is paid and later ones behave as before.
 */
package com.razorpay;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tests only: makes the billing stand-in's next checkout answer paid, with the options' order id, a
 * new payment id and their signature under the given key secret.
 */
public final class PaidCheckout {

    private PaidCheckout() {
    }

    public static void answerPaidOnce(String secret) {
        Checkout.Answer unpaid = Checkout.answer;
        Checkout.answer = (listener, options) -> {
            // Restoring first means any checkout started afterwards, even from inside
            // onPaymentSuccess, gets the earlier answer.
            Checkout.answer = unpaid;
            PaymentData data = new PaymentData();
            data.orderId = options.optString("order_id");
            // "pay_" plus the first 14 hex digits of a random UUID with its dashes removed, so
            // each call gives a different id.
            data.paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
            // The signed text is order id, a bar, then payment id.
            data.signature = hmacSha256Hex(data.orderId + "|" + data.paymentId, secret);
            listener.onPaymentSuccess(data.paymentId, data);
        };
    }

    private static String hmacSha256Hex(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
