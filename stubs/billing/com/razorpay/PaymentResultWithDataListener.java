// Stand-in for the Razorpay Checkout library, which cannot be had here.
package com.razorpay;

/**
 * Implemented by the activity that opens a Checkout, which answers through it.
 */
public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
