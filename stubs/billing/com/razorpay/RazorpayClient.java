// Stand-in for the Razorpay Java client, which cannot be had here: orders are made locally.
package com.razorpay;

/**
 * Holds the orders API; the key and secret are not checked.
 */
public class RazorpayClient {

    public OrderClient Orders;

    public RazorpayClient(String key, String secret) {
        Orders = new OrderClient();
    }
}
