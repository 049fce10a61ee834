// Stand-in for the Razorpay Checkout library, which cannot be had here.
package com.razorpay;

/**
 * What a checkout answers with; empty for an unpaid answer.
 */
public class PaymentData {

    String orderId;
    String paymentId;
    String signature;

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getSignature() {
        return signature;
    }
}
