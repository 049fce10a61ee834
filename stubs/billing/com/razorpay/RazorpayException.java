// Stand-in for the Razorpay Java client, which cannot be had here.
package com.razorpay;

public class RazorpayException extends Exception {

    public RazorpayException(String message) {
        super(message);
    }
}
